/*
 * Receives the hot-word query result from the service. As an AIDL stub, its methods run on a
 * binder thread, so each outcome is handed to the activity's UI thread as a HotWordFailureTask or
 * HotWordSuccessTask.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.util.Log;

import com.lenovo.gamecenter.platform.parsejson.model.search.HotWord;
import com.lenovo.gamecenter.platform.parsejson.model.search.SearchHotWordSpecial;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

import java.util.List;

class HotWordCallback extends IApiCallback.Stub {
	
	final HotWordFragment fragment;
	
	HotWordCallback(HotWordFragment _fragment){
		fragment = _fragment;
	}

	@Override
	public void onFailure(final Result result) {
		//显示失败blank
		Log.d(fragment.tag, "fail query hot words , error code  : "+result.getErrorCode());
		fragment.getActivity().runOnUiThread(new HotWordFailureTask(this));
		
	}

	@Override
	public void onSuccess(final Result result) {
		// The result is cast to SearchHotWordSpecial. A null payload, null list or empty list
		// posts nothing, so the indicators stay as they were.
		SearchHotWordSpecial wordSpecial =  (SearchHotWordSpecial) result.getSerializableResult();
		if(wordSpecial != null){
			List<HotWord> hotWords = wordSpecial.getHotWordList();
			if(hotWords != null && !hotWords.isEmpty()){
				Log.d(fragment.tag, "query hot words is : "+hotWords);
				fragment.getActivity().runOnUiThread(new HotWordSuccessTask(this, hotWords));
			}
		}
		
	}

}
