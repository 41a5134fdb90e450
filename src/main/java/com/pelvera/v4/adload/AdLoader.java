/*
 * Sends the stored AdRequest through AdHttpWrapper and forwards the outcome to the AdListener. A
 * response whose result flag is true goes to onSuccess. Transport failures, and responses without
 * that flag, go to onFailure with the err text.
 */
package com.pelvera.v4.adload;

import com.pelvera.v4.ads.AdCallback;
import com.pelvera.v4.ads.AdHttpWrapper;
import com.pelvera.v4.ads.AdRequest;
import com.pelvera.util.PBLog;

import org.json.JSONObject;

/**
 * 广告加载
 * 
 */
public final class AdLoader {
    private AdRequest request;

    AdListener listener;

    public AdLoader(AdListener listener, AdRequest request){
        this.request = request;
        this.listener = listener;
    }
    public final void load(){
        AdHttpWrapper.requestAd(request, new AdCallback(){
            @Override
            public final void onFailure(JSONObject jsonObject){
            	PBLog.d(" load ad failuer:"+jsonObject.toString());
                listener.onFailure(jsonObject.optString("err"));
            }

            @Override
            public final void onSuccess(JSONObject jsonObject){
                // optBoolean gives false and optString gives an empty string when the key is
                // absent, so a reply lacking result counts as a failure.
                if (jsonObject.optBoolean("result")){
                    listener.onSuccess(jsonObject);
                }else{
                    listener.onFailure(jsonObject.optString("err"));
                }
            }
        });
    }
}
