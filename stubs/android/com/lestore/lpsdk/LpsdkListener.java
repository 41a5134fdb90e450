/*
 * Stand-in for the store ad SDK's listener (no registry serves the SDK).
 */
package com.lestore.lpsdk;

public interface LpsdkListener {
    void onServiceSuccess();

    void onServiceFailed();

    void onRequestAd();

    void onShowAd(String packageName);

    void onClickedAd();

    void onFailedAd();
}
