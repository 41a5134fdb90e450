/*
 * Parses a JSON list response into a ContentPage holding only the more-pages flag and the items.
 * parseResponse requires "has_more" and "list" and passes each list entry to parseItem. Entries
 * that fail to parse are dropped, while JSON that does not parse or a missing required key makes
 * the whole result null. The flag fixed at construction decides whether parseItem reads the
 * package name. Nothing here sets a total count, tags or album info.
 */
package com.zendalia.data.content.raw.request;

import android.text.TextUtils;

import com.zendalia.common.CursorCloser;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjInfoListItem;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InfoListParser3 extends ResponseParser {
    /**
     * Per instance, set by the constructor.
     */
    private final boolean withPackageName;

    public InfoListParser3(boolean withPackageName) {
        this.withPackageName = withPackageName;
    }

    /**
     * The required keys are id, title, source, type_tag, thumb_image_list and ctime; if any is
     * missing the item becomes null and is skipped. Only v_cnt and package_name are optional.
     */
    private HjInfoListItem parseItem(JSONObject jItem) {
        HjInfoListItem item = new HjInfoListItem();
        try {
            item.id = jItem.getString("id");
            item.title = jItem.getString("title");
            item.source = jItem.getString("source");
            item.tag = jItem.getString("type_tag");
            // The package name is read only when the flag is false; when it is true the field
            // keeps its default.
            if (!withPackageName) {
                try {
                    item.package_name = jItem.getString("package_name");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            item.images = splitImages(jItem.getString("thumb_image_list"));
            try {
                item.vcnt = jItem.getLong("v_cnt");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Seconds to milliseconds: 1600000000 becomes 1600000000000.
            item.ctime = jItem.getLong("ctime") * 1000;
        } catch (JSONException e) {
            e.printStackTrace();
            item = null;
        }

        return item;
    }

    // Strips quotes, backslashes and the enclosing brackets, then splits on commas.
    private static ArrayList<String> splitImages(String imageStr) {
        ArrayList<String> imgStrList = new ArrayList<String>();
        // Null, "[]", or any string of two characters or fewer gives an empty list.
        if (imageStr != null && imageStr.length() > 2) {
            String str = imageStr.replaceAll("\"", "").replaceAll("\\\\", "");

            // After quotes and backslashes are removed, the first and last characters are taken as
            // brackets and dropped.
            str = str.substring(1, str.length() - 1);

            int left = 0;
            int right = 0;
            // Trace: [x,y,z] becomes x,y,z, which adds "x" and "y" at each comma and "z" once
            // indexOf returns -1.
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
                hjList = new ContentPage();
                // Exactly 1 means more pages; any other number means none.
                if (jList.getInt("has_more") == 1) {
                    hjList.hasMore = true;
                } else {
                    hjList.hasMore = false;
                }

                // A missing "list" throws to the catch below, which returns null.
                JSONArray jListArray = jList.getJSONArray("list");
                int count = jListArray.length();
                for (int i = 0; i < count; i++) {
                    JSONObject jItem = jListArray.getJSONObject(i);
                    HjInfoListItem item = parseItem(jItem);
                    if (item != null) {
                        hjList.items.add(item);
                    }
                }
            } catch (JSONException e) {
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
