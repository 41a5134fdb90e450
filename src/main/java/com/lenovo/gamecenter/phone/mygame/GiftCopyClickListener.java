/*
 * When the copy button is tapped, copies a gift's code to the clipboard and shows a short toast.
 * It then makes three calls on a_2.a(): two keyed values, followed by a final call with "Detail",
 * "GiftCopy" and the current millis cast to int.
 */
package com.lenovo.gamecenter.phone.mygame;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.parsejson.model.details.AppGifInfo;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

class GiftCopyClickListener implements View.OnClickListener {
	
	final GiftCardHolder holder;
	final Context context;
	final AppGifInfo info;

	GiftCopyClickListener(GiftCardHolder holder, Context context,AppGifInfo info) {
		this.holder = holder;
		this.context = context;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		ClipboardManager cmgr = (ClipboardManager) // 声明一个剪贴板任务
		context.getSystemService(Context.CLIPBOARD_SERVICE); //  获取剪贴板服务
		cmgr.setText(info.code); // copy

		Toast.makeText(context, R.string.copied_code, Toast.LENGTH_SHORT).show();

		a_2 rt = a_2.a();
		rt.a(1, "packagename", info.packageName);// 1 =packageName
		// source is a static field of GiftExpandableAdapter, so it holds the name passed to the
		// most recently constructed adapter.
		rt.a(5, "source", GiftExpandableAdapter.source);
		rt.a("Detail", "GiftCopy", null,	(int) AppUtil.getCurrentMills());
	}

}
