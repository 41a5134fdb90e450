package com.lenovo.gamecenter.platform.widgets;

/**
 * Whether TabPageIndicator's pager is resting or being scrolled.
 */
enum ScrollState {
	IDLE,
	SCROLL
}
