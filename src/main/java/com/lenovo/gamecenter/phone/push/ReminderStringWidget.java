/*
 * Singleton that inflates the reminder text view and fills it with the reminder string, coloring
 * the part between the first two double quotes through buildHighlightText.
 */
package com.lenovo.gamecenter.phone.push;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.home.widget.HomeBaseWidget;

public class ReminderStringWidget extends
		HomeBaseWidget<String> {

	private static ReminderStringWidget instance = null;

	private static Object lock = new Object();

	private TextView textView;
	private String tag = "ReminderStringWidget";

	private ReminderStringWidget() {
	}

	public static ReminderStringWidget getInstance() {
		synchronized (lock) {
			if (instance == null) {
				instance = new ReminderStringWidget();
			}
			return instance;
		}
	}
	
	// Colors the text between the first two double quotes.
	public static SpannableStringBuilder buildHighlightText(
            String datas) {
        // Both copies hold the same trimmed text, so indexes found in pull also fit the builder
        // made from pull1.
        String pull1 = datas.trim();
        String pull = datas.trim();
          
        int[] index = new int[2];
        index[0] = pull.indexOf("\"");
        Log.i("000", "===checkPullDate===index[0]="+index[0]);
        int x=pull.length();
        // Hides the first quote behind "%", then finds the second
        // quote. For `Play "Foo" now`, index[0]=5 and index[1]=9, so the span covers 6 to 9,
        // "Foo". Without a quote, substring(0, -1) throws.
        index[1] = (pull.substring(0, index[0]) +"%" + pull.substring(index[0]+1, x)).indexOf("\"");
        Log.i("000", "===checkPullDate===index[1]="+index[1]);
        SpannableStringBuilder style = new SpannableStringBuilder(pull1);
          
        // A lone quote, as in `Say "hi`, gives index[0]=4 and index[1]=-1, so setSpan throws.
        // EXCLUSIVE_INCLUSIVE also colors text later inserted at the span's end.
        style.setSpan(new ForegroundColorSpan(0xFFFF5000), index[0]+1,index[1],
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

	/**
	 * The text must contain at least two double quotes, because buildHighlightText is called
	 * unguarded; addReminderString only rules out empty text. Each call replaces textView with the
	 * newly inflated view's text view.
	 */
	public View createView(String text) {
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.push_reminder_string, null);
		textView = (TextView) contentView
				.findViewById(R.id.push_reminder_string);
		SpannableStringBuilder style = buildHighlightText(text);
		textView.setText(style);
		hasBottomMargin = false;
		hasTopFlag = false;
		return contentView;
	}


}
