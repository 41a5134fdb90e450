/*
 * Progress bar that paints a label, and optionally an icon, centered over the bar. setState picks
 * the label and icon from a state code and, for some states, sets progress to 0 or 100. setLabel
 * sets a custom label with a fixed icon. onDraw centers the text alone, or places the icon and
 * text side by side with a 10 pixel gap. The setters and drawing are synchronized on the instance.
 */
package com.lenovo.gamecenter.phone.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import com.lenovo.gameworldphone.R;

/**
 * 页面上进度条自定义控件.这个进度条同时也可以显示多种状态的文本信息
 * 
 */
public class MyProgressBar extends ProgressBar {

	/**
	 * 文本域的大小
	 */
	private float textSize;

	/**
	 * 文本域的颜色
	 */
	private int textColor = -1;

	/**
	 * 画文本用的画笔
	 */
	Paint textPaint;

	/**
	 * 标志文本
	 */
	String labelText;

	/**
	 * 百分比文本
	 */
	String percentText;

	/**
	 * 这个进度条所处的状态
	 */
	int state;

	/**
	 * 表示这个进度条的进度
	 */
	int progress;

	/**
	 * 显示的ICON
	 */
	private Bitmap icon;

	/**
	 * icon的宽度
	 */
	private int iconWidth;

	/**
	 * icon的高度
	 */
	private int iconHeight;

	/**
	 * Every constructor runs init, so textPaint and icon are ready before any setState or draw.
	 */
	public MyProgressBar(Context context) {
		super(context);
		init();
	}

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public MyProgressBar(Context context, AttributeSet attrs, int delStyle) {
		super(context, attrs, delStyle);
		init();
	}
	
	/**
	 * 初始化一些属性值
	 */
	private synchronized void init() {
		// 设置文本的大小
		textSize = getResources().getDimensionPixelSize(R.dimen.shortcut_dialog_button_textsize);
		// 设置文本的风格
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		//为文本设置风格
		textPaint.setTextSize(textSize);
		// textColor still holds its default -1 here, which as an ARGB int is opaque white.
		textPaint.setColor(textColor);

		//默认状态为第一个状态
		state = 0;
		//icon图标
		icon = ((BitmapDrawable) (getResources().getDrawable(R.drawable.detail_process_ic_action_download))).getBitmap();
		// The icon size is read only here; icons chosen later by setState are placed using these
		// dimensions.
		iconWidth = icon.getWidth();
		iconHeight = icon.getHeight();
	}
	
	public void reset(){
	}

	/**
	 * 更新文本
	 */
	private void updatePercentText(int progress) {
		// Integer percent with the multiply first; e.g. progress 37 of max 100 gives 37%, and
		// progress 1 of max 3 gives 33%. getMax() must not be 0.
		percentText = String.valueOf(progress * 100/getMax()) + "%";
	}
	
	/**
	 * Only stored; the paint takes the new size at the next setState.
	 */
	public synchronized void setTextSize(float size){
		textSize = size;
	}
	
	/**
	 * Only stored; the paint takes the new color at the next setState.
	 */
	public synchronized void setTextColor(int color){
		textColor = color;
	}
	
	/**
	 * 根据状态设置这个进度条的文本和图标
	 */
	public synchronized void setState(int state, boolean isShowIcon) {
		// Applying size and color here means a change from setTextSize or setTextColor shows only
		// after setState.
		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);

		this.state = state;
		// Codes 2 and 21 share the continue label, and 6 and 7 both show upgrade; any unlisted
		// code falls back to the download label.
		switch (state) {
		case 0:
			labelText = getResources().getString(R.string.gw_download_name);
			if (isShowIcon) {
				icon = ((BitmapDrawable) (getResources().getDrawable(R.drawable.detail_process_ic_action_download))).getBitmap();
			}
			else {
				// With isShowIcon false the icon is cleared, so onDraw centers the text alone.
				icon = null;
			}
			// Progress becomes 0 for states 0, 5, 6 and 7, and 100 for 3 and 4; it is left
			// unchanged for 1, 2, 21 and unlisted codes.
			setProgress(0);
			break;
		case 1:
			labelText = getResources().getString(R.string.gw_pause_name);
			if (isShowIcon) {
				icon = ((BitmapDrawable) (getResources().getDrawable(R.drawable.detail_process_ic_action_pause))).getBitmap();
			}
			else {
				icon = null;
			}
			
			break;
		case 2:
		case 21:
			labelText = getResources().getString(R.string.gw_goon_name);
			if (isShowIcon) {
				icon = ((BitmapDrawable) (getResources().getDrawable(R.drawable.detail_process_ic_action_continue))).getBitmap();
			}
			else {
				icon = null;
			}
			
			break;
		case 3:
			labelText = getResources().getString(R.string.gw_install_name);
			if (isShowIcon) {
				icon = ((BitmapDrawable) (getResources().getDrawable(R.drawable.detail_process_ic_action_install))).getBitmap();
			}
			else {
				icon = null;
			}
			
			setProgress(100);
			break;
		case 4:
			labelText = getResources().getString(R.string.installing);
			if (isShowIcon) {
				icon = ((BitmapDrawable) (getResources().getDrawable(R.drawable.detail_process_ic_action_install))).getBitmap();
			}
			else {
				icon = null;
			}
			
			setProgress(100);
			break;
		case 5:
			labelText = getResources().getString(R.string.gw_open_name);
			if (isShowIcon) {
				icon = ((BitmapDrawable) (getResources().getDrawable(R.drawable.detail_process_ic_action_play))).getBitmap();
			}
			else {
				icon = null;
			}
			
			setProgress(0);
			break;
		case 6:
			labelText = getResources().getString(R.string.gw_upgrade_name);
			if (isShowIcon) {
				icon = ((BitmapDrawable) (getResources().getDrawable(R.drawable.detail_process_ic_action_upgrade))).getBitmap();
			}
			else {
				icon = null;
			}
			
			setProgress(0);
			break;
		case 7:
			labelText = getResources().getString(R.string.gw_upgrade_name);
			if (isShowIcon) {
				icon = ((BitmapDrawable) (getResources().getDrawable(R.drawable.detail_process_ic_action_upgrade))).getBitmap();
			}
			else {
				icon = null;
			}
			
			setProgress(0);
			break;
		default:
			labelText = getResources().getString(R.string.gw_download_name);
			if (isShowIcon) {
				icon = ((BitmapDrawable) (getResources().getDrawable(R.drawable.detail_process_ic_action_download))).getBitmap();
			}
			else {
				icon = null;
			}
			
			break;
		}
	}
	
	public synchronized void setLabel(String label){
		labelText = label;
		// A custom label always comes with the ic_detail_warm_up_book icon, so onDraw uses the
		// icon-and-text layout; progress is left unchanged.
		icon = ((BitmapDrawable) (getResources().getDrawable(R.drawable.ic_detail_warm_up_book))).getBitmap();
	}

	public synchronized void setStateWithIcon(int state) {
		setState(state, true);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//向画布上绘制文字和图标
		if (labelText != null) {
			// Reached only with a non-null label; without one nothing is drawn beyond the bar.
			if (icon == null) {
				//不显示图标的情况下全部显示文字
				Rect rect = new Rect();
				textPaint.getTextBounds(labelText, 0, labelText.length(), rect);
				// Subtracting the center of the text bounds centers the glyphs; e.g. width 200
				// with bounds centerX 30 gives x 70, and height 40 with centerY -7 gives baseline
				// y 27.
				int x = getWidth() / 2 - rect.centerX();
				int y = getHeight() / 2 - rect.centerY();
				canvas.drawText(labelText, x, y, textPaint);
			} else {
				//显示文字也显示图片的情况下,缩进10
				Rect rect = new Rect();
				textPaint.getTextBounds(labelText, 0, labelText.length(), rect);
				// Icon and text form one row: x moves left by half the icon and the 10 pixel gap,
				// and the text starts after the icon and gap; e.g. width 200, text centerX 30 and
				// icon width 24 give icon x 48 and text x 82.
				int x = getWidth() / 2 - rect.centerX() - iconWidth / 2 - 10;
				// The icon is centered vertically using the height read in init.
				int y = getHeight() / 2 - iconHeight / 2;
				int xTxt = x + iconWidth + 10;
				int yTxt = getHeight() / 2 - rect.centerY();

				// An exception from the bitmap draw is ignored, so the label is still drawn.
				try {
					//画图片
					canvas.drawBitmap(icon, x, y, textPaint);
				} catch (Exception ex) {
				}
				//画文字
				canvas.drawText(labelText, xTxt, yTxt, textPaint);
			}
		}
	}

	@Override
	public synchronized void setProgress(int progress) {
		// The value is kept in this.progress and in the percent text before the ProgressBar itself
		// is updated.
		this.progress = progress;
		updatePercentText(progress);
		super.setProgress(progress);
	}
}
