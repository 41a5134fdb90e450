package com.zendalia.data.content.raw.video;

import android.content.Context;
import android.text.TextUtils;

import com.zendalia.common.ApiUrls;
import com.zendalia.common.CommonInfo;
import com.zendalia.common.CursorCloser;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjAlbumBannerItem;
import com.zendalia.data.content.raw.video.HjVideoListItem;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The context is static, so every new parser replaces it for all instances. parseItem always uses
 * the context from the most recent constructor call.
 */
class VideoListResultParser extends ResponseParser {
    private static Context context = null;

    public VideoListResultParser(Context context) {
        VideoListResultParser.context = context;
    }

    /**
     * 解析每个视频信息
     * 
     */
    private static HjVideoListItem parseItem(JSONObject object) {
        // id, title, source, type_tag, keywords, preview and ctime are required; if any one is
        // missing, the item is dropped as null. v_cnt and package_name are optional and keep their
        // defaults when absent.
        HjVideoListItem item = new HjVideoListItem();
        try {
            item.id = object.getString("id");
            item.title = object.getString("title");
            item.source = object.getString("source");
            item.tag = object.getString("type_tag");
            String keywords = object.getString("keywords");

            // "a|b" gives ["a","b"], and an empty string gives one empty element.
            item.keywords = keywords.split("\\|");
            item.previewUrl = object.getString("preview");
            try {
                item.vcnt = object.getLong("v_cnt");
            } catch (Exception e) {
                 e.printStackTrace();
            }
            try {
                item.package_name = object.getString("package_name");
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            // Seconds become milliseconds, e.g. 1500 → 1500000.
            item.ctime = object.getLong("ctime") * 1000;
            // 设置详情地址
            String item_url = String.format(ApiUrls.VIDEO_BY_ID_URL,
                    item.id, Integer.valueOf(0));
            // 加入通用参数
            item_url = CommonInfo.getInstance(context).appendPageParams(
                    item_url);
            // detail_url is VIDEO_BY_ID_URL filled with the id and 0, with the page parameters
            // appended.
            item.detail_url = item_url;
        } catch (JSONException e) {
            e.printStackTrace();
            item = null;
        }
        return item;
    }

    /**
     * Expects a bracketed list. For example, ["x","y"] loses its quotes and backslashes to become
     * [x,y], then its brackets to become x,y, and is split into [x, y]. A null input or one of 2
     * characters or fewer gives an empty list. A comma inside an entry splits that entry in two.
     */
    private static ArrayList<String> splitImages(String input){
        ArrayList<String> images = new ArrayList<String>();
        if(input!=null && input.length() > 2){
            input = input.replaceAll("\"", "").replaceAll("\\\\", "");
            input = input.substring(1, input.length()-1);
            int pos = 0;
            int start = 0;
            // Runs until indexOf finds no further comma; the text after the last comma is added as
            // the final entry.
            for(;pos!=-1;){
                pos = input.indexOf(",",start);
                if(pos!=-1){
                    images.add(input.substring(start,pos));
                    pos++;
                    start = pos;
                }else{
                    images.add(input.substring(start,input.length()));
                }
            }
        }
        return images;
    }

    // 解析专辑横幅列表
    private static ArrayList<HjAlbumBannerItem> parseBanners(JSONArray json)
            throws JSONException {
        // Every banner field is required. A single missing field throws, and the caller then drops
        // the whole banner list. ctime is stored as received, without the × 1000 applied to list
        // items.
        ArrayList<HjAlbumBannerItem> bannerItems = new ArrayList<HjAlbumBannerItem>();
        int bannerCount = json.length();
        for (int i = 0; i < bannerCount; i++) {
            JSONObject bannerObject = json.getJSONObject(i);
            HjAlbumBannerItem info = new HjAlbumBannerItem();
            info.id = bannerObject.getString("id");
            info.title = bannerObject.getString("title");
            info.bannerimg = bannerObject.getString("banner");
            info.source = bannerObject.getString("source");
            info.thumb_img = splitImages(bannerObject.getString("thumb_image_list"));
            info.tag = bannerObject.getString("type_tag");
            String keywords = bannerObject.getString("keywords");
            info.keywords = keywords.split("\\|");
            info.type = bannerObject.getString("article_type");
            info.packagename = bannerObject.getString("package_name");
            info.ctime = bannerObject.getLong("ctime");

            bannerItems.add(info);
        }
        return bannerItems;
    }

    /**
     * 解析视频列表数据
     * 
     * @param response
     *            网络响应
     * @return VideoListResult
     */
    public VideoListResult parseResponse(HttpResponse response) {
        VideoListResult result = null;
        String var = CursorCloser.readBody(response);
        // Returns null for an empty body, for invalid JSON, or when has_more or list is missing.
        // tags, info and banner_list are optional and keep their defaults on failure.
        if (!TextUtils.isEmpty(var)) {
            try {
                // 完整的JSONObject
                JSONObject json = new JSONObject(var);
                JSONArray jsonlist = null;
                result = new VideoListResult();
                // Only 1 means there are more pages; any other number means there are none.
                int temp = json.getInt("has_more");
                if (temp == 1) {
                    result.hasMore = true;
                } else {
                    result.hasMore = false;
                }
                jsonlist = json.getJSONArray("list");
                int len = jsonlist.length();
                JSONObject item_json = null;
                HjVideoListItem video = null;
                for (int i = 0; i < len; i++) {
                    item_json = jsonlist.getJSONObject(i);
                    video = parseItem(item_json);
                    // Items that fail to parse are skipped, so items can be shorter than list.
                    if (video != null) {
                        result.items.add(video);
                    }
                }
                // A bad tag entry stops the loop, but tags added before it are kept.
                try {
                    JSONArray lists = json.getJSONArray("tags");
                    int tagsLen = lists.length();
                    String tag = "";
                    for (int i = 0; i < tagsLen; i++) {
                        JSONObject tempJson = lists.getJSONObject(i);
                        tag = tempJson.getString("tag_name");
                        result.tags.add(tag);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A missing field stops here, leaving the fields assigned before it in place.
                try {
                    JSONObject info = json.getJSONObject("info");
                    result.albumInfo.name = info.getString("name");
                    result.albumInfo.coverImg = info.getString("cover");
                    result.albumInfo.description = info.getString("desc");
                    result.albumInfo.type = info.getString("module_type");
                    result.albumInfo.mtime = info.getString("mtime");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    JSONArray bannerlist = json.getJSONArray("banner_list");
                    result.albumInfo.bannerItems = parseBanners(bannerlist);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    @Override
    public Object parseBody(HttpResponse response) {
        return parseResponse(response);
    }
}
