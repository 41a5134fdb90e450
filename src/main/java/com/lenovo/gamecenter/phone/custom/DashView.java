/*
 * TextView that draws a horizontal dashed line across its vertical middle after the normal text
 * drawing. Dash length, gap and color are read from resources once, in the only constructor.
 */
package com.lenovo.gamecenter.phone.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;
import com.lenovo.gameworldphone.R;

/**
 * 这是一个虚线的自定义View，虚线的长度、间隔和颜色从资源中读取
 * 
 */
public class DashView extends TextView {

	private int dashWidth = -1;

	private int gapWidth = -1;

	private int dashColor = -1;

	private String logTag = "dash";

	public DashView(Context context, AttributeSet attrs) {
		super(context, attrs);

		dashWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.common_dash_real_width);
		gapWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.common_dash_empty_width);
		Log.d(logTag, "DashView >> realWidth : " + dashWidth
				+ " ; emptyWidth : " + gapWidth);

		dashColor = getContext().getResources().getColor(R.color.dash_line);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(dashColor);// 设置颜色
		// 设置线的路径effect
		Path path = new Path();
		// The line runs from x 0 to the full width at half the height; e.g. a 200 by 10 view draws
		// from (0,5) to (200,5).
		path.moveTo(0, getHeight() / 2.0f);
		path.lineTo(getWidth(), getHeight() / 2.0f);
		// The interval array is {dash, gap} with phase 1, so the pattern starts one pixel into the
		// first dash.
		paint.setPathEffect(new DashPathEffect(new float[] { dashWidth,
				gapWidth }, 1));
		canvas.drawPath(path, paint);
	}
}
