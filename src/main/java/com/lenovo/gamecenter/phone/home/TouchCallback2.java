package com.lenovo.gamecenter.phone.home;

/**
 * Callback with no arguments, called by TouchDelegateListener on each touch of a view it is
 * attached to.
 */
public interface TouchCallback2 {
	public void onTouched();
}
