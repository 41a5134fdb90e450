package com.lenovo.lsf.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Layout that tells its listener when the soft keyboard comes up (the layout gets lower) or goes
 * away (it gets back its height).
 */
public class KeyboardLayout extends LinearLayout {
	public static final int KEYBOARD_STATE_SHOW = -3;
	public static final int KEYBOARD_STATE_HIDE = -2;

	private onKybdsChangeListener listener;
	private boolean shown;
	private int fullHeight;

	public interface onKybdsChangeListener {
		void onKeyBoardStateChange(int state);
	}

	public KeyboardLayout(Context context) {
		super(context);
	}

	public KeyboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnkbdStateListener(onKybdsChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fullHeight = Math.max(fullHeight, h);
		boolean nowShown = h < fullHeight;
		if (nowShown != shown && oldh != 0) {
			shown = nowShown;
			if (listener != null) {
				listener.onKeyBoardStateChange(shown ? KEYBOARD_STATE_SHOW : KEYBOARD_STATE_HIDE);
			}
		}
	}
}
