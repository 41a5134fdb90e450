/*
 * Turns a video-detail JSON response into an HjVideoDetail. parseResponse reads the body with
 * CursorCloser.readBody, requires a top-level "info" key and passes the whole object to
 * parseDetail, which fills the text fields, play URL, keywords, time, the "rec" recommendation
 * list and the "urls" list. The context given to the constructor goes into a static field shared
 * by all instances, and parseDetail uses it to add base parameters to the play URL, so the most
 * recently built parser's context is the one every instance uses. parseBody is the entry point the
 * request calls.
 */
package com.zendalia.data.content.raw.videorequest;

import android.content.Context;
import android.text.TextUtils;

import com.zendalia.common.CommonInfo;
import com.zendalia.common.CursorCloser;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.video.HjVideoDetail;
import com.zendalia.data.content.raw.video.HjVideoListItem;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VideoDetailParser extends ResponseParser {
    /**
     * Static, so each new parser replaces the context seen by all others.
     */
    private static Context context = null;

    public VideoDetailParser(Context context) {
        VideoDetailParser.context = context;
    }

    /**
     * 解析视频详情对象
     */
    private static HjVideoDetail parseDetail(JSONObject json) {
        HjVideoDetail videoDetail = new HjVideoDetail();
        // A JSONException stops filling at the failing key, but the partly filled object is still
        // returned; for example, a missing "rec" array also leaves the "urls" list unread and
        // empty.
        try {
            JSONObject info = json.getJSONObject("info");
            videoDetail.title = info.getString("title");
            videoDetail.approval_cnt = info.getString("approval_cnt");
            videoDetail.desc = info.getString("desc");
            videoDetail.preview = info.getString("preview");
            String url = info.getString("url");
            // Only the substring "&cuid=" counts as already carrying the parameter; any other URL
            // is passed through CommonInfo.appendBaseParams.
            if (url.contains("&cuid=")) {
                videoDetail.url = url;// 不处理
            } else {
                videoDetail.url = CommonInfo.getInstance(context)
                        .appendBaseParams(url);// 需要为点播地址拼接cuid
            }

            String keywords = info.getString("keywords");

            // Split takes a regular expression, so the pipe is escaped; "a|b|c" gives three
            // keywords, and an empty string leaves keywords unset.
            if (!TextUtils.isEmpty(keywords)) {
                videoDetail.keywords = keywords.split("\\|");
            }
            videoDetail.tag = info.getString("type_tag");
            // The server's seconds become milliseconds, so 1500 becomes 1500000.
            videoDetail.ctime = info.getLong("ctime") * 1000;
            videoDetail.v_cnt = info.getString("v_cnt");

            JSONArray recList = json.getJSONArray("rec");
            int recLen = recList.length();
            for (int i = 0; i < recLen; i++) {
                JSONObject recObj = recList.getJSONObject(i);
                HjVideoListItem rec = new HjVideoListItem();
                rec.title = recObj.getString("title");
                rec.id = recObj.getString("id");
                rec.previewUrl = recObj.getString("preview");
                // A missing package_name is caught per item, so that item is still added to the
                // list without it.
                try {
                    rec.package_name = recObj.getString("package_name");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                videoDetail.recList.add(rec);
            }

            JSONArray urls = info.getJSONArray("urls");
            int len = urls.length();
            for (int i = 0; i < len; i++) {
                JSONObject urlJson = urls.getJSONObject(i);
                HjVideoDetail.HjVideoUrlInfo urlInfo = new HjVideoDetail.HjVideoUrlInfo();
                urlInfo.url = urlJson.getString("url");
                urlInfo.platformType = urlJson.getInt("plat_type");
                videoDetail.urlList.add(urlInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videoDetail;
    }

    /**
     * 解析视频详情
     * 
     * @param response 网络响应
     * @return HjVideoDetail视频点播详情
     */
    public HjVideoDetail parseResponse(HttpResponse response) {
        // Null is returned for an empty body, malformed JSON or no "info" key, which the request
        // reports as a parse error.
        HjVideoDetail videoDetail = null;
        String var = CursorCloser.readBody(response);
        if (!TextUtils.isEmpty(var)) {
            try {
                // 完整的JSONObject
                JSONObject json = new JSONObject(var);
                if (json.has("info")) {
                    videoDetail = parseDetail(json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return videoDetail;
    }

    @Override
    public Object parseBody(HttpResponse response) {
        // The result is a plain Object because the class extends the raw ResponseParser type.
        return parseResponse(response);
    }
}
