/*
 * Single-method callback, invoked with no arguments, that reports a dismissal.
 */
package com.lenovo.gamecenter.phone.custom;

public interface DismissCallback {

	void onDismiss();
}
