/*
 * Makes the phone number a link on the feedback screen. A click first runs the normal URLSpan
 * behaviour, which opens the span's URL, then records a "FeedbackClickTel" event through a_2.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.text.style.URLSpan;
import android.view.View;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

class MyURLSpan extends URLSpan{
	final FeedbackActivity activity;
    public MyURLSpan(FeedbackActivity feedbackActivity, String url) {
        super(url);
        this.activity = feedbackActivity;
    }
    @Override  
    public void onClick(View widget) {  
        super.onClick(widget);
        a_2.a().a("Settings", "FeedbackClickTel", null, (int)AppUtil.getCurrentMills());
    }  
}
