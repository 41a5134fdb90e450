/*
 * Single-method callback, invoked with no arguments, that tells a listener an operation has
 * completed.
 */
package com.lenovo.gamecenter.phone.custom;

public interface CompleteCallback {

	void onComplete();
}
