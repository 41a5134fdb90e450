/*
 * Reads a response body as a JSON object and returns its "error_code" value wrapped in a
 * ValueHolder. An empty body, JSON that does not parse, or a missing "error_code" key all give
 * null instead of a holder.
 */
package com.zendalia.data.content.raw.request;

import android.text.TextUtils;

import com.zendalia.common.CursorCloser;
import com.zendalia.data.content.raw.base.ResponseParser;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrorCodeParser extends ResponseParser {

    public ValueHolder parseResponse(HttpResponse response) {
        String str = CursorCloser.readBody(response);
        ValueHolder vHolder = null;
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject jList = new JSONObject(str);
                vHolder = new ValueHolder();
                // The value is assigned after the holder exists, so on failure the catch resets
                // vHolder to null; otherwise an empty holder would be returned.
                vHolder.value = jList.getString("error_code");
            } catch (JSONException e) {
                e.printStackTrace();
                vHolder = null;
            }
        }
        return vHolder;
    }

    @Override
    public Object parseBody(HttpResponse resp) {
        return parseResponse(resp);
    }

}
