/*
 * Single-method callback that reports progress as a float value.
 */
package com.lenovo.gamecenter.phone.custom;

public interface ProgressCallback {

	void onProgress(float progress);
}
