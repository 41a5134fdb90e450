package com.lenovo.gamecenter.phone.utils;

import android.view.View;

/**
 * Listener for monitoring events about sliding panes.
 */
public interface PanelListener {
    /**
     * Called when a sliding panel settles at its anchor point.
     *
     * @param panel The child view that was slid to the anchored position
     */
    public void onPanelAnchored(View panel);
    
    /**
     * Called when a sliding pane's position changes.
     * @param panel The child view that was moved
     * @param slideOffset The new offset of this sliding pane within its range
     */
    public void onPanelSlide(View panel, float slideOffset);

    /**
     * Called when a sliding panel becomes slid completely collapsed.
     *
     * @param panel The child view that was slid to an collapsed position
     */
    public void onPanelCollapsed(View panel);

    /**
     * Called when a sliding panel becomes slid completely expanded.
     *
     * @param panel The child view that was slid to a expanded position
     */
    public void onPanelExpanded(View panel);
    
    /**
     * Called when a sliding panel becomes slid Hidden
     *
     * @param panel The child view that was slid to Hidden position
     */
    public void onPanelHidden(View panel);
}
