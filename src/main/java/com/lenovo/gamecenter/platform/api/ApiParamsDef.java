/*
 * Holds the string constants used as request parameter keys, from device details such as screen
 * size, CPU, GPU and memory to paging, category, comment, gift and account fields. Each constant
 * is only its key text, and a constant's name can differ from the key it holds. Changing a value
 * changes the key used, while a name can be changed without affecting it.
 */
package com.lenovo.gamecenter.platform.api;

public class ApiParamsDef {

    /**
     * 设备IMEI号
     */
    public static final String DEV = "dev";

    /**
     * 厂商
     */
    public static final String BRAND = "brand";

    /**
     * 机型
     */
    public static final String MODEL = "model";

    /**
     * 屏幕宽
     */
    public static final String WIDTH = "width";

    /**
     * 屏幕高
     */
    public static final String HEIGHT = "height";

    /**
     * 屏幕密度
     */
    public static final String DENSITY = "density";

    /**
     * 屏幕像素点
     */
    public static final String DPI = "dpi";

    /**
     * CPU版本
     */
    public static final String CPU = "cpu";

    /**
     * GPU版本
     */
    public static final String GPU = "gpu";

    /**
     * 内存
     */
    public static final String RAM = "ram";

    /**
     * 渠道
     */
    public static final String CHANNEL = "channel";

    /**
     * CHANNEL_ID's key "channelId" is separate from CHANNEL's "channel"; the two are not
     * interchangeable.
     */
    public static final String CHANNEL_ID = "channelId";

    /**
     * 系统语言
     */
    public static final String LANG = "lang";

    /**
     * 操作系统
     */
    public static final String OS = "os";

    /**
     * 性能
     */
    public static final String PERF = "perf";

    /**
     * 总届次方
     */
    public static final String DM = "dm";
    
    /**
     * Mac地址
     */
    public static final String MAC = "mac";
    
    /**
     * E, S and T map to lower-case one-letter keys of the same letter.
     */
    public static final String E="e";
    public static final String S="s";
    
    public static final String T="t";
    /**
     * GRADE1 maps to "g", while GRADE further down maps to "grade"; they are different keys.
     */
    public static final String GRADE1="g";
    public static final String CG="cg";
    public static final String VI="vi";
    public static final String SI="si";
    public static final String PALG="palg";
    public static final String CARDID="cardid";
    /**
     * CV's key is "cardVersion", not "cv".
     */
    public static final String CV="cardVersion";

    /**
     * 机型型号
     */
    public static final String TYPE = "type";

    /**
     * 包命
     */
    public static final String PN = "pn";

    /**
     * 版本类型
     */
    public static final String VCS = "vcs";

    /**
     * 页码
     */
    public static final String ID = "id";

    /**
     * 类型ID
     */
    public static final String CATE_IDS = "cateids";

    /**
     * 推荐tagID
     */
    public static final String TAG_IDS = "tagids";
    

    /**
     * COMMENT_ID uses the short key "ci"; OC_ID further down uses the long key
     * "originalCommentId".
     */
    public static final String COMMENT_ID = "ci";
    public static final String PNS = "pns";
    public static final String PT = "pt";
    public static final String PAGEID="pageid";
    

    /**
     * CATEGORY_ID ("categoryId") is spelled differently from CATE_ID ("cateid") and CATE_IDS
     * ("cateids"). Keys are exact, case-sensitive text, so each constant must be used where its
     * own key is meant.
     */
    public static final String CATEGORY_ID="categoryId";
    public static final String GROUP_ID="groupId";
    /**
     * TAG_ID is the singular "tagid", beside TAG_IDS "tagids" and TAG "tag".
     */
    public static final String TAG_ID="tagid";
    public static final String ORDERBY="orderBy";
    public static final String PARENT_ID="parentId";
    public static final String VN="vn";
    public static final String VC="vc";
    public static final String CHOOSETYPE="choosetype";
    public static final String RT="rt";
    public static final String PA="pa";
    /**
     * LT's key is the full word "lastTime".
     */
    public static final String LT="lastTime";

	    /**
	     * appicon地址
	     */
	    public static final String LINKCONTENT = "linkcontent";

	    /**
	     * 推荐信息类型
	     */
	    public static final String LINKTYPE = "linktype";
	    
	    /**
	     * appid
	     */
	    public static final String GLIENT_ID = "clientid";
	    public static final String FROM="from";
	    public static final String GRADE="grade";
	    public static final String LENOVO_ID="lenovoId";
	    public static final String LENOVO_ID_NAME="lenovoIdName";
	    
	    public static final String APKMD4="apkMD4";
	    public static final String CODE="code";
	    public static final String BIZ_CODE="bizCode";
	    /**
	     * BIZ_ID's key is "bizIdentity", not "bizId".
	     */
	    public static final String BIZ_ID="bizIdentity";
	    
	    public static final String CONTENT="content";
	    public static final String C="c";
	    public static final String OC_ID="originalCommentId";
	    public static final String L="l";
	    
	    public static final String LOCAL="local";
	    
	    public static final String MSG_ID="msgId";
	    public static final String UID="uid";
	    
	    public static final String GIFT_ID="giftid";
	    /**
	     * EXPIRE's key is "expireDate".
	     */
	    public static final String EXPIRE="expireDate";
	    public static final String CATE_ID="cateid";
	    public static final String KEYWORD="keyword";
	    public static final String TAG="tag";
}
