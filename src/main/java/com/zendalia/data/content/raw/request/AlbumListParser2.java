/*
 * Turns a JSON album response into a ContentPage. parseResponse reads the page flags, the tags and
 * the "info" block with its banners, then hands each "list" entry to parseItem. parseItem picks
 * the kind of detail URL from the album type read out of "info", so "info" has to be parsed before
 * the items. The constructor stores the context in a static field that parseItem uses, so the last
 * parser constructed supplies the context for all of them. Most fields are optional and caught one
 * by one; a missing "has_more" or "list", or JSON that does not parse, makes the whole result
 * null.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;
import android.text.TextUtils;

import com.zendalia.common.ApiUrls;
import com.zendalia.common.CommonInfo;
import com.zendalia.common.CursorCloser;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjAlbumBannerItem;
import com.zendalia.data.content.raw.info.HjInfoListItem;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AlbumListParser2 extends ResponseParser {
    /**
     * Static, so each new instance overwrites it; parseItem reads it when appending page
     * parameters to the detail URL.
     */
    private static Context appContext;

    public AlbumListParser2(Context context) {
        AlbumListParser2.appContext = context;
    }

    /**
     * Only "id" is required: a missing id throws JSONException to the outer catch, the item
     * becomes null, and parseResponse skips it. Each other field sits in its own try, so a missing
     * or mistyped value leaves that field at its default and parsing goes on.
     */
    private static HjInfoListItem parseItem(ContentPage hjList, JSONObject jItem) {
        HjInfoListItem item = new HjInfoListItem();
        try {
            item.id = jItem.getString("id");
            try {
                item.title = jItem.getString("title");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                item.source = jItem.getString("source");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                item.images = splitImages(jItem.getString("thumb_image_list"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                item.tag = jItem.getString("type_tag");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String keywords = jItem.getString("keywords");
                // The pipe is escaped because split takes a regex; "a|b|c" gives ["a", "b", "c"].
                item.keywords = keywords.split("\\|");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                item.vcnt = jItem.getLong("v_cnt");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                item.package_name = jItem.getString("package_name");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                item.article_type = jItem.getString("article_type");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                item.refined = jItem.getString("refined");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                item.edited = jItem.getString("edited");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                item.hot = jItem.getString("hot");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Converts seconds to milliseconds, e.g. 1500000000 becomes 1500000000000.
                item.ctime = jItem.getLong("ctime") * 1000;
            } catch (Exception e) {
                e.printStackTrace();
            }

            String tempUrl = "";
            // An album type of "gallery" picks the gallery URL; any other non-empty type, and an
            // empty or null type, picks the article URL. Both templates get the item id and 0.
            if (!TextUtils.isEmpty(hjList.albumInfo.type)) {
                if (hjList.albumInfo.type.equals("gallery")) {
                    tempUrl = String.format(ApiUrls.GALLERY_BY_ID_URL, item.id, 0);
                } else {
                    tempUrl = String.format(ApiUrls.ARTICLE_BY_ID_URL, item.id, 0);
                }
            } else {
                tempUrl = String.format(ApiUrls.ARTICLE_BY_ID_URL, item.id, 0);
            }
            item.detail_url = CommonInfo.getInstance(appContext).appendPageParams(tempUrl);
        } catch (JSONException e) {
            e.printStackTrace();
            item = null;
        }

        return item;
    }

    // Strips quotes, backslashes and the enclosing brackets, then splits on commas.
    private static ArrayList<String> splitImages(String imageStr) {
        ArrayList<String> imgStrList = new ArrayList<String>();
        // Null, or any string of two characters or fewer such as "[]", gives an empty list.
        if (imageStr != null && imageStr.length() > 2) {
            String str = imageStr.replaceAll("\"", "").replaceAll("\\\\", "");

            // Drops the first and last characters, which are taken to be the brackets.
            str = str.substring(1, str.length() - 1);

            int left = 0;
            int right = 0;
            // Trace: ["a.jpg","b.jpg"] loses its quotes to [a.jpg,b.jpg], then its brackets to
            // a.jpg,b.jpg. The first pass adds "a.jpg" at the comma, the second finds no comma and
            // adds "b.jpg", and the loop ends on right == -1.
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

    /**
     * Every banner key is required: one missing key throws out of the method and loses all
     * banners. parseResponse catches it and leaves bannerItems unset. ctime is stored as read,
     * without scaling.
     */
    private static ArrayList<HjAlbumBannerItem> parseBanners(JSONArray bannerList) throws JSONException {
        ArrayList<HjAlbumBannerItem> hjAlbumBannerItem = new ArrayList<HjAlbumBannerItem>();
        int count = bannerList.length();
        for (int i = 0; i < count; i++) {
            JSONObject jAlbumBannerTemp = bannerList.getJSONObject(i);
            HjAlbumBannerItem temp = new HjAlbumBannerItem();
            temp.id = jAlbumBannerTemp.getString("id");
            temp.title = jAlbumBannerTemp.getString("title");
            String bannerimg = jAlbumBannerTemp.getString("banner");
            temp.bannerimg = bannerimg;
            temp.source = jAlbumBannerTemp.getString("source");
            temp.thumb_img = splitImages(jAlbumBannerTemp.getString("thumb_image_list"));
            temp.tag = jAlbumBannerTemp.getString("type_tag");
            String keywords = jAlbumBannerTemp.getString("keywords");
            temp.keywords = keywords.split("\\|");
            temp.type = jAlbumBannerTemp.getString("article_type");
            temp.packagename = jAlbumBannerTemp.getString("package_name");
            temp.ctime = jAlbumBannerTemp.getLong("ctime");
            hjAlbumBannerItem.add(temp);
        }
        return hjAlbumBannerItem;
    }

    public ContentPage parseResponse(HttpResponse response) {
        // An empty or null body skips parsing and returns null.
        String str = CursorCloser.readBody(response);
        ContentPage hjList = null;
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject jList = new JSONObject(str);
                hjList = new ContentPage();
                // Only a value of exactly 1 means more pages; 0 and 2 both give false. A missing
                // or non-numeric "has_more" throws, and the whole result becomes null.
                if (jList.getInt("has_more") == 1) {
                    hjList.hasMore = true;
                } else {
                    hjList.hasMore = false;
                }
                try {
                    hjList.totalCount = jList.getLong("total_cnt");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // A bad tag entry stops the loop, but the tags added before it stay in the
                    // list.
                    JSONArray jTagsArray = jList.getJSONArray("tags");
                    int count = jTagsArray.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject jTagTemp = jTagsArray.getJSONObject(i);
                        String tagname = jTagTemp.getString("tag_name");
                        hjList.tags.add(tagname);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Fields are set in order, so a missing "desc" leaves name and cover set and
                    // the later fields unset. Banners are only tried after all five info fields
                    // succeed.
                    JSONObject jInfo = jList.getJSONObject("info");
                    hjList.albumInfo.name = jInfo.getString("name");
                    hjList.albumInfo.coverImg = jInfo.getString("cover");
                    hjList.albumInfo.description = jInfo.getString("desc");
                    hjList.albumInfo.type = jInfo.getString("module_type");
                    hjList.albumInfo.mtime = jInfo.getString("mtime");
                    try {
                        hjList.albumInfo.bannerItems = parseBanners(jList.getJSONArray("banner_list"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unlike the blocks above, "list" is required: if it is absent the JSONException
                // reaches the outer catch and null is returned.
                JSONArray jListArray = jList.getJSONArray("list");
                int count = jListArray.length();
                for (int i = 0; i < count; i++) {
                    JSONObject jItem = jListArray.getJSONObject(i);
                    HjInfoListItem item = parseItem(hjList, jItem);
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
