/*
 * Parses a content detail reply into an HjInfoDetail with its body fields, recommended items and
 * recommended videos. parseResponse returns null for an empty body, for text that is not JSON, or
 * for a reply without an "info" key. Otherwise parseDetail fills in as much as the reply allows
 * and returns the result.
 */
package com.zendalia.data.content.raw.request;

import android.text.TextUtils;

import com.zendalia.common.CursorCloser;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjInfoDetail;
import com.zendalia.data.content.raw.info.HjInfoListItem;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InfoDetailParser3 extends ResponseParser {
    private static HjInfoDetail parseDetail(JSONObject obj) {
        
        // A JSONException stops filling at the failing key, but the partly filled detail is still
        // returned. Fields after that key keep their defaults; e.g. a missing "rec" leaves both
        // recommendation lists unset.
        HjInfoDetail detail = new HjInfoDetail();
        JSONObject subObj;
        try {
            subObj = obj.getJSONObject("info");
            detail.title = subObj.getString("title");
            detail.content = subObj.getString("content");
            detail.source = subObj.getString("source");
            detail.source_url = subObj.getString("source_url");
            detail.tag = subObj.getString("type_tag");
            // Keywords are split on '|', so "a|b" gives a and b.
            detail.keywords = subObj.getString("keywords").split("\\|");
            // Converts seconds to milliseconds.
            detail.ctime = subObj.getLong("ctime") * 1000;
            detail.v_cnt = subObj.getInt("v_cnt");
            detail.approval_cnt=subObj.getInt("approval_cnt");
            
            JSONArray array = obj.getJSONArray("rec");
            detail.recItems = new ArrayList<HjInfoListItem>();
            for(int i=0;i<array.length();i++){
                HjInfoListItem item = new HjInfoListItem();
                subObj = array.getJSONObject(i);
                item.id = subObj.getString("id");
                item.title = subObj.getString("title");
                // package_name is optional for each recommended item; when it is absent, the
                // failure is only logged and the item is still added.
                try{
                    item.package_name = subObj.getString("package_name");
                }catch(Exception e){
                    e.printStackTrace();
                }
                
                detail.recItems.add(item);
            }
            
          
            // Reached only when every "rec" entry parsed, since a failure there jumps straight to
            // the catch.
            array =obj.getJSONArray("videoRec");
            detail.videoRecItems = new ArrayList<HjInfoListItem>();
            for(int i=0;i<array.length();i++){
                HjInfoListItem item = new HjInfoListItem();
                subObj = array.getJSONObject(i);
                item.id = subObj.getString("id");
                item.title = subObj.getString("title");
                try{
                    // preview is optional for each video item, in the same way as package_name
                    // above.
                    item.preview = subObj.getString("preview");
                }catch(Exception e){
                    e.printStackTrace();
                }
                detail.videoRecItems.add(item);
            }
         

        } catch (JSONException e) {
            e.printStackTrace();
        }
       
        return detail;
    }
    

    public HjInfoDetail parseResponse(HttpResponse message) {
        HjInfoDetail detail = null;

        String str = CursorCloser.readBody(message);

        if (TextUtils.isEmpty(str)) {
            return detail;
        }

        try {
            JSONObject obj = new JSONObject(str);
            if (obj.has("info")) {
                detail = parseDetail(obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return detail;
    }

    @Override
    public Object parseBody(HttpResponse message) {
        return parseResponse(message);
    }
}
