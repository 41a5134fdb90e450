/*
 * Caches a row's child views so recycled rows skip the lookups. In grid mode the tag, divider and
 * description fields stay null.
 */
package com.lenovo.gamecenter.phone.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {
	public ImageView iconView;

	public TextView titleText;

	public MyProgressBar progressBar;

	/**
	 * 显示简介或开服信息
	 */
	public TextView descText;

	public TextView tagView1;
	public TextView tagView2;
	public TextView tagView3;

	public TextView downloadText;
	public View divider;
	public View extraView;

}
