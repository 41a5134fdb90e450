/*
 * Callback run once a fly animation has ended and its view has been removed.
 */
package com.lenovo.gamecenter.phone.home.ui;

public abstract class FinishCallback {
    public abstract void onFinished();
}
