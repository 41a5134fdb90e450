/*
 * Applies a status-bar style through two optional Window methods that are looked up by reflection
 * once, when the single instance is built. setDarkStatus calls the dark-icon method and records
 * whether it succeeded. applyIntegration depends on that result, then picks a translucent or a
 * transparent status bar by SDK level. displayWhenIsVibeUIView reads the recorded result, so it
 * depends on an earlier setDarkStatus call.
 */
package com.lenovo.gamecenter.platform.utils;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Method;

public class NotificationBarUtil {
	private static NotificationBarUtil instance = null;

	/**
	 * Lazily creates the instance on the first call, so the reflective lookups run only once.
	 */
	public static NotificationBarUtil getInstance() {
		if (instance == null) {
			instance = new NotificationBarUtil();
		}
		return instance;
	}

	private Method methodSetDarkStatusIcon = null;
	private Method methodSetStatusBarTransparent = null;

	private boolean isVibeUI = false;

	/**
	 * Each lookup has its own try block, so a missing method leaves only its own field null; every
	 * other method treats a null field as the feature being absent.
	 */
	private NotificationBarUtil() {
		try {
			// 设置状态栏前景色的方法
			methodSetDarkStatusIcon = Class.forName("android.view.Window")
					.getMethod("romUI_setDarkStatusIcon", boolean.class);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		
		try {
			//设置状态栏是否透明的方法
			methodSetStatusBarTransparent = Class.forName("android.view.Window")
					.getMethod("romUI_setStatusBarTransparent", boolean.class);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * These are passed to setFlags as both value and mask, which switches the flag on and leaves
	 * other flags unchanged.
	 */
	private static int FLAG_TRANSLUCENT_STATUS = 0x04000000;
	private static int FLAG_TRANSLUCENT_NAVIGATION = 0x08000000;
	
    private void setStatusBarTransParent(Window window) {
        // Does nothing unless both the window and the transparent-status method exist.
        if(window != null && methodSetStatusBarTransparent != null){ // 3）透明状态栏  
            try {
            	window.setFlags(FLAG_TRANSLUCENT_STATUS, FLAG_TRANSLUCENT_STATUS);
            	window.setFlags(FLAG_TRANSLUCENT_NAVIGATION, FLAG_TRANSLUCENT_NAVIGATION);
                methodSetStatusBarTransparent.invoke(window, true);
            } catch (Exception e) {
                Log.d("gwstatusbar", "setStatusBarTransParent : " + e.toString());
            }
            Log.d("gwstatusbar", "setStatusBarTransParent " + true);
        }
    }

	public void applyIntegration(Activity aContext, int defDrawable) {
		final Window window = aContext.getWindow();
		boolean isOK = setDarkStatus(window, true);
		if (isOK) {
			// isOK already implies the dark-icon method exists, so this branch is chosen by SDK
			// level alone: 21 or higher takes the reflective transparent path.
			if(!isAndroidLVIBE()){
			// 1）设置应用与状态栏重叠
			window.addFlags(FLAG_TRANSLUCENT_STATUS);
			// 2）设置组建着色
			window.getDecorView().setBackgroundDrawable(aContext.getResources().getDrawable(defDrawable));
			}else {
				setStatusBarTransParent(window);
			}
		}
	}

	public void displayWhenIsVibeUIView(View view) {
		// isVibeUI starts false and is set only by setDarkStatus, so the view stays hidden until a
		// dark-status call succeeds.
		if (isVibeUI) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	public boolean hasSetDarkStatusInterface() {
		if (methodSetDarkStatusIcon != null) {
			return true;
		}
		return false;
	}
	
	public boolean isAndroidLVIBE(){
		// With the method present, SDK 21 gives true here, while SDK 19 gives false here and true
		// from isVIBE; without the method, both return false.
		boolean isL = ( hasSetDarkStatusInterface() && (Build.VERSION.SDK_INT >= 21));
		Log.i("gwstatusbar", " is VIBE L=" + isL);
		return isL;
	}
	
	public boolean isVIBE(){
		boolean isother = (hasSetDarkStatusInterface() && (Build.VERSION.SDK_INT < 21));
		Log.i("gwstatusbar", " is VIBE2.0=" + isother);
		return isother;
	}

	public boolean setDarkStatus(Window window, boolean isDarkStatus) {
		Log.d("gwstatusbar", "setDarkStatus >> window : " + window + " ; dark : " + isDarkStatus + " ; methodSetDarkStatusIcon : " + methodSetDarkStatusIcon);
		if (methodSetDarkStatusIcon != null) {
			boolean isSuccess = true;
			try {
				// A null window makes invoke throw, which is caught and counted as failure.
				methodSetDarkStatusIcon.invoke(window, isDarkStatus);
			} catch (Exception e) {
				Log.d("gwstatusbar", "Exception : " + e.toString());
				e.printStackTrace();
				isSuccess = false;
			}
			Log.d("gwstatusbar", "setDarkStatus : " + isSuccess);
			// A failed call resets the flag to false; when the method is absent, the flag is left
			// as it was.
			isVibeUI = isSuccess;
			return isVibeUI;
		}
		return false;
	}
}
