/*
 * Callback pair that receives either the ad response JSON or an error message.
 */
package com.pelvera.v4.adload;

import org.json.JSONObject;

/**
 * 广告加载回调
 * 
 */
public interface AdListener
{
    public void onSuccess(JSONObject result);
    
    public void onFailure(String error);
}
