/*
 * Parses a module list response into a ContentPage, building one item per module with a detail URL
 * chosen by the module's type. The constructor stores the context in a static field, so the
 * context of the most recently built parser is used for all URL building. Every item field is
 * required, and a response without "list" returns null before any page is created.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;
import android.text.TextUtils;

import com.zendalia.common.ApiUrls;
import com.zendalia.common.CommonInfo;
import com.zendalia.common.CursorCloser;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjInfoListItem;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModuleListParser extends ResponseParser {
    /**
     * Shared by all instances and replaced on each construction; read only when appending page
     * parameters to detail URLs.
     */
    private static Context appContext;

    public ModuleListParser(Context context) {
        ModuleListParser.appContext = context;
    }

    // Strips quotes, backslashes and the enclosing brackets, then splits on commas.
    private static ArrayList<String> splitImages(String imageStr) {
        ArrayList<String> imgStrList = new ArrayList<String>();
        if (imageStr != null && imageStr.length() > 2) {
            String str = imageStr.replaceAll("\"", "").replaceAll("\\\\", "");

            str = str.substring(1, str.length() - 1);

            // Splitting a,b,c adds "a" and "b" at each comma, then "c" once no comma is left.
            int left = 0;
            int right = 0;
            while (right != -1) {
                right = str.indexOf(",", left);
                if (right != -1) {
                    imgStrList.add(str.substring(left, right));
                    left = right + 1;
                } else {
                    imgStrList.add(str.substring(left, str.length()));
                }
            }
        }
        return imgStrList;
    }

    public ContentPage parseResponse(HttpResponse response) {
        String str = CursorCloser.readBody(response);
        ContentPage hjList = null;
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject jList = new JSONObject(str);
                // Checked first, so a response lacking "list" returns null without reading
                // "has_more".
                if (!jList.has("list")) {

                    return null;
                } else {
                    hjList = new ContentPage();
                    // Any positive value counts as more pages, so 2 gives true as well as 1.
                    hjList.hasMore = jList.getInt("has_more") > 0 ? true : false;
                    JSONArray jListArray = jList.getJSONArray("list");
                    // Replaces whatever list ContentPage starts with by a fresh one.
                    hjList.items = new ArrayList<HjInfoListItem>();
                    for (int i = 0, j = jListArray.length(); i < j; i++) {
                        JSONObject sub = jListArray.getJSONObject(i);
                        HjInfoListItem item = new HjInfoListItem();
                        // ctime arrives as a string, and "1600000000" becomes 1600000000000 ms. A
                        // non-numeric string throws NumberFormatException, which the JSONException
                        // catch below does not handle.
                        item.ctime = Long.parseLong(sub.getString("ctime")) * 1000;
                        item.id = sub.getString("module_id");
                        item.type = sub.getString("module_type");
                        item.tag = sub.getString("type_tag");
                        item.source = sub.getString("source");
                        item.images = splitImages(sub.getString("thumb_image_list"));
                        item.title = sub.getString("title");

                        String tempUrl = "";
                        // "gallery" and "video" each have their own URL, and any other type uses
                        // the article URL. All of them are formatted with the module id and 0.
                        if (item.type.equals("gallery")) {
                            tempUrl = String.format(ApiUrls.GALLERY_BY_ID_URL, item.id, 0);
                        } else if (item.type.equals("video")) {
                            tempUrl = String.format(ApiUrls.VIDEO_BY_ID_URL, item.id, 0);
                        } else {
                            tempUrl = String.format(ApiUrls.ARTICLE_BY_ID_URL, item.id, 0);
                        }

                        item.detail_url = CommonInfo.getInstance(appContext).appendPageParams(tempUrl);
                        hjList.items.add(item);
                    }
                }

            } catch (JSONException e) {
                // hjList is reset here, so a failure partway returns null rather than a partial page.
                e.printStackTrace();
                hjList = null;
            }
        }
        return hjList;
    }

    @Override
    public Object parseBody(HttpResponse resp) {
        return parseResponse(resp);
    }
}
