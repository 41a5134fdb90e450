/*
 * Requests info items for several packages at once and turns the JSON reply into one
 * HjBatchInfoItem per package, each holding its parsed HjInfoItem list. The constructor joins the
 * package names, and createRequest hands them with the paging values to a BatchInfoTask. The
 * callbacks report the outcome to the listener given to setListener. All three callbacks call that
 * listener without a null check, so it has to be set before a response arrives.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.CursorCloser;
import com.zendalia.data.content.raw.base.BaseRequest;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjBatchInfoItem;
import com.zendalia.data.content.raw.info.HjInfoItem;
import com.zendalia.data.content.raw.listener.HjRequestBatchListListener;
import com.zendalia.network.NetTask;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BatchInfoListTask extends BaseRequest<ArrayList<HjBatchInfoItem>> {

	private Context context;
	private int pageIndex;
	private int pageSize;
	private String packageNames;
	private HjRequestBatchListListener<HjBatchInfoItem> listener;

	public BatchInfoListTask(Context context, int pageIndex, int pageSize,
			ArrayList<String> packageNames) {
		super();
		this.context = context;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		// Joins the names with commas and then drops the trailing one, so ["a", "b"] becomes "a,b"
		// and an empty list becomes an empty string; a null list throws in the loop.
		StringBuffer buffer = new StringBuffer();
		for (String pn : packageNames) {
			buffer.append(pn);
			buffer.append(",");
		}
		if (buffer.length() > 0 && buffer.charAt(buffer.length() - 1) == ',') {
			buffer.deleteCharAt(buffer.length() - 1);
		}
		this.packageNames = buffer.toString();
	}

	@Override
	protected NetTask createRequest() {
		// BatchInfoTask takes the size before the index, the reverse of this constructor's order.
		return new BatchInfoTask(context, pageSize, pageIndex, packageNames);
	}

	public void setListener(HjRequestBatchListListener<HjBatchInfoItem> listener) {
		this.listener = listener;
	}

	@Override
	protected ResponseParser createParser() {
		return null;
	}

	/**
	 * Each "list" entry holds a package name and its own nested "list" of info items. Any
	 * JSONException abandons the whole batch, and then the listener's onFailed is called.
	 */
	@Override
	public void onDataReceived(HttpResponse message) {
		String data = CursorCloser.readBody(message);
		try {
			JSONObject jo = new JSONObject(data);
			JSONArray ja = jo.getJSONArray("list");
			if (ja == null) {
				listener.onEmpty();
				return;
			}
			ArrayList<HjBatchInfoItem> _ret = new ArrayList<HjBatchInfoItem>();
			int len = ja.length();
			for (int i = 0; i < len; i++) {
				JSONObject item_jo = ja.getJSONObject(i);
				HjBatchInfoItem item = new HjBatchInfoItem();
				item.setPackage_name(item_jo.getString("package_name"));
				JSONArray item_ja = item_jo.getJSONArray("list");
				int item_len = item_ja.length();
				ArrayList<HjInfoItem> hjinfo_list = new ArrayList<HjInfoItem>();
				for (int j = 0; j < item_len; j++) {
					JSONObject childitemjo = item_ja.getJSONObject(j);
					HjInfoItem childHjInfoItem = new HjInfoItem();
					// ctime arrives as a string of seconds and is stored in milliseconds, so
					// "1400000000" becomes 1400000000000. A non-numeric value throws
					// NumberFormatException, which the JSONException catch below does not take.
					long ctime = Long.valueOf(childitemjo.getString("ctime"));
					childHjInfoItem.setCtime(ctime * 1000);
					childHjInfoItem.setGame_id(childitemjo.getString("game_id"));
					childHjInfoItem.setId(childitemjo.getString("id"));
					childHjInfoItem
							.setKeywords(childitemjo.getString("keywords"));
					childHjInfoItem.setTitle(childitemjo.getString("title"));
					childHjInfoItem.setSource(childitemjo.getString("source"));
					childHjInfoItem.setType_tag(childitemjo
							.getString("type_tag"));
					childHjInfoItem.setV_cnt(childitemjo.getString("v_cnt"));
					childHjInfoItem
							.setThumb_image_list(childitemjo
									.getString("thumb_image_list"));
					hjinfo_list.add(childHjInfoItem);
				}
				item.setList(hjinfo_list);
				_ret.add(item);
			}

			listener.onSuccess(_ret);
			return;

		} catch (JSONException e) {
			e.printStackTrace();
			listener.onFailed("onDataReceived");
		}

	}

	@Override
	public void onErrorReceived(HttpResponse message) {
		// The error body is not parsed; the listener gets only a tag naming the callback that
		// failed.
		listener.onFailed("onErrorReceived");
	}

	@Override
	public void onNetworkError() {

		listener.onFailed("onNetworkError");
	}

}
