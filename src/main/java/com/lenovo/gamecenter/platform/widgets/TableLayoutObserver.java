package com.lenovo.gamecenter.platform.widgets;

import android.database.DataSetObserver;

/**
 * Rebuilds the table's rows whenever its adapter's data change.
 */
class TableLayoutObserver extends DataSetObserver {
	final ExTableLayout layout;

	TableLayoutObserver(ExTableLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onChanged() {
		layout.inflateTableLayoutContent();
	}

	@Override
	public void onInvalidated() {
		layout.inflateTableLayoutContent();
	}
}
