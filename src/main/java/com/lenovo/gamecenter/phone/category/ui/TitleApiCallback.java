/*
 * Binder callback for the category list request. On success it appends each category's name and id
 * to TitleFragment's two lists, so index i in categoryNames matches index i in categoryCodes, sets
 * the shared currentCode to the first id and sends message 111. An empty list or a failure sends
 * 105 instead.
 */
package com.lenovo.gamecenter.phone.category.ui;

import android.util.Log;

import com.lenovo.gamecenter.platform.parsejson.model.CategoryCommon;
import com.lenovo.gamecenter.platform.parsejson.model.CategoryCommonInfo;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

import java.util.List;

/**
 * 获取结果之后，进行处理的类
 *
 */
class TitleApiCallback extends IApiCallback.Stub {

	final TitleFragment fragment;

	TitleApiCallback(TitleFragment titleFragment) {
		this.fragment = titleFragment;
	}

	@Override
	public void onFailure(Result result) {
		// 获取数据失败
		int CATEGORY_LIST_GET_FAIL = 105;
		fragment.categoryListener.obtainMessage(CATEGORY_LIST_GET_FAIL).sendToTarget();
	}

	/**
	 * 获取分类列表成功后，保存分类名称和编号并通知界面
	 */
	@Override
	public void onSuccess(Result result) {
		// Assumes the serializable result is a CategoryCommon; any other type throws
		// ClassCastException here.
		List<CategoryCommonInfo> function_List = ((CategoryCommon) result
				.getSerializableResult()).getCategoryCommon();
		int size = function_List.size();
		
		String function_name;
		String function_id;

		Log.i(TitleFragment.logTag, "categorycommons.size() : " + size);
		// Items are appended, not replaced, so both lists must be emptied before a reload, as
		// TitleChangeReceiver does; two responses without clearing would list every category
		// twice.
		if (size > 0) {
			TitleFragment.currentCode = function_List.get(0).getId();
			for (int i = 0; i < size; i++) {
				function_name = function_List.get(i).getName();
				function_id = function_List.get(i).getId();

				Log.i(TitleFragment.logTag, "functionName : " + function_name + " ; functionId : " + function_id);

				fragment.categoryNames.add(function_name);
				fragment.categoryCodes.add(function_id);
			}
			int CATEGORY_LIST_SUCCESS = 111;
			fragment.categoryListener.sendEmptyMessage(CATEGORY_LIST_SUCCESS);
		} else {
			// 获取数据异常
			int CATEGORY_LIST_GET_FAIL = 105;
			fragment.categoryListener.obtainMessage(CATEGORY_LIST_GET_FAIL).sendToTarget();
		}
	}
}
