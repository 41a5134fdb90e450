/*
 * Opens the agreement through the adapter's activity when an intro page's agreement link is
 * clicked.
 */
package com.lenovo.game.phone.introduce;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
	final IntroPagerAdapter adapter;

	ActionClickListener(IntroPagerAdapter a) {
		super();
		adapter = a;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.openAgreement();
	}
}
