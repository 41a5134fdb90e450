/*
 * Supplies the URL and request parameters for an ad event report through the AdRequest interface,
 * and subclasses add event-specific parameters through addParam before the request is sent. Every
 * instance starts with adtype set to 21 and a JSON body whose events entry is the events array.
 * Responses go to a listener that does nothing.
 */
package com.pelvera.v4.adevent;

import com.pelvera.v4.adload.AdListener;
import com.pelvera.v4.ads.AdRequest;
import com.pelvera.v4.ads.RequestParams;
import com.pelvera.util.DeviceInfo;

import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdEventBase implements AdRequest {
    private static Hashtable<String, String> params = new Hashtable<>();
    JSONObject body = new JSONObject();
    JSONArray events = new JSONArray();
    protected String url = "http://adapi.example/core/url";

    // responses to event reports are ignored
    AdListener listener = new AdListener() {
        @Override
        public final void onFailure(String response) {
        }

        @Override
        public final void onSuccess(JSONObject response) {
        }
    };

    RequestParams collector = new RequestParams();

    public AdEventBase() {
        addParam("adtype", "21");
        try {
            // The body keeps a reference to this same array, so events later added to events show
            // up in body without another put.
            this.body.put("events", this.events);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    public final void addParam(String key, String value) {
        this.collector.put(key, value);
    }

    @Override // com.pelvera.v4.ads.AdRequest
    public final String getUrl() {
        return this.url;
    }

    @Override // com.pelvera.v4.ads.AdRequest
    public final RequestParams getParams() {
        DeviceInfo.getInstance();
        return this.collector;
    }
}
