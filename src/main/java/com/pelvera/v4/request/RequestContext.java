/*
 * Plain holder that pairs a string key with an Android Context; both fields are public and
 * mutable.
 */
package com.pelvera.v4.request;

import android.content.Context;

public class RequestContext {
    public static final String  TAG = RequestContext.class.getName();
    public String               key;
    public Context              context;

    public RequestContext(String key, Context context) {
        this.key = key;
        this.context = context;
    }

}
