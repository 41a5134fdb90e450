/*
 * Reads package names from two content provider queries, a white list and a hidden white list, and
 * offers lookups over them. Each getter queries afresh on every call and nothing is cached, so
 * isWhitelisted and getAllWhiteList run both queries each time. A failed query is logged and
 * yields an empty or partly filled list instead of an exception.
 */
package com.lenovo.gamecenter.platform;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Lesafe白名单读取类
 */
final class WhiteListReader {
	private Context context;

	public WhiteListReader(Context context) {
		this.context = context;
	}

	/**
	 * 从Lesafe读取白名单
	 * 
	 * @return 白名单中的包名列表，读取失败或没有应用时为空
	 */
	public List<String> getWhiteList() {
		Cursor cursor = null;
		ArrayList<String> result = new ArrayList<String>();
		try {
			// Passing null for projection, selection and sort order requests every column and row
			// in the provider's default order.
			cursor = context.getContentResolver().query(
					Uri.parse("content://com.lenovo.performancecenter.provider.querywhitelist/queryWhitelistApps"),
					null, null, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					// Each row contributes one name, and repeated names are kept.
					result.add(cursor.getString(cursor
							.getColumnIndex("pkgName")));
					cursor.moveToNext();
				}
				result.trimToSize(); // 收缩大小为合适值。
			} else {
				Log.i("LesafeWhiteList", "There is no any app int white list");
			}
		} catch (Exception e) {
			Log.e("LesafeWhiteList", "Get Lesafe v white list failed", e);
		} finally {
			// Closing in finally releases the cursor on both the success and the failure path.
			if (cursor != null)
				cursor.close();
		}
		return result;
	}

	/**
	 * 判断某一个包名是否存在于白名单或隐藏白名单中
	 * 
	 * @param packageName 要查询的包名
	 * @return true表示在白名单中，false表示不在白名单中
	 */
	public boolean isWhitelisted(String packageName) {
		// Both lists are fetched before the check, even when the first already contains the
		// package.
		List<String> whiteList = getWhiteList();
		List<String> hiddenWhiteList = getHiddenWhiteList();
		if (whiteList.contains(packageName)
				|| hiddenWhiteList.contains(packageName)) {
			return true;
		}
		return false;
	}

	/**
	 * 从LeSafe读取“隐藏白名单”
	 * 
	 * @return 隐藏白名单中的包名列表，读取失败或没有应用时为空
	 */
	public List<String> getHiddenWhiteList() {
		Cursor cursor = null;
		ArrayList<String> result = new ArrayList<String>();
		try {
			cursor = context.getContentResolver().query(
					Uri.parse("content://com.lenovo.performancecenter.provider.querywhitelist/queryHiddenWhitelistApps"),
					null, null, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					result.add(cursor.getString(cursor
							.getColumnIndex("pkgName")));
					cursor.moveToNext();
				}
				result.trimToSize(); // 收缩大小为合适值。
			} else {
				Log.i("LesafeWhiteList", "There is no any app int white list");
			}
		} catch (Exception e) {
			Log.e("LesafeWhiteList", "Get Lesafe iv white list failed", e);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return result;
	}

	/**
	 * 获取白名单与隐藏白名单的合集
	 * 
	 * @return 所有白名单包名列表
	 */
	public List<String> getAllWhiteList() {
		List<String> whiteList = getWhiteList();
		// getWhiteList returns a fresh list, so appending here changes no shared state. A package
		// present in both lists appears twice in the result.
		whiteList.addAll(getHiddenWhiteList());
		return whiteList;
	}

}
