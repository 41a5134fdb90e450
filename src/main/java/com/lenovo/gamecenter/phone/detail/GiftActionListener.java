package com.lenovo.gamecenter.phone.detail;

/**
 * Callback for the gift list when an action happens on its last item.
 */
public interface GiftActionListener {

    /**
     * List的最后一个item发生动作后
     */
    void onGiftPositionChanged(int position);

    void onGiftPositionChangedWithFlag(int position, boolean flag);
}
