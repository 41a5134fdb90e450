package com.pelvera.v4.ads;

import org.json.JSONObject;

public interface AdCallback {
    void onSuccess(JSONObject response);
    void onFailure(JSONObject response);
}
