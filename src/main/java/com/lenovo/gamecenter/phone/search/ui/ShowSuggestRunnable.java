/*
 * Carries a suggestion list to the UI thread and passes it to the activity's
 * showAssociationFragment through the callback's activity reference.
 */
package com.lenovo.gamecenter.phone.search.ui;

import java.util.ArrayList;

class ShowSuggestRunnable implements Runnable {
	final ArrayList assDataList;
	final AssociationCallback callback;
	
	ShowSuggestRunnable(AssociationCallback callback, ArrayList assDataList) {
		this.callback = callback;
		this.assDataList = assDataList;
	}
	@Override
	public void run() {
        this.callback.activity.showAssociationFragment(assDataList);
	}

};
