/*
 * Receives search-association results over the service callback interface and hands non-empty
 * suggestion lists to the activity's UI thread through ShowSuggestRunnable. A null result, missing
 * association data, an empty list or a failure leaves the current suggestions as they are.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.util.Log;

import com.lenovo.gamecenter.platform.parsejson.model.search.Assaction;
import com.lenovo.gamecenter.platform.parsejson.model.search.AsscationSpecial;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

import java.util.ArrayList;

class AssociationCallback extends IApiCallback.Stub {
	
	final SearchActivity activity;
	
	AssociationCallback(SearchActivity activity) {
		this.activity = activity;
	}
    @Override
    public void onSuccess(Result result) {
    	AsscationSpecial special = (AsscationSpecial) result.getSerializableResult();
    	if (special != null) {
    		Assaction ass = special.getAssaction();
    		if (ass != null) {
				final ArrayList<String> assDataList = ass.getSuggests();
				if (assDataList != null && !assDataList.isEmpty()) {
					for (String str : assDataList) {
						Log.d("SearchActivity", "AssactionCallback >> str : " + str);
					}
					
					// The callback may arrive off the UI thread, so the view update is posted to
					// the activity.
					activity.runOnUiThread(new ShowSuggestRunnable(this, assDataList));

				}
			}
    	}
    }
    
    @Override
    public void onFailure(Result result) {
    }

}
