/*
 * Sets the open-server text on the UI thread and colors its trailing open-server part with the
 * adapter's color.
 */
package com.lenovo.gamecenter.phone.custom;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

class OpenServerTextTask implements Runnable {
	final DescriptionTask parent;
	final String text;

	OpenServerTextTask(DescriptionTask dt, String text) {
		this.parent = dt;
		this.text = text;
	}

	@Override
	public void run() {
		SpannableStringBuilder builder = new SpannableStringBuilder(
				text);
		// The span covers as many trailing characters as mOpenServerWithFile has. For example,
		// "10:00" plus eight spaces plus "S1" is 15 characters long, so the span covers positions
		// 13 to 15 and colors "S1".
		builder.setSpan(new ForegroundColorSpan(
				parent.adapter.openServerColor), text.length()
				- parent.game.mOpenServerWithFile.length(), text.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		parent.holder.descText.setText(builder);
	}
}
