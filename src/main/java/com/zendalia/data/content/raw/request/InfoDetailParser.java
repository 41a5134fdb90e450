/*
 * Turns a detail response body into an HjInfoDetail. parseBody, the ResponseParser hook, hands the
 * response to parseDetail. parseDetail reads the body text and takes the fields from the "info"
 * object. It splits the image list with parseImageList and the keywords on "|". If a "rec" array
 * is present, it builds one HjInfoListItem per entry. Any exception during parsing, and any body
 * without "info", yields null.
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
import org.json.JSONObject;

public class InfoDetailParser extends ResponseParser {

	/**
	 * Splits a bracketed, quoted list string by hand. Null input, or input of 2 characters or
	 * fewer, gives an empty list. Example: ["a.jpg","b.jpg"] loses its quotes to become
	 * [a.jpg,b.jpg], the brackets are cut off, and the loop yields a.jpg and b.jpg. Text after the
	 * last comma is always added, so a trailing comma gives an empty final entry.
	 */
	private static ArrayList<String> parseImageList(String res) {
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

	public HjInfoDetail parseDetail(HttpResponse response) {
		HjInfoDetail detail = null;
		String jsonRes = CursorCloser.readBody(response);
		if (!TextUtils.isEmpty(jsonRes)) {
			try {
				JSONObject json = new JSONObject(jsonRes);
				if (json.has("info")) {
					JSONObject jsonDetail = json.getJSONObject("info");
					detail = new HjInfoDetail();
					detail.approval_cnt = Integer.parseInt(jsonDetail
							.getString("approval_cnt"));
					// ctime is read as a string and multiplied by 1000, so "1500000000" becomes
					// 1500000000000.
					detail.ctime = Long.parseLong(jsonDetail.getString("ctime")) * 1000;
					detail.desc = jsonDetail.getString("desc");
					detail.source = jsonDetail.getString("source");
					detail.tag = jsonDetail.getString("type_tag");
					detail.title = jsonDetail.getString("title");
					detail.v_cnt = jsonDetail.getInt("v_cnt");
					detail.imgs = parseImageList(jsonDetail.getString("image_list"));
					detail.cover = jsonDetail.getString("cover");
					// The pipe is escaped because in a regex it would mean alternation; "a|b"
					// gives {"a","b"}.
					detail.keywords = jsonDetail.getString("keywords").split("\\|");
					if (json.has("rec")) {
						JSONArray jsonInfoArray = json.getJSONArray("rec");
						// imageRecItems stays unset when the response has no "rec" array.
						detail.imageRecItems = new ArrayList<HjInfoListItem>();
						int infoCount = jsonInfoArray.length();
						for (int i = 0; i < infoCount; i++) {
							JSONObject jsonInfo = jsonInfoArray.getJSONObject(i);
							HjInfoListItem info = new HjInfoListItem();
							info.title = jsonInfo.getString("title");
							info.cover = jsonInfo.getString("cover");
							info.id = jsonInfo.getString("id");
							detail.imageRecItems.add(info);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				// A missing key, a non-numeric count or a bad array entry all land here, so
				// callers get null rather than a partly filled detail.
				detail = null;
			}
		}
		return detail;
	}

	@Override
	public Object parseBody(HttpResponse response) {
		return parseDetail(response);
	}

}
