/*
 * Turns a list response body into a ContentPage of HjInfoListItem entries. parseBody delegates to
 * parseList, which first reads the paging fields and then builds one item per "list" entry. Each
 * item gets its thumbnail list split with splitImages, its keywords split on "|", and a detail URL
 * built from its id. The context used for that URL is held in a static field, so every instance
 * uses the context passed to the most recent constructor.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;
import android.text.TextUtils;

import com.zendalia.common.CommonInfo;
import com.zendalia.common.CursorCloser;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjInfoListItem;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoListParser extends ResponseParser {
	/**
	 * Shared by all instances; each constructor call replaces it.
	 */
	private static Context appContext;
	
	public InfoListParser(Context context){
		appContext =  context;
	}

	/**
	 * Splits the same way as the detail parser: null, or input of 2 characters or fewer, gives an
	 * empty list, and ["x","y"] gives x and y.
	 */
	private static ArrayList<String> splitImages(String res) {
		ArrayList<String> images = new ArrayList<String>();
		if (res != null && res.length() > 2) {
			// 去掉引号和转义用的反斜杠
			res = res.replaceAll("\"", "").replaceAll("\\\\", "");
			// 去掉前后中括号
			String subString = res.substring(1, res.length() - 1);
			int offset = 0;
			int index = 0;
			while (index != -1) {
				index = subString.indexOf(",", offset);
				if (index != -1) {
					images.add(subString.substring(offset, index));
					offset = index + 1;
				} else {
					images.add(subString.substring(offset, subString.length()));
				}
			}

		}
		return images;
	}
	
	public ContentPage parseList(HttpResponse response){
		ContentPage root = null;
		String jsonRes = CursorCloser.readBody(response);
			if (!TextUtils.isEmpty(jsonRes)) {
				try {
					JSONObject json = new JSONObject(jsonRes);
					if (json.has("list")) {
						root = new ContentPage();
						root.totalCount = Long.parseLong(json.getString("total_cnt"));
						// Any positive has_more means more pages; 0 or a negative value means
						// none.
						root.hasMore = json.getInt("has_more") > 0 ? true : false;
						root.items = new ArrayList<HjInfoListItem>();
						JSONArray jsonInfos = json.getJSONArray("list");
						HjInfoListItem info;
						JSONObject jsonInfo;
						int infoCount = jsonInfos.length();
						for (int i = 0; i < infoCount; i++) {
							info = new HjInfoListItem();
							jsonInfo = jsonInfos.getJSONObject(i);
							info.title = jsonInfo.getString("title");
							info.images = splitImages(jsonInfo.getString("thumb_image_list"));
							info.id = jsonInfo.getString("id");
							// Multiplied by 1000, so "1500000000" becomes 1500000000000.
							info.ctime = Long.parseLong(jsonInfo
									.getString("ctime")) * 1000;
							info.approval_cnt = jsonInfo
									.getString("approval_cnt");
							info.tag = jsonInfo.getString("type_tag");
							info.vcnt = Long.parseLong(jsonInfo
									.getString("v_cnt"));
							info.source = jsonInfo.getString("source");
							info.cover = jsonInfo.getString("cover");
							info.keywords = jsonInfo.getString("keywords")
									.split("\\|");
							// The item id fills the first format argument and 0 the second; the
							// result then goes through appendPageParams of the CommonInfo instance
							// for appContext.
							String temp = String.format(com.zendalia.common.ApiUrls.GALLERY_BY_ID_URL, info.id, 0);
							
							info.detail_url = CommonInfo.getInstance(appContext).appendPageParams(temp);
							root.items.add(info);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					root = null;
				}

			}
		return root;
	}

	@Override
	public Object parseBody(HttpResponse response) {
		return parseList(response);
	}
	
	

}
