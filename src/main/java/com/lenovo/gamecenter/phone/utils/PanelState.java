/*
 * Positions a sliding panel can rest in, plus the mid-drag state.
 */
package com.lenovo.gamecenter.phone.utils;

//UI state
enum PanelState {
    EXPANDED,
    COLLAPSED,
    ANCHORED,
    HIDDEN,
    DRAGGING
};
