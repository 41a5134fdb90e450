/*
 * Describes one card on a home page: its type, how its image is shown, where it links, and the
 * banner, game or news lists it carries. The static constants give the numeric codes that
 * cardType, linkType and imageType are compared against. A Page holds these cards in order, and
 * every list field starts empty until a setter swaps in the parsed list.
 */
package com.lenovo.gamecenter.platform.parsejson.model.home;

import com.lenovo.gamecenter.platform.model.Banner;
import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.parsejson.model.index5.NewsInfo;

import java.util.ArrayList;

public class Card extends BaseInfo {
    /**
     * Codes 1 to 4 for cardType: banner, game group, banner with games, and news.
     */
    public static int CARD_TYPE_BANNER = 1;//卡片类型,Banner
    public static int CARD_TYPE_GAME = 2;//卡片类型,一组游戏
    public static int CARD_TYPE_BANNER_GAME = 3;//卡片类型,带banner的一组游戏
    /**
     * Code 4 marks a news card, whose items are read through getNewsList.
     */
    public static int CARD_TYPE_NEWS = 4;
    /**
     * Codes for linkType; 4 and 5 have no constant here, so a card with those values matches none
     * of these.
     */
    public static int CARD_LINK_TYPE_URL = 1;//链接类型,URL
    public static int CARD_LINK_TYPE_COMMON_CATEGORY = 2;//链接类型,普通分类
    public static int CARD_LINK_TYPE_CUSTOM_CATEGORY = 3;//链接类型,自定义分类
    public static int CARD_LINK_TYPE_LARGE_CATEGORY = 6;//链接类型,大分类
    public static int CARD_LINK_TYPE_SERVER_CATEGORY = 7;//链接类型,SERVER定义的分类
    /**
     * Code 8 is also defined as CARD_LINK_TYPE_GAME_COMMEN below.
     */
    public static int CARD_LINK_TYPE_GAME_ALL = 8;
    public static int CARD_LINK_TYPE_GAME_ALBUM = 9;//链接类型,专辑列表
    public static int CARD_LINK_TYPE_GAME_ALBUM_NATIVE = 10;//链接类型,本地

    /**
     * These two repeat the values of CARD_LINK_TYPE_GAME_ALL (8) and CARD_LINK_TYPE_LARGE_CATEGORY
     * (6). A check against either name matches the same cards, so changing one value without the
     * other splits them.
     */
    public static int CARD_LINK_TYPE_GAME_COMMEN =8;
    public static int CARD_LINK_TYPE_GAME_LARGE =6;

    /**
     * Codes 1 to 3 for imageType: image only, image with text, and image with icon.
     */
    public static int CARD_IMAGE_TYPE_ONLY_GAME = 1;//图片显示样式,纯概览
    public static int CARD_IMAGE_TYPE_TEXT_GAME = 2;//图片显示样式,带文字
    public static int CARD_IMAGE_TYPE_BANNER_GAME = 3;//图片显示样式,带图标

    public static int CARD_VERSION = 1;

    private int cardType;//卡片类型
    private int listType;//预留字段

    private String id;//卡片ID
    private String name;//卡片名称
    private String describe;//预留字段
    private int imageType;//图片显示样式,仅显示图片(1),图片文字(2),游戏图片(3)
    private String icon;//分类的ICON地址
    /**
     * Compared against the CARD_LINK_TYPE_* codes; linkContent holds the URL or category that the
     * code points at.
     */
    private int linkType;//链接类型
    private String linkContent;//链接内容

    /**
     * These three are stored as ints rather than booleans, so they are read as flags or counts.
     */
    private int showName;//是否显示名称
    private int showMore;//是否显示更多
    /**
     * Sets how many rows of games, or how many banners, to show; for example, 2 on a game card
     * means two rows of games.
     */
    private int showCount;//显示几行游戏(或显示几个Banner)
    private int chooseType;//选择类型,是大分类里的哪一个分类


    /**
     * All four lists start empty rather than null, so a card that has not been parsed still reads
     * as empty. Their setters store the caller's reference, so passing null brings back a null
     * list.
     */
    private ArrayList<Banner> bannerList = new ArrayList<Banner>();
    private ArrayList<GameItem> gameList = new ArrayList<GameItem>();
    private ArrayList<GameItem> bannergameList = new ArrayList<GameItem>();

    /**
     * Exposed through getNewsList and setNewsList rather than under its own name.
     */
    private ArrayList<NewsInfo> artileList = new ArrayList<NewsInfo>();

    public ArrayList<Banner> getBannerList() {
        return bannerList;
    }

    public int getCardType() {
        return cardType;
    }

    public int getChooseType() {
        return chooseType;
    }

    /**
     * The accessor is named Description, but it reads and writes the describe field.
     */
    public String getDescription() {
        return describe;
    }

    public ArrayList<GameItem> getGameList() {
        return gameList;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getImageType() {
        return imageType;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getListType() {
        return listType;
    }

    public String getName() {
        return name;
    }

    public ArrayList<NewsInfo> getNewsList() {
        return artileList;
    }


    public int getShowCount() {
        return showCount;
    }

    public int getShowMore() {
        return showMore;
    }

    public int getShowName() {
        return showName;
    }

    public void setBannerList(ArrayList<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }

    public void setDescription(String describe) {
        this.describe = describe;
    }

    public void setGameList(ArrayList<GameItem> gameList) {
        this.gameList = gameList;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setLinkContent(String linkContent) {
        this.linkContent = linkContent;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewsList(ArrayList<NewsInfo> artileList) {
        this.artileList = artileList;
    }


    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setShowMore(int showMore) {
        this.showMore = showMore;
    }

    public void setShowName(int showName) {
        this.showName = showName;
    }


}
