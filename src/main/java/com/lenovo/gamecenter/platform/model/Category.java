/*
 * Category model with several constructors for different sources: one takes a numeric id, code and
 * parent code, another name, code, icon and remark, and two take a name and category id with
 * either an icon path or a drawable resource. createFromJson fills the display fields from a JSON
 * object instead. The class also carries shared constants for category types, feature codes, a
 * page size and key strings whose names begin with EXTRA_.
 */
package com.lenovo.gamecenter.platform.model;

import org.json.JSONObject;

/**
 * Category实在体类
 * 
 */
public class Category {

	public static final int TYPE_CATEGORY_SPECAIL = 0;//特殊栏目
	public static final int TYPE_CATEGORY_COMMON = 1;//普通栏目
	public static final int TYPE_CATEGORY_SPECAIL_PUSH = 2;//推送栏目
	public static final int PAGE_LOAD_BASE_NUMBER = 12;

	public static final String TYPE_FEATURE_CATEGORY_TEST = "OTHER-3";
	public static final String TYPE_FEATURE_CATEGORY_BIG = "CATEGORY-11";
	public static final String TYPE_FEATURE_CATEGORY_CRACK = "CATEGORY-12";
	public static final String TYPE_FEATURE_CATEGORY_STREET = "CATEGORY-13";
    public static final String TYPE_FEATURE_CATEGORY_SPECIAL_HD = "CATEGORY-4"; //专题游戏
	public static final String TYPE_FEATURE_CATEGORY_COMMEN_NET= "10";

	public static final String EXTRA_CATEGORY_INDEX = "category_index";
	public static final String EXTRA_CATEGORY_ID_TYPE = "category_id_type";
	public static final String EXTRA_CATEGORY_IMG_PATH = "category_img_path";
	public static final String EXTRA_CATEGORY_AUTHOR_RECOMMEND = "category_author_recommend";
    public static final String EXTRA_CATEGORY_SOURCE = "category_source";
    public static final String EXTRA_CATEGORY_TITLE = "category_title";
    public static final String EXTRA_CATEGORY_CATEID = "category_cateid";
    public static final String EXTRA_CATEGORY_TYPE = "category_type";
    public static final String EXTRA_CATEGORY_SOURCE_FROM_HOME = "category_from_home";

    public int mId;
	public String mCode;
	public String mEnName;
	public String mName;
	public String mIconPath;
	public int mHasChild;
	public int iconRes;

	public String mRemark;
	public String mBanner;
	public int mIsBooked; //是否订阅
	/**
	 * Kept as text with a non-empty default, so it is not null unless a caller assigns null.
	 */
	public String mBookCount = "一万";//订阅量
	public String mFatherCode;
	/**
	 * Defaults to an empty string; only the CategoryId constructors and createFromJson assign it,
	 * so the other constructors leave it empty.
	 */
	public String mCategoryId = ""; //分类标识

	public Category() {
	}

	public Category(int id, String code, String enName, String name,
			String hotpath, int hasChild, String detail, String fatherCode) {
		mId = id;
		mCode = code;
		mEnName = enName;
		mName = name;
		mIconPath = hotpath;
		mHasChild = hasChild;
		mRemark = detail;
		mFatherCode = fatherCode;
	}

	public Category(String name,String code,String iconPath,String detail) {
		mName = name;
		mCode = code;
		mIconPath = iconPath;
		mRemark = detail;
	}
	
	/**
	 * Delegates to the icon-path constructor with a null path, then stores the drawable resource
	 * id, so mIconPath stays null for categories built this way.
	 */
	public Category(String name, String CategoryId,
			int iconRes) {
	    this(name, CategoryId, (String) null);
		this.iconRes = iconRes;
	}
	
	public Category(String name, String CategoryId,
			String iconPath) {
		mName = name;
		mCategoryId = CategoryId;
		mIconPath = iconPath;
	}

	@Override
	public String toString() {
		// Leaves out mBanner and iconRes.
		return "Category [mIsBooked=" + mIsBooked + ", mId=" + mId
				+ ", mCode=" + mCode + ", mEnName=" + mEnName + ", mName="
				+ mName + ", mIconPath=" + mIconPath + ", mHasChild="
				+ mHasChild + ", mRemark=" + mRemark + ", mBookCount="
				+ mBookCount + ", mFatherCode=" + mFatherCode
				+ ", mCategoryId=" + mCategoryId + "]";
	}

	/**
	 * 根据JSON创建分类对象
	 */
	public static Category createFromJson(JSONObject jobj) {
		// optString returns an empty string for a missing key instead of throwing, so absent
		// fields read as "" while mId, mCode and the other fields keep their defaults; jobj itself
		// must not be null.
		Category category = new Category();
		category.mName = jobj.optString("name");
		category.mIconPath = jobj.optString("icon");
		category.mRemark = jobj.optString("remark");
		category.mBanner = jobj.optString("banner");
		category.mCategoryId = jobj.optString("id");
		return category;
	}
}
