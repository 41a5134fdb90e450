/*
 * Part of the stand-in server (see StubServer): the game-center API (ApiConstants' /business/*.action paths under
 * gamecenter.server.debug, the app-store hosts of BASE_LENOVOMM and its comment service), answered from the
 * catalogue in the JSON shapes that the app's parsers read (BaseUtils.parajsondata and the models of
 * platform.parsejson.model: keys are their setter names). Lists are filtered and paged by the request
 * ("s" = offset, "t" = count; "endpage" 1 while more follow, 0 on the last page); comments, feedback,
 * likes and the gift codes handed out are kept in memory while the server runs.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class GameCenterRoutes {

    /** The ranks: type, name and catalogue order; the home tabs and cards use the same orders. */
    static final String[][] RANKS = {{"1", "Most downloaded", "downloads"}, {"2", "Best rated", "rating"}, {"3", "Newest", "newest"}};

    /** Comments posted, per game (bizIdentity), oldest first. */
    private static final Map<String, List<JSONObject>> COMMENTS = new HashMap<>();
    private static final List<JSONObject> FEEDBACKS = new ArrayList<>();
    /** Gift codes handed out, per gift package id. */
    private static final Map<String, List<String[]>> CODES = new HashMap<>();
    private static int nextCommentId = 1;

    private GameCenterRoutes() {
    }

    static void register() {
        // home: tabs, pages of cards, the lists behind tabs and cards
        StubServer.route("/business/page!getPage.action", GameCenterRoutes::page);
        StubServer.route("/business/index5!get.action", GameCenterRoutes::index5);
        StubServer.route("/business/index!get.action", GameCenterRoutes::index);
        StubServer.route("/business/app_category6!getAlbumCategoryById.action", GameCenterRoutes::album);
        StubServer.route("/business/card!getAppList.action", r -> list(r, Catalogue.ordered(r.param("cardid", ""))));
        StubServer.route("/business/client_setting!getProperty.action", r -> StubServer.Response.json("[]"));
        // HomePageAdvert: no advert and a splash with no image
        StubServer.route("/business/advert!get.action", r -> StubServer.Response.json("{\"splash\":{\"image\":\"\",\"showTime\":0}}"));
        StubServer.route("/business/app_super_script!getSuperScripts.action", r -> StubServer.Response.json("[]"));
        StubServer.route("/business/html_game!getList.action", GameCenterRoutes::htmlGames);
        StubServer.route(".html", GameCenterRoutes::play);
        StubServer.route("/business/large_app!getLargeApps.action", r -> list(r, Catalogue.ordered("large")));
        StubServer.route("/business/large_app!getDownloadApp.action", GameCenterRoutes::downloadAddress);
        StubServer.route("/business/app_category!getNewApp.action", r -> list(r, Catalogue.ordered("newest")));
        StubServer.route("/business/app_category!getNewArrival.action", r -> list(r, Catalogue.ordered("newest")));
        StubServer.route("/business/app_category!getTest.action", r -> list(r, Catalogue.ordered("newest")));
        StubServer.route("/business/app_category!getOnekeyDown.action", r -> array(Catalogue.ordered("downloads")));
        StubServer.route("/business/app!getMostUser.action", r -> mostUsed(r, Catalogue.ordered("downloads")));
        StubServer.route("/business/app!getMostTime.action", r -> mostUsed(r, Catalogue.ordered("rating")));
        StubServer.route("/business/app!getNewest.action", r -> list(r, Catalogue.ordered("newest")));
        StubServer.route("/business/app!getNetwork.action", r -> list(r, Catalogue.ordered("downloads")));
        StubServer.route("/business/app!magDown.action", r -> list(r, Catalogue.ordered("downloads")));
        StubServer.route("/business/app_category!getHD.action", r -> list(r, Catalogue.ordered("size")));
        StubServer.route("/business/app_category!getCrack.action", r -> list(r, new ArrayList<>()));
        StubServer.route("/business/app!guessULove.action", r -> list(r, Catalogue.ordered("rating")));
        // categories, tags and ranks
        StubServer.route("/business/category6!getCommon.action", r -> categories(false));
        StubServer.route("/business/category!getCommon.action", r -> categories(false));
        StubServer.route("/business/category!getPhoneType.action", r -> categories(false));
        StubServer.route("/third/category!getPhoneType.action", r -> categories(false));
        StubServer.route("/business/category!getSpecial.action", r -> categories(true));
        StubServer.route("/business/category!getBestAlbum.action", r -> albums());
        StubServer.route("/business/category!getDeveloper.action", r -> albums());
        StubServer.route("/business/page_block!getBlockList.action", r -> categories(false));
        StubServer.route("/business/app_category!getAppByCateId.action", r -> list(r, Catalogue.inCategory(r.param("cateid", null))));
        StubServer.route("/business/app!getAppByCategory.action", r -> list(r, Catalogue.inCategory(r.param("cateid", null))));
        StubServer.route("/business/app6!getAppByCategory.action", r -> list(r, Catalogue.inCategory(r.param("cateid", null))));
        StubServer.route("/business/category_tag!getApps.action", r -> list(r, Catalogue.inCategory(r.param("cateid", null))));
        StubServer.route("/business/web_app!getAppsByCategory.action", r -> list(r, Catalogue.inCategory(r.param("cateid", null))));
        StubServer.route("/business/page_block!getAppList.action", r -> list(r, Catalogue.inCategory(r.param("categoryId", null))));
        StubServer.route("/business/app_tag!getApps.action", r -> list(r, Catalogue.search(r.param("tag", ""))));
        StubServer.route("/business/app_category!weeklyRecommend.action", r -> list(r, Catalogue.inCategory(r.param("cateid", null))));
        StubServer.route("/business/weekly_list!getList.action", GameCenterRoutes::rank);
        // detail, related games, gifts, strategies, videos, activities, likes
        StubServer.route("/business/app!getAppDetail5.action", GameCenterRoutes::detail5);
        StubServer.route("/business/app!getAppDetail.action", r -> found(game(r.param("pn", ""))));
        StubServer.route("/business/app_category!getRelatedApps.action", r -> array(related(r.param("pn", ""))));
        StubServer.route("/business/app_category!recByApp.action", r -> array(related(r.param("pns", ""))));
        StubServer.route("/business/app!getApps.action", r -> array(byPackages(r.param("pns", ""))));
        StubServer.route("/business/app!findGames.action", GameCenterRoutes::findGames);
        StubServer.route("/business/app!getVersionCodes.action", GameCenterRoutes::versionCodes);
        StubServer.route("/business/gift_bag!getAppGift5.action", r -> withApp(r, "giftBags", giftBags(r)));
        StubServer.route("/business/gift_bag!getAppGift.action", r -> StubServer.Response.json("[]"));
        StubServer.route("/business/gift_bag!getGiftBag.action", GameCenterRoutes::fetchGift);
        StubServer.route("/business/web_app!getGiftBagList.action", r -> StubServer.Response.json("[]"));
        StubServer.route("/business/app_article!getStrategyList5.action", r -> withApp(r, "datalist", new JSONArray()));
        StubServer.route("/business/app_article!getVideoList5.action", r -> withApp(r, "datalist", videos(r.param("pn", ""))));
        StubServer.route("/business/app_article!getActivityList5.action", r -> withApp(r, "datalist", new JSONArray()));
        StubServer.route("/business/app_article!getStrategyList.action", r -> StubServer.Response.json("[]"));
        StubServer.route("/business/app_article!getVideoList2.action", r -> StubServer.Response.json(videos(r.param("pn", "")).toJSONString()));
        StubServer.route("/business/app_activity!getActivities.action", r -> StubServer.Response.json("[]"));
        StubServer.route("/business/app_activity!getAppActivities.action", r -> StubServer.Response.json("[]"));
        StubServer.route("/business/app_assistant!getGameAssistant.action", GameCenterRoutes::assistant);
        StubServer.route("/business/app_article!getStrategyAndBbsInfo.action", r -> StubServer.Response.json("{}"));
        // 1 while the content host has articles for the game named (pn), or for any game when none is named
        // (the detail screen then loads a game's strategies from it)
        StubServer.route("/wanka!getArticleStatus.action", r -> StubServer.Response.json("{\"articleStatus\":"
                + (ContentRoutes.articles(r.param("pn", null), 0).isEmpty() ? 0 : 1) + "}"));
        StubServer.route("/3g_interface.php", r -> StubServer.Response.json("{}"));
        StubServer.route("/business/app!saveEnjoy.action", r -> status("success"));
        StubServer.route("/business/app!saveDisenjoy.action", r -> status("success"));
        StubServer.route("/business/app!saveAskStrategy.action", r -> status("success"));
        StubServer.route("/business/app!cancelStrategy.action", r -> status("success"));
        // search
        StubServer.route("/business/search!execute.action", GameCenterRoutes::search);
        StubServer.route("/business/search!getSuggest.action", GameCenterRoutes::suggest);
        StubServer.route("/business/hot_search_words!getHotSearchWords.action", r -> names(hotWords()));
        StubServer.route("/business/hotwords!getList.action", r -> names(hotWords()));
        // feedback, messages, push, version checks, downloads
        StubServer.route("/business/feedback!save.action", GameCenterRoutes::saveFeedback);
        StubServer.route("/business/leave_message!save.action", GameCenterRoutes::saveFeedback);
        StubServer.route("/business/feedback!getFeedbacks.action", GameCenterRoutes::feedbacks);
        StubServer.route("/business/remaind!getRemainder.action", GameCenterRoutes::remainder);
        StubServer.route("/business/message!getMessage1.action", r -> StubServer.Response.json(
                "{\"notificationList\":[],\"settingList\":[]}"));
        StubServer.route("/business/message!saveMsgRecord.action", r -> status("success"));
        StubServer.route("/business/message!registerPt.action", r -> status("success"));
        StubServer.route("/business/app_lost!getPushReminder.action", GameCenterRoutes::pushReminder);
        StubServer.route("/business/download_record!recordDownload.action", r -> status("success"));
        StubServer.route("/business/html_game!addClickCount.action", r -> commentResult(true, ""));
        StubServer.route("/business/server_config!getList.action", r -> StubServer.Response.json("[]"));
        StubServer.route("/business/device_adaption!getPerformance.action", r -> StubServer.Response.json("{\"pa\":1,\"performance\":\"\"}"));
        StubServer.route("/business/update!isUpdate.action", r -> StubServer.Response.json("{}"));
        StubServer.route("/business/desktop!getProperty.action", r -> StubServer.Response.json("{}"));
        StubServer.route("/business/end_page!getInfo.action", r -> StubServer.Response.json("{}"));
        StubServer.route("/business/app!fromLestore.action", r -> StubServer.Response.json("{}"));
        StubServer.route("/business/app_adaption!getRecommend.action", r -> array(Catalogue.ordered("downloads")));
        StubServer.route("/business/app_adaption!getDesktopFolder", r -> array(Catalogue.ordered("downloads")));
        StubServer.route("/business/app_adaption!myGames.action", r -> array(new ArrayList<>()));
        StubServer.route("/business/favourite!favourite.action", r -> status("success"));
        StubServer.route("/gw/package/checkversionnew.json", r -> StubServer.Response.json("{}"));
        // app store: upgrades, download addresses, third-party list, comments
        StubServer.route("/ams/api/register", r -> StubServer.Response.json("{\"clientid\":\"" + java.util.UUID.randomUUID()
                + "\",\"pa\":\"" + md5(r.param("imei", r.param("dev", "")).getBytes(StandardCharsets.UTF_8)) + "\"}"));
        StubServer.route("/ams/api/queryupgradeSmart.do", GameCenterRoutes::upgrades);
        StubServer.route("/ams/api/applist4thirdparty", r -> list(r, Catalogue.ordered("downloads")));
        StubServer.route("/ams/3.0/appdownaddress.do", GameCenterRoutes::downloadAddress);
        StubServer.route("/ams/api/appdownaddressSmart.do", GameCenterRoutes::downloadAddress);
        StubServer.route("/comment/api/commentlist", GameCenterRoutes::comments);
        StubServer.route("/comment/api/addcomment", GameCenterRoutes::addComment);
        StubServer.route("/comment/api/addreview", GameCenterRoutes::addComment);
        StubServer.route("/ams/3.0/addreview.do", GameCenterRoutes::addComment);
    }

    // ---- shapes -------------------------------------------------------------------------------

    static String icon(JSONObject game) {
        return StubServer.base() + "/img/icon/" + game.getString("packageName") + ".png";
    }

    static String shot(JSONObject game, int n) {
        return StubServer.base() + "/img/shot/" + game.getString("packageName") + "-" + n + ".jpg";
    }

    /** A game as GameItem (and its kin SearchGameItemInfo, CustomTagCategoryInfonew) reads it. */
    static JSONObject gameItem(JSONObject g) throws IOException {
        JSONObject item = new JSONObject(true);
        item.put("packageName", g.getString("packageName"));
        item.put("name", g.getString("name"));
        item.put("icon", icon(g));
        item.put("versioncode", g.getIntValue("versionCode"));
        item.put("version", g.getString("versionName"));
        item.put("size", Routes.apkBytes(g.getString("packageName")).length);
        item.put("downloadCount", g.getString("downloads"));
        item.put("averageStar", g.getFloatValue("rating"));
        item.put("categoryName", g.getString("categoryName"));
        item.put("shortDesc", g.getString("description"));
        // the app's models read 2 as a large game (the catalogue's gameType 10, downloaded as an .xpk)
        item.put("gameType", g.getIntValue("gameType") == 10 ? 2 : g.getIntValue("gameType"));
        item.put("snapList", shot(g, 1) + "," + shot(g, 2));
        item.put("description", g.getString("description"));
        item.put("publishDate", Catalogue.publishTime(g));
        return item;
    }

    /** A game as the detail model platform.model.Game reads it. */
    static JSONObject game(JSONObject g) throws IOException {
        if (g == null) {
            return null;
        }
        JSONObject app = gameItem(g);
        app.remove("icon");
        app.put("iconAddr", icon(g));
        app.put("categoryId", g.getString("categoryId"));
        app.put("fSnapList", app.getString("snapList"));
        app.put("realDownCount", g.getString("downloads"));
        app.put("commentsNum", String.valueOf(comments(g.getString("packageName")).size()));
        app.put("developerId", g.getString("developer"));
        app.put("apkMd5", md5(Routes.apkBytes(g.getString("packageName"))));
        app.put("isFree", "1");
        app.put("ispay", "0");
        app.put("noAd", "1");
        app.put("hasGift", g.containsKey("gifts") ? "1" : "0");
        app.put("hasStrategy", ContentRoutes.articles(g.getString("packageName"), 2).isEmpty() ? "0" : "1");
        app.put("tags", g.getString("categoryName"));
        app.put("recommends", items(related(g.getString("packageName"))));
        return app;
    }

    static JSONObject game(String packageName) throws IOException {
        return game(Catalogue.byPackage(packageName));
    }

    static JSONArray items(List<JSONObject> games) throws IOException {
        JSONArray out = new JSONArray();
        for (JSONObject g : games) {
            out.add(gameItem(g));
        }
        return out;
    }

    static StubServer.Response array(List<JSONObject> games) throws IOException {
        return StubServer.Response.json(items(games).toJSONString());
    }

    static StubServer.Response found(JSONObject value) {
        return value == null ? new StubServer.Response(404, "application/json", "{}".getBytes(StandardCharsets.UTF_8))
                : StubServer.Response.json(value.toJSONString());
    }

    /** A page of games as CategoryItem / AlbumItem / RankPager read it. */
    static JSONObject pager(StubServer.Request request, List<JSONObject> games) throws IOException {
        int offset = Math.max(0, request.intParam("s", 0));
        int count = request.intParam("t", 20);
        List<JSONObject> page = games.subList(Math.min(offset, games.size()), Math.min(games.size(), offset + Math.max(0, count)));
        JSONObject pager = new JSONObject(true);
        pager.put("allcount", games.size());
        pager.put("endpage", offset + page.size() < games.size() ? 1 : 0);
        pager.put("datalist", items(page));
        return pager;
    }

    static StubServer.Response list(StubServer.Request request, List<JSONObject> games) throws IOException {
        return StubServer.Response.json(pager(request, games).toJSONString());
    }

    static StubServer.Response status(String status) {
        return StubServer.Response.json("{\"status\":\"" + status + "\"}");
    }

    static StubServer.Response commentResult(boolean success, String message) {
        JSONObject result = new JSONObject(true);
        result.put("success", success);
        result.put("message", message);
        result.put("errorCode", success ? 0 : 1);
        return StubServer.Response.json(result.toJSONString());
    }

    static StubServer.Response names(List<String> names) {
        JSONArray out = new JSONArray();
        for (String name : names) {
            JSONObject word = new JSONObject();
            word.put("name", name);
            out.add(word);
        }
        return StubServer.Response.json(out.toJSONString());
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- home ---------------------------------------------------------------------------------

    /** The home tabs: a page of cards, then the lists of the catalogue's ranks, and its web games if it has any. */
    static JSONArray titles() throws IOException {
        JSONArray titles = new JSONArray();
        titles.add(title("home", "Featured", 1));
        titles.add(title(RANKS[0][2], RANKS[0][1], 2));
        titles.add(title(RANKS[2][2], RANKS[2][1], 2));
        if (!Catalogue.web().isEmpty()) {
            titles.add(title("web", "Web games", 3));
        }
        return titles;
    }

    private static JSONObject title(String id, String name, int type) {
        JSONObject title = new JSONObject(true);
        title.put("id", id);
        title.put("name", name);
        title.put("type", type);
        return title;
    }

    /** The page that the home screen's "new games" tab asks for (HomeActivity names it by this id). */
    static final String NEW_GAMES_PAGE = "4";

    /** HomeData: the tabs, the hot words and the page of cards of the tab asked for ("0" = the first tab). */
    static StubServer.Response page(StubServer.Request request) throws IOException {
        String id = request.param("pageid", "0");
        JSONArray titles = titles();
        if (id.equals("0")) {
            id = titles.getJSONObject(0).getString("id");
        }
        JSONObject page = new JSONObject(true);
        page.put("id", id);
        page.put("name", id);
        page.put("pageType", 1);
        JSONArray cards = new JSONArray();
        if (id.equals("home")) {
            List<JSONObject> best = Catalogue.ordered("rating");
            cards.add(bannerCard(best.subList(0, Math.min(3, best.size()))));
            cards.add(gameCard(RANKS[0][2], RANKS[0][1]));
            cards.add(gameCard(RANKS[2][2], RANKS[2][1]));
        } else if (id.equals(NEW_GAMES_PAGE)) {
            cards.add(gameCard(RANKS[2][2], RANKS[2][1]));
        }
        page.put("cardList", cards);
        JSONObject home = new JSONObject(true);
        home.put("titleList", titles);
        home.put("page", page);
        home.put("hotWords", JSONArray.parse(new String(names(hotWords()).body, StandardCharsets.UTF_8)));
        home.put("superScripts", "");
        return StubServer.Response.json(home.toJSONString());
    }

    /** A banner card: each banner opens its game's detail (type 3, detail = package). */
    static JSONObject bannerCard(List<JSONObject> games) {
        JSONObject card = card("banner", "", 1);
        JSONArray banners = new JSONArray();
        for (JSONObject g : games) {
            JSONObject banner = new JSONObject(true);
            banner.put("id", g.getString("id"));
            banner.put("type", 3);
            banner.put("detail", g.getString("packageName"));
            banner.put("displayName", g.getString("name"));
            banner.put("icon", StubServer.base() + "/img/banner/" + g.getString("packageName") + ".jpg");
            banners.add(banner);
        }
        card.put("bannerList", banners);
        card.put("showCount", banners.size());
        return card;
    }

    /** A card with a row of games; "more" asks card!getAppList with this card's id. */
    static JSONObject gameCard(String order, String name) throws IOException {
        JSONObject card = card(order, name, 2);
        List<JSONObject> games = Catalogue.ordered(order);
        card.put("gameList", items(games.subList(0, Math.min(4, games.size()))));
        card.put("showMore", games.size() > 4 ? 1 : 0);
        card.put("showCount", 1);
        card.put("linkType", 8);
        card.put("linkContent", order);
        return card;
    }

    private static JSONObject card(String id, String name, int type) {
        JSONObject card = new JSONObject(true);
        card.put("id", id);
        card.put("name", name);
        card.put("cardType", type);
        card.put("showName", name.isEmpty() ? 0 : 1);
        card.put("imageType", 3);
        return card;
    }

    /** IndexHome (index5): banners, hot words, albums (one per category) with their games. */
    static StubServer.Response index5(StubServer.Request request) throws IOException {
        JSONObject home = new JSONObject(true);
        home.put("banner", bannerCard(Catalogue.ordered("rating").subList(0, Math.min(3, Catalogue.listed().size())))
                .getJSONArray("bannerList"));
        home.put("hotWords", JSONArray.parse(new String(names(hotWords()).body, StandardCharsets.UTF_8)));
        JSONArray categories = new JSONArray();
        for (Map.Entry<String, String> category : Catalogue.categories().entrySet()) {
            JSONObject entry = new JSONObject(true);
            entry.put("category", category(category.getKey(), category.getValue()));
            entry.put("appList", items(Catalogue.inCategory(category.getKey())));
            categories.add(entry);
        }
        home.put("categories", categories);
        home.put("useressentials", items(Catalogue.ordered("downloads")));
        home.put("largeApps", items(Catalogue.ordered("large")));
        home.put("albums", new JSONArray());
        home.put("news", new JSONArray());
        home.put("activities", new JSONArray());
        home.put("boutiqueApps", new JSONArray());
        return StubServer.Response.json(home.toJSONString());
    }

    /** HomePage (index!get): featured games and banners. */
    static StubServer.Response index(StubServer.Request request) throws IOException {
        JSONObject home = new JSONObject(true);
        home.put("featured", items(Catalogue.ordered("downloads")));
        home.put("banner", bannerCard(Catalogue.ordered("rating").subList(0, Math.min(3, Catalogue.listed().size())))
                .getJSONArray("bannerList"));
        home.put("superScripts", "");
        return StubServer.Response.json(home.toJSONString());
    }

    /** AlbumItem: a list (a rank order or a category) with its own heading. */
    static StubServer.Response album(StubServer.Request request) throws IOException {
        String id = request.param("categoryId", RANKS[0][2]);
        JSONObject album = pager(request, Catalogue.ordered(id));
        String name = Catalogue.categoryName(id);
        for (String[] rank : RANKS) {
            name = rank[2].equals(id) ? rank[1] : name;
        }
        album.put("category", category(id, name == null ? id : name));
        return StubServer.Response.json(album.toJSONString());
    }

    static JSONObject category(String id, String name) throws IOException {
        JSONObject category = new JSONObject(true);
        category.put("id", id);
        category.put("name", name);
        category.put("remark", Catalogue.inCategory(id).size() + " games");
        category.put("banner", StubServer.base() + "/img/category/" + id + ".png");
        category.put("icon", StubServer.base() + "/img/category/" + id + ".png");
        category.put("bgColor", "#3f7fbf");
        category.put("appNumber", String.valueOf(Catalogue.inCategory(id).size()));
        return category;
    }

    /** CategoryCommonInfo (or, special, CategorySpecialInfo) list: one per catalogue category. */
    static StubServer.Response categories(boolean special) throws IOException {
        JSONArray out = new JSONArray();
        for (Map.Entry<String, String> entry : Catalogue.categories().entrySet()) {
            JSONObject category = category(entry.getKey(), entry.getValue());
            if (special) {
                category.put("appNumber", Catalogue.inCategory(entry.getKey()).size());
            }
            out.add(category);
        }
        return StubServer.Response.json(out.toJSONString());
    }

    /** AlbumInfo list: one album per category. */
    static StubServer.Response albums() throws IOException {
        return categories(false);
    }

    /** HtmlAppsData: a page ("s" offset, "t" count) of the catalogue's games that play in a web page, each at its page here. */
    static StubServer.Response htmlGames(StubServer.Request request) throws IOException {
        List<JSONObject> web = Catalogue.web();
        int offset = Math.min(web.size(), Math.max(0, request.intParam("s", 0)));
        List<JSONObject> page = web.subList(offset, Math.min(web.size(), offset + Math.max(0, request.intParam("t", 20))));
        JSONArray rows = new JSONArray();
        for (JSONObject g : page) {
            JSONObject item = new JSONObject(true);
            item.put("id", g.getString("id"));
            item.put("name", g.getString("name"));
            item.put("icon", icon(g));
            item.put("url", StubServer.base() + "/play/" + g.getString("id") + ".html");
            item.put("shortDesc", g.getString("description"));
            item.put("showCount", g.getLongValue("downloads"));
            item.put("orderList", offset + rows.size() + 1);
            rows.add(item);
        }
        JSONObject pager = new JSONObject(true);
        pager.put("allcount", web.size());
        pager.put("endpage", offset + page.size() < web.size() ? 1 : 0);
        pager.put("datalist", rows);
        return StubServer.Response.json("{\"bannerlist\":[],\"pager\":" + pager.toJSONString() + "}");
    }

    /**
     * The page a web game plays in, or a video plays in (/video/ID.html?pn=…); neither the game nor the video is here:
     * a page with its name.
     */
    static StubServer.Response play(StubServer.Request request) throws IOException {
        String id = request.path.substring(request.path.lastIndexOf('/') + 1).replace(".html", "");
        JSONObject g = request.path.startsWith("/video/") ? null : Catalogue.byId(id);
        String title = g == null ? null : g.getString("name"), text = g == null ? null : g.getString("description");
        for (Object video : videos(request.param("pn", ""))) {
            if (g == null && ((JSONObject) video).getString("id").equals(id)) {
                title = ((JSONObject) video).getString("title");
                text = "A video by " + ((JSONObject) video).getString("author") + ".";
            }
        }
        return title == null ? null : new StubServer.Response(200, "text/html; charset=utf-8", ("<html><body><h1>" + title
                + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** SpecialCategoryItem: games with their play statistics. */
    static StubServer.Response mostUsed(StubServer.Request request, List<JSONObject> games) throws IOException {
        JSONObject pager = pager(request, games);
        JSONArray rows = new JSONArray();
        for (Object item : pager.getJSONArray("datalist")) {
            JSONObject app = (JSONObject) item;
            JSONObject row = new JSONObject(true);
            row.put("app", app);
            row.put("name", app.getString("name"));
            row.put("packageName", app.getString("packageName"));
            row.put("orderList", String.valueOf(rows.size() + 1));
            rows.add(row);
        }
        pager.put("datalist", rows);
        return StubServer.Response.json(pager.toJSONString());
    }

    /** RankMain: the rank tabs and the page of the one asked for (type; 0 = the first). */
    static StubServer.Response rank(StubServer.Request request) throws IOException {
        String type = request.param("type", RANKS[0][0]);
        String order = RANKS[0][2];
        JSONArray titles = new JSONArray();
        for (String[] rank : RANKS) {
            JSONObject title = new JSONObject(true);
            title.put("name", rank[1]);
            title.put("type", Integer.parseInt(rank[0]));
            titles.add(title);
            order = rank[0].equals(type) ? rank[2] : order;
        }
        JSONObject main = new JSONObject(true);
        main.put("titlelist", titles);
        main.put("pager", pager(request, Catalogue.ordered(order)));
        return StubServer.Response.json(main.toJSONString());
    }

    // ---- detail -------------------------------------------------------------------------------

    /** Games of the same category first, then the others, without the game itself. */
    static List<JSONObject> related(String packages) throws IOException {
        Set<String> own = new LinkedHashSet<>(List.of(packages.split(",")));
        List<JSONObject> out = new ArrayList<>();
        for (String packageName : own) {
            JSONObject g = Catalogue.byPackage(packageName);
            if (g != null) {
                out.addAll(Catalogue.inCategory(g.getString("categoryId")));
            }
        }
        out.addAll(Catalogue.ordered("downloads"));
        return out.stream().filter(g -> !own.contains(g.getString("packageName"))).distinct().limit(8)
                .collect(Collectors.toList());
    }

    /**
     * PushReminderData for the game named (pn): a line with its name between double quotes (the screen colours
     * what they enclose), the game itself (recently played) and the games like it; all empty for a game the catalogue lacks.
     */
    static StubServer.Response pushReminder(StubServer.Request request) throws IOException {
        JSONObject g = Catalogue.byPackage(request.param("pn", ""));
        JSONObject out = new JSONObject(true);
        out.put("remindString", g == null ? "" : "Haven't played \"" + g.getString("name") + "\" for a while? Pick it up again or try a game like it.");
        out.put("recentList", items(g == null ? List.of() : List.of(g)));
        out.put("similerList", items(g == null ? List.of() : related(g.getString("packageName"))));
        return StubServer.Response.json(out.toJSONString());
    }

    static List<JSONObject> byPackages(String packages) throws IOException {
        List<JSONObject> out = new ArrayList<>();
        for (String packageName : packages.split(",")) {
            JSONObject g = Catalogue.byPackage(packageName.trim());
            if (g != null && Catalogue.isListed(g)) {
                out.add(g);
            }
        }
        return out;
    }

    /** GameDetailData: the game, its recommendations, its gifts (with this user's codes) and videos; no strategies. */
    static StubServer.Response detail5(StubServer.Request request) throws IOException {
        JSONObject app = game(request.param("pn", ""));
        if (app == null) {
            return found(null);
        }
        JSONObject detail = new JSONObject(true);
        detail.put("app", app);
        detail.put("recommends", app.get("recommends"));
        detail.put("strategies", new JSONArray());
        detail.put("giftBags", gifts(request));
        detail.put("videos", videos(request.param("pn", "")));
        detail.put("activities", new JSONArray());
        return StubServer.Response.json(detail.toJSONString());
    }

    /** The lists of a game's detail tabs (gifts, strategies, videos, activities) under the game's basic info. */
    static StubServer.Response withApp(StubServer.Request request, String key, Object value) throws IOException {
        JSONObject g = Catalogue.byPackage(request.param("pn", ""));
        if (g == null) {
            return found(null);
        }
        JSONObject app = new JSONObject(true);
        app.put("icon", icon(g));
        app.put("name", g.getString("name"));
        app.put("categoryName", g.getString("categoryName"));
        app.put("size", Routes.apkBytes(g.getString("packageName")).length);
        app.put("versionCode", g.getIntValue("versionCode"));
        app.put("versionName", g.getString("versionName"));
        JSONObject out = new JSONObject(true);
        out.put("app", app);
        out.put(key, value);
        return StubServer.Response.json(out.toJSONString());
    }

    static JSONObject giftBags(StubServer.Request request) throws IOException {
        JSONArray gifts = gifts(request);
        JSONObject bags = new JSONObject(true);
        bags.put("giftCount", gifts.size());
        bags.put("datalist", gifts);
        return bags;
    }

    /** The game's (pn) gift packages as AppGifInfo reads them, each with the code that this user (uid) fetched last. */
    static synchronized JSONArray gifts(StubServer.Request request) throws IOException {
        JSONObject g = Catalogue.byPackage(request.param("pn", ""));
        JSONArray gifts = g == null || g.getJSONArray("gifts") == null ? new JSONArray() : g.getJSONArray("gifts");
        JSONArray out = new JSONArray();
        for (int i = 0; i < gifts.size(); i++) {
            out.add(gift(gifts.getJSONObject(i), request.param("uid", "")));
        }
        return out;
    }

    static JSONObject gift(JSONObject gift, String uid) {
        List<String[]> handed = codes(gift.getString("id"));
        int left = gift.getIntValue("codes") - handed.size();
        JSONObject item = new JSONObject(true);
        item.put("id", gift.getString("id"));
        item.put("name", gift.getString("name"));
        item.put("description", gift.getString("description"));
        item.put("amount", gift.getString("codes"));
        item.put("claimedAmount", String.valueOf(handed.size()));
        item.put("remainder", left);
        item.put("tend_date", LocalDate.parse(gift.getString("endDate")).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        item.put("code", handed.stream().filter(c -> c[0].equals(uid)).map(c -> c[1]).reduce("", (a, b) -> b));
        item.put("button_status", left > 0 ? 0 : 1);
        item.put("button_text", left > 0 ? "Get" : "None left");
        return item;
    }

    /** The codes handed out of a gift package, oldest first: {uid, code}. */
    static synchronized List<String[]> codes(String giftId) {
        return CODES.computeIfAbsent(giftId, k -> new ArrayList<>());
    }

    /**
     * Hands this user (uid) a new code of the gift package (giftid) and remembers it; once the package's codes are
     * gone, an empty code with status 1 (the app then refuses). The package's new state comes along ("giftBag").
     */
    static synchronized StubServer.Response fetchGift(StubServer.Request request) throws IOException {
        for (JSONObject g : Catalogue.games()) {
            JSONArray gifts = g.getJSONArray("gifts") == null ? new JSONArray() : g.getJSONArray("gifts");
            for (int i = 0; i < gifts.size(); i++) {
                JSONObject gift = gifts.getJSONObject(i);
                if (gift.getString("id").equals(request.param("giftid", ""))) {
                    List<String[]> handed = codes(gift.getString("id"));
                    boolean left = handed.size() < gift.getIntValue("codes");
                    String uid = request.param("uid", "");
                    String code = left ? gift.getString("id") + "-" + md5((uid + handed.size()).getBytes(StandardCharsets.UTF_8))
                            .substring(0, 8).toUpperCase() : "";
                    if (left) {
                        handed.add(new String[]{uid, code});
                    }
                    JSONObject bag = gift(gift, uid);
                    bag.put("info", gift.getString("description"));
                    JSONObject out = new JSONObject(true);
                    out.put("code", code);
                    out.put("status", left ? 0 : 1);
                    out.put("giftBag", bag);
                    return StubServer.Response.json(out.toJSONString());
                }
            }
        }
        return found(null);
    }

    /** A game's videos as Video reads them, each at its page on this server. */
    static JSONArray videos(String packageName) throws IOException {
        JSONObject g = Catalogue.byPackage(packageName);
        JSONArray videos = g == null || g.getJSONArray("videos") == null ? new JSONArray() : g.getJSONArray("videos");
        JSONArray out = new JSONArray();
        for (int i = 0; i < videos.size(); i++) {
            JSONObject video = new JSONObject(true);
            video.put("id", videos.getJSONObject(i).getString("id"));
            video.put("title", videos.getJSONObject(i).getString("title"));
            video.put("author", g.getString("developer"));
            video.put("url", StubServer.base() + "/video/" + video.getString("id") + ".html?pn=" + packageName);
            out.add(video);
        }
        return out;
    }

    /**
     * The packages of the list ("pns", comma separated) that are games of the catalogue: {"app": [{packageName}],
     * "largeApp": [{packageName}]} (large = gameType 10), as GameClassification reads them.
     */
    static StubServer.Response findGames(StubServer.Request request) throws IOException {
        JSONArray apps = new JSONArray();
        JSONArray largeApps = new JSONArray();
        for (JSONObject g : byPackages(request.param("pns", ""))) {
            JSONObject app = new JSONObject();
            app.put("packageName", g.getString("packageName"));
            (g.getIntValue("gameType") == 10 ? largeApps : apps).add(app);
        }
        JSONObject out = new JSONObject(true);
        out.put("app", apps);
        out.put("largeApp", largeApps);
        return StubServer.Response.json(out.toJSONString());
    }

    /** A game's helpers as GameManageInfo reads them: no forum or event; gifts and strategies when it has some. */
    static StubServer.Response assistant(StubServer.Request request) throws IOException {
        // the catalogue's game, which the app saves under its package name; none for a game the catalogue lacks
        JSONObject appInfo = game(request.param("pn", ""));
        JSONObject gifts = new JSONObject();
        gifts.put("isHasGift", !gifts(request).isEmpty());
        JSONObject strategies = new JSONObject();
        strategies.put("isHasStrategy", !ContentRoutes.articles(request.param("pn", ""), 2).isEmpty());
        JSONObject out = new JSONObject(true);
        if (appInfo != null) {
            appInfo.put("bbsUrl", null);
            appInfo.put("activityUrl", null);
            out.put("appInfo", appInfo);
        }
        out.put("giftBagInfo", gifts);
        out.put("strategyInfo", strategies);
        return StubServer.Response.json(JSON.toJSONString(out, SerializerFeature.WriteMapNullValue));
    }

    /** {package: versionCode} for the packages of the list that the catalogue has. */
    static StubServer.Response versionCodes(StubServer.Request request) throws IOException {
        JSONObject out = new JSONObject(true);
        for (String packageName : request.param("pns", "").split(",")) {
            JSONObject g = Catalogue.byPackage(packageName.trim());
            if (g != null) {
                out.put(g.getString("packageName"), g.getIntValue("versionCode"));
            }
        }
        return StubServer.Response.json(out.toJSONString());
    }

    // ---- search -------------------------------------------------------------------------------

    static List<String> hotWords() throws IOException {
        return Catalogue.ordered("downloads").stream().map(g -> g.getString("name")).limit(5).collect(Collectors.toList());
    }

    /**
     * SearchGameItem: the games whose name, package or category holds the keyword, paged; no suggestion. With no hits,
     * the games offered instead ("resultless", SearchResultLess: each opens its detail), after a first entry that
     * the app makes its way back to the home page.
     */
    static StubServer.Response search(StubServer.Request request) throws IOException {
        List<JSONObject> found = Catalogue.search(request.param("keyword", ""));
        JSONObject result = pager(request, found);
        JSONArray resultless = new JSONArray();
        if (found.isEmpty()) {
            resultless.add(JSON.parseObject("{\"type\":\"homepage\"}"));
            for (JSONObject g : Catalogue.ordered("downloads").subList(0, Math.min(5, Catalogue.listed().size()))) {
                JSONObject offered = new JSONObject(true);
                offered.put("type", "detail");
                offered.put("displayName", g.getString("name"));
                offered.put("url", icon(g));
                offered.put("content", g.getString("packageName"));
                offered.put("content2", g.getString("versionCode"));
                resultless.add(offered);
            }
        }
        result.put("resultless", resultless);
        return StubServer.Response.json(result.toJSONString());
    }

    /** Assaction: the names of the games that the keyword finds. */
    static StubServer.Response suggest(StubServer.Request request) throws IOException {
        JSONArray suggests = new JSONArray();
        for (JSONObject g : Catalogue.search(request.param("keyword", ""))) {
            suggests.add(g.getString("name"));
        }
        JSONObject out = new JSONObject();
        out.put("suggests", suggests);
        return StubServer.Response.json(out.toJSONString());
    }

    // ---- feedback and messages ----------------------------------------------------------------

    static synchronized StubServer.Response saveFeedback(StubServer.Request request) {
        String text = request.param("c", "");
        if (text.isEmpty()) {
            return status("fail");
        }
        JSONObject feedback = new JSONObject(true);
        feedback.put("feedback", text);
        feedback.put("feedbackDate", System.currentTimeMillis());
        feedback.put("user", request.param("lenovoIdName", request.headers.getOrDefault("mac", "")));
        FEEDBACKS.add(feedback);
        return status("success");
    }

    /** FeedbackMessageInfo list: what this user (or device) sent; nobody has replied yet. */
    static synchronized StubServer.Response feedbacks(StubServer.Request request) {
        String user = request.param("lenovoIdName", request.param("mac", ""));
        JSONArray out = new JSONArray();
        for (JSONObject feedback : FEEDBACKS) {
            if (feedback.getString("user").equals(user) || feedback.getString("user").equals(request.param("mac", ""))) {
                JSONObject copy = new JSONObject(feedback);
                copy.remove("user");
                out.add(copy);
            }
        }
        return StubServer.Response.json(out.toJSONString());
    }

    /** MessageRemaind: the count of feedback replies not yet read; nobody replies here. */
    static StubServer.Response remainder(StubServer.Request request) {
        return StubServer.Response.json("{\"feedback\":0}");
    }

    // ---- app store ----------------------------------------------------------------------------

    /**
     * Installeds: the installed packages for which the catalogue has a newer version. The packages come as a JSON
     * array of {packagename, versioncode, ...}, the whole body or its form field "data".
     */
    static StubServer.Response upgrades(StubServer.Request request) throws IOException {
        Map<String, Integer> installed = new HashMap<>();
        String data = request.body != null && request.body.startsWith("[") ? request.body : request.param("data", "");
        if (data.startsWith("[")) {
            for (Object o : JSONArray.parseArray(data)) {
                JSONObject app = new JSONObject();
                ((JSONObject) o).forEach((k, v) -> app.put(k.toLowerCase(), v));
                installed.put(app.getString("packagename"), app.getIntValue("versioncode"));
            }
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, Integer> app : installed.entrySet()) {
            JSONObject g = Catalogue.byPackage(app.getKey());
            if (g != null && g.getIntValue("versionCode") > app.getValue()) {
                JSONObject upgrade = new JSONObject(true);
                upgrade.put("package_name", app.getKey());
                upgrade.put("app_version", g.getString("versionName"));
                upgrade.put("app_versioncode", g.getIntValue("versionCode"));
                upgrade.put("app_size", (long) Routes.apkBytes(app.getKey()).length);
                upgrade.put("app_publishdate", Catalogue.publishTime(g));
                upgrade.put("isSmart", "0");
                out.add(upgrade);
            }
        }
        JSONObject result = new JSONObject();
        result.put("dataList", out);
        return StubServer.Response.json(result.toJSONString());
    }

    /**
     * A game's download address: the file this server serves (the .xpk of a large game, gameType 10, else the apk),
     * its size and MD5. The real service also signs apk addresses ("s") with a key that only it holds; this
     * stand-in has none, so it sends no signature.
     */
    static StubServer.Response downloadAddress(StubServer.Request request) throws IOException {
        JSONObject g = Catalogue.byPackage(request.param("pn", ""));
        if (g == null) {
            return found(null);
        }
        boolean large = request.path.endsWith("!getDownloadApp.action");
        String packageName = g.getString("packageName");
        byte[] file = large ? Routes.xpkBytes(packageName) : Routes.apkBytes(packageName);
        JSONObject out = new JSONObject(true);
        out.put("downurl", StubServer.base() + (large ? "/xpk/" + packageName + ".xpk" : "/apk/" + packageName + ".apk"));
        out.put("MD5", md5(file));
        out.put("app_size", file.length);
        out.put("app_version", g.getString("versionName"));
        out.put("app_versionname", g.getString("versionName"));
        out.put("app_name", g.getString("name"));
        out.put("app_package_name", packageName);
        out.put("icon_addr", icon(g));
        return StubServer.Response.json(out.toJSONString());
    }

    static synchronized List<JSONObject> comments(String game) {
        return COMMENTS.computeIfAbsent(game, k -> new ArrayList<>());
    }

    /** CommentInfos: the game's comments (bizIdentity), newest first, from "si" (1-based), "c" of them. */
    static synchronized StubServer.Response comments(StubServer.Request request) {
        List<JSONObject> all = new ArrayList<>(comments(request.param("bizIdentity", request.param("pa", ""))));
        all.sort(Comparator.comparingInt((JSONObject c) -> c.getIntValue("id")).reversed());
        List<JSONObject> roots = all.stream().filter(c -> c.getIntValue("parentId") == 0).collect(Collectors.toList());
        int from = Math.max(1, request.intParam("si", 1)) - 1;
        int count = request.intParam("c", 10);
        JSONArray bags = new JSONArray();
        for (JSONObject comment : roots.subList(Math.min(from, roots.size()), Math.min(roots.size(), from + count))) {
            List<JSONObject> replies = all.stream().filter(c -> c.getIntValue("originalCommentId") == comment.getIntValue("id")
                    && c.getIntValue("parentId") != 0).collect(Collectors.toList());
            JSONObject bag = new JSONObject(true);
            bag.put("comment", comment);
            bag.put("replyCounter", replies.size());
            bag.put("replys", replies);
            bags.add(bag);
        }
        JSONObject data = new JSONObject(true);
        data.put("totalCount", roots.size());
        data.put("datalist", bags);
        JSONObject out = new JSONObject();
        out.put("data", data);
        return StubServer.Response.json(out.toJSONString());
    }

    /**
     * Stores a comment (or, with parentId, a reply) on a game of the catalogue by the user whose service ticket the
     * cookie carries ("lpsust=ST...;clientid=..."); CommentResult.
     */
    static synchronized StubServer.Response addComment(StubServer.Request request) throws IOException {
        String game = request.param("bizIdentity", request.param("pa", ""));
        String content = request.param("content", request.param("rt", ""));
        String user = null;
        for (String part : request.headers.getOrDefault("cookie", "").split(";")) {
            if (part.trim().startsWith("lpsust=")) {
                user = AccountRoutes.userOf(part.trim().substring("lpsust=".length()));
            }
        }
        if (user == null) {
            return commentResult(false, "not signed in");
        }
        if (Catalogue.byPackage(game) == null) {
            return commentResult(false, "unknown app");
        }
        if (content.trim().isEmpty()) {
            return commentResult(false, "empty comment");
        }
        JSONObject comment = new JSONObject(true);
        comment.put("id", nextCommentId++);
        comment.put("parentId", request.intParam("parentId", 0));
        comment.put("originalCommentId", request.intParam("originalCommentId", 0));
        comment.put("content", content);
        comment.put("appVersion", request.param("vi", ""));
        comment.put("userName", user);
        comment.put("userId", user);
        // the phone's model: the app's User-Agent carries "brand_device_model display" (Device.getUserAgent)
        java.util.regex.Matcher model = java.util.regex.Pattern.compile("Android [^;]*; [^;]*; [^_ ]*_[^_ ]*_(\\S+)")
                .matcher(request.headers.getOrDefault("user-agent", ""));
        comment.put("model", model.find() ? model.group(1) : "");
        comment.put("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        comment.put("isOperator", false);
        comments(game).add(comment);
        return commentResult(true, "");
    }
}
