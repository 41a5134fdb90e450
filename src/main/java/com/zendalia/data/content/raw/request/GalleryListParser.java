/*
 * Parses a gallery or article list reply into a GalleryListResult holding paging flags, total
 * count, tags, album info with its banners, and the list items. parseResponse reads the album info
 * before the list because parseGalleryItem uses albumInfo.type to choose each item's detail URL.
 * The Context given to the constructor is stored in a static field that parseGalleryItem reads
 * when it builds that URL. So a parser must be constructed before any parsing, and the Context
 * from the most recently constructed instance is the one every instance uses.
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

/**
 * 网络请求,解析,通用图片列表数据
 */
class GalleryListParser extends ResponseParser {
	/**
	 * Shared by all instances and overwritten by each constructor call.
	 */
	private static Context appContext = null;

	/**
	 * 针对一张图片
	 */
	private static HjInfoListItem parseGalleryItem(
			GalleryListResult gallerypage, JSONObject obj) {
		// Only "id" is required. Each other field is read inside its own try, so a missing or
		// mistyped key leaves that field at its default. A missing id makes the method return
		// null, and the caller then skips the item.
		HjInfoListItem item = new HjInfoListItem();
		try {

			item.id = obj.getString("id");
			try {
				item.title = obj.getString("title");
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// 来源网站
				item.source = obj.getString("source");
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// 平滑缩略图
				item.images = splitImages(obj.getString("thumb_image_list"));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// 文章标签
				item.tag = obj.getString("type_tag");
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// 关键词列表
				item.keywords = obj.getString("keywords").split("\\|");
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// 访问量
				item.vcnt = obj.getLong("v_cnt");
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// 包名
				item.package_name = obj.getString("package_name");
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// 游戏id，逗号分隔
				item.game_id = obj.getString("game_id");
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// 游戏中文名，逗号分隔
				item.game_name = obj.getString("game_name");
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// 图集类型列表
				item.article_type = obj.getString("article_type");
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// 是否为推荐  精品 （是：1；否：0）
				item.refined = obj.getString("refined");
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				 // 是否为已编辑（是：1；否：0）
				item.edited = obj.getString("edited");
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				 // 是否为热点（是：1；否：0）
				item.hot = obj.getString("hot");
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				 // 创建时间  (Unix时间戳)  --- 秒
				item.ctime = obj.getLong("ctime") * 1000;
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				 // 封面  高清封面  = 1   普通封面 = 0
				item.cover = obj.getString("cover");
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				 // 是否是图组列表 （是：1；否：0）
				item.is_list = obj.getString("is_list");
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				 // 所属模块类型
				item.module_type = obj.getString("module_type");
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				 // 所属模块id
				item.module_id = obj.getString("module_id");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				 // 文章数量
				item.item_cnt = obj.getString("item_cnt");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				 // 所属专辑、分类描述
				item.desc = obj.getString("desc");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				 // 所属专辑、分类名字
				item.title = obj.getString("name");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			String tmp;
			// Only an album type of exactly "gallery" selects the gallery detail URL; any other
			// type, or no type, uses the article URL. The second format argument is always 0.
			if (!TextUtils.isEmpty(gallerypage.albumInfo.type)) {
				if (gallerypage.albumInfo.type.equals("gallery")) {
					tmp = String.format(ApiUrls.GALLERY_BY_ID_URL, item.id,
							0);
				} else {
					tmp = String.format(ApiUrls.ARTICLE_BY_ID_URL, item.id,
							0);
				}
			} else {
				tmp = String.format(ApiUrls.ARTICLE_BY_ID_URL, item.id,
						0);
			}
			// Reads the static appContext, so a parser must have been constructed before this
			// runs.
			item.detail_url = CommonInfo.getInstance(appContext).appendPageParams(tmp);
		} catch (JSONException e) {
			e.printStackTrace();
			item = null;
		}

		return item;
	}

	public GalleryListParser(Context context) {
		appContext = context;
	}

	// 把图片路径字符串,切割出来,返回图片列表
	private static ArrayList<String> splitImages(String str) {
		ArrayList<String> ret = new ArrayList<String>();

		// A string of two characters or fewer, such as "[]", gives an empty list.
		if (str != null && str.length() > 2) {
			// Strips the quotes and backslashes, then the outer brackets; e.g. ["a.jpg","b.jpg"]
			// becomes a.jpg,b.jpg, which the loop below splits into a.jpg and b.jpg.
			str = str.replaceAll("\"", "").replaceAll("\\\\", "");
			str = str.substring(1, str.length() - 1);

			int start = 0;
			int pos = 0;
			// Each pass takes the text up to the next comma and resumes after it. When no comma is
			// left, the rest of the string is added as the last entry, and the pos of -1 ends the
			// loop.
			while (pos != -1) {
				pos = str.indexOf(",", start);
				if (pos != -1) {
					// 找到一个
					String s = str.substring(start, pos);
					ret.add(s);
					start = pos + 1;
				} else {
					// 最后一个了
					String s = str.substring(start, str.length());
					ret.add(s);
				}
			}
		}
		return ret;
	}

	/**
	 * 解析专辑的banner列表
	 */
	private static ArrayList<HjAlbumBannerItem> parseBannerList(JSONArray array)
			throws JSONException {
		// Every field is required: one missing key throws out of the whole method, and the caller
		// then leaves bannerItems as it was. ctime is stored as given, without scaling.
		ArrayList<HjAlbumBannerItem> list = new ArrayList<HjAlbumBannerItem>();
		// 解析
		int len = array.length();
		for (int i = 0; i < len; ++i) {
			JSONObject tmp = array.getJSONObject(i);
			HjAlbumBannerItem item = new HjAlbumBannerItem();
			item.id = tmp.getString("id");
			item.title = tmp.getString("title");
			item.bannerimg = tmp.getString("banner");
			item.source = tmp.getString("source");
			item.thumb_img = splitImages(tmp
					.getString("thumb_image_list"));
			item.tag = tmp.getString("type_tag");
			item.keywords = tmp.getString("keywords").split(
					"\\|");
			item.type = tmp.getString("article_type");
			item.packagename = tmp.getString("package_name");
			item.ctime = tmp.getLong("ctime");
			list.add(item);
		}

		return list;
	}

	/**
	 * 解析回来的图片列表数据
	 */
	public GalleryListResult parseResponse(HttpResponse message) {
		GalleryListResult page = null;
		String str = CursorCloser.readBody(message);
		// An empty body returns null. A reply that is not JSON, or that lacks has_more or list,
		// also ends as null through the catch below.
		if (TextUtils.isEmpty(str)) {
			return page;
		}

		try {
			JSONObject obj = new JSONObject(str);
			page = new GalleryListResult();
			// A value of 1 means more pages exist; any other number means there are none.
			int has_more = obj.getInt("has_more");
			if (has_more == 1) {
				page.hasMore = true;
			} else {
				page.hasMore = false;
			}

			// total_cnt, tags and info are optional: each failure is logged and parsing continues.
			try {
				page.totalCount = obj.getLong("total_cnt");
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// 标签
				JSONArray array = obj.getJSONArray("tags");
				int lenn = array.length();
				String s = null;
				for (int i = 0; i < lenn; ++i) {
					JSONObject tmp = array.getJSONObject(i);
					s = tmp.getString("tag_name");
					page.tags.add(s);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// 专辑、分类信息
				JSONObject albumInfo = obj.getJSONObject("info");
				page.albumInfo.name = albumInfo.getString("name");
				page.albumInfo.coverImg = albumInfo.getString("cover");
				page.albumInfo.description = albumInfo.getString("desc");
				page.albumInfo.type = albumInfo.getString("module_type");
				page.albumInfo.mtime = albumInfo.getString("mtime");

				try {
					JSONArray array = obj.getJSONArray("banner_list");
					page.albumInfo.bannerItems = parseBannerList(array);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// 列表
			JSONArray array = obj.getJSONArray("list");
			int len = array.length();
			for (int i = 0; i < len; ++i) {
				HjInfoListItem item = parseGalleryItem(page,
						array.getJSONObject(i));
				if (item != null) {
					page.items.add(item);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			page = null;
		}

		return page;
	}

	@Override
	public Object parseBody(HttpResponse message) {
		return parseResponse(message);
	}

}
