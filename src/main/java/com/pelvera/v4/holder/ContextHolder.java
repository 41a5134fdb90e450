package com.pelvera.v4.holder;

import android.content.Context;

/**
 * 保存SDK初始化时传入的应用Context
 */
public final class ContextHolder {

	private static Context context;

	private ContextHolder() {
	}

	public static void setContext(Context appContext) {
		context = appContext;
	}

	public static Context getContext() {
		return context;
	}
}
