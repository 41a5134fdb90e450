/*
 * Runnable that keeps a CategoryDetailActivity reference and does nothing when run.
 */
package com.lenovo.gamecenter.phone.category.ui;

class NoopRunnable implements Runnable {
	final CategoryDetailActivity activity;

	NoopRunnable(CategoryDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
	}
}
