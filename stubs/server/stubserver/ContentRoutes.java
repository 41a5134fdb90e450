/*
 * Part of the stand-in server (see StubServer): the content host that com.zendalia calls (ApiUrls.BASE_DATA_URL,
 * data.api.example: the games' articles, videos, galleries and albums) and its report hosts (data.statsdk.example,
 * log.statsdk.example, data.sdk-api.example). Articles come from the catalogue ("articles" of each game: news type 1,
 * strategies type 2), paged by "pn" (1-based) and "rn"; votes are counted while the server runs. The catalogue's
 * videos are served by the game-center API (GameCenterRoutes); this host's video, gallery and album lists are empty.
 * Answers have the shapes that /work/coord/content.md lists for the content parsers.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ContentRoutes {

    private static final Map<String, Integer> VOTES = new HashMap<>();

    private ContentRoutes() {
    }

    static void register() {
        // report hosts: activation, start time, installed apps, the switcher, download events
        StubServer.route("data.statsdk.example", r -> StubServer.Response.json(r.path.endsWith("/reportactive")
                ? "{\"succ\":1,\"up_apps\":0,\"interval\":24,\"new_res_interval\":24}" : "{\"succ\":1}"));
        StubServer.route("log.statsdk.example", r -> StubServer.Response.json("{\"succ\":1}"));
        StubServer.route("data.sdk-api.example", r -> StubServer.Response.json("{\"succ\":1}"));
        StubServer.route("log.api.example", r -> StubServer.Response.json("{\"succ\":1}"));
        // content host
        StubServer.route("/api/article/getbypackage", ContentRoutes::articlesOfGame);
        StubServer.route("/api/article/getbyid", ContentRoutes::article);
        StubServer.route("/api/article/getbymultipackage", ContentRoutes::articlesOfGames);
        StubServer.route("/api/article/getstrategyrecbyvideoid", r -> StubServer.Response.json("{\"list\":[]}"));
        StubServer.route("/api/channel/mha", r -> page(r, articles(null, 0)));
        StubServer.route("/api/channel/mixture", r -> page(r, articles(null, 0)));
        StubServer.route("/api/channel/recommendation", ContentRoutes::recommendation);
        StubServer.route("/api/channel/gallery", r -> StubServer.Response.json("{\"total_cnt\":\"0\",\"has_more\":0,\"list\":[]}"));
        StubServer.route("/api/search/query", ContentRoutes::search);
        StubServer.route("/api/album/getalbumlist", r -> StubServer.Response.json("{\"total_cnt\":\"0\",\"has_more\":0,\"list\":[]}"));
        StubServer.route("/api/album/getdetailbyid", r -> page(r, new ArrayList<>()));
        StubServer.route("/api/video/getbypackage", r -> page(r, new ArrayList<>()));
        StubServer.route("/api/video/getbymultipackage", r -> StubServer.Response.json("{\"list\":[]}"));
        StubServer.route("/api/video/getbyid", r -> notFound("no such video"));
        StubServer.route("/api/video/getcoverrecbypackage", r -> notFound("no video"));
        StubServer.route("/api/gallery/getbyid", r -> notFound("no such gallery"));
        StubServer.route("/api/game/getrescnt", ContentRoutes::resourceCounts);
        StubServer.route("/api/game/getrecbygame", ContentRoutes::recommendedGames);
        StubServer.route("/api/article/vote", ContentRoutes::vote);
        StubServer.route("/api/video/vote", ContentRoutes::vote);
        StubServer.route("/api/gallery/vote", ContentRoutes::vote);
        StubServer.route("/api/sdk/reportdetaildownload", r -> StubServer.Response.json("{\"error_code\":\"0\"}"));
        StubServer.route("/api/sdk/reportClick", r -> StubServer.Response.json("{\"error_code\":\"0\"}"));
    }

    /** The articles of one game (null: of all games) of one type (0: any), newest first, each with its game. */
    static List<JSONObject[]> articles(String packageName, int type) throws IOException {
        List<JSONObject[]> out = new ArrayList<>();
        for (JSONObject game : Catalogue.listed()) {
            JSONArray articles = game.getJSONArray("articles");
            if (articles == null || (packageName != null && !packageName.equals(game.getString("packageName")))) {
                continue;
            }
            for (int i = 0; i < articles.size(); i++) {
                JSONObject article = articles.getJSONObject(i);
                if (type == 0 || article.getIntValue("type") == type) {
                    out.add(new JSONObject[]{article, game});
                }
            }
        }
        out.sort(Comparator.comparing((JSONObject[] a) -> a[0].getString("ctime")).reversed());
        return out;
    }

    static long seconds(JSONObject article) {
        return LocalDate.parse(article.getString("ctime")).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
    }

    /** An article as the list parsers read it. */
    static JSONObject item(JSONObject[] entry) {
        JSONObject article = entry[0], game = entry[1];
        JSONObject item = new JSONObject(true);
        item.put("id", article.getString("id"));
        item.put("title", article.getString("title"));
        item.put("source", game.getString("developer"));
        item.put("thumb_image_list", "[\"" + GameCenterRoutes.icon(game) + "\"]");
        item.put("type_tag", article.getIntValue("type") == 2 ? "strategy" : "news");
        item.put("keywords", game.getString("name") + "|" + game.getString("categoryName"));
        item.put("v_cnt", VOTES.getOrDefault(article.getString("id"), 0));
        item.put("package_name", game.getString("packageName"));
        item.put("game_id", game.getString("id"));
        item.put("article_type", article.getIntValue("type"));
        item.put("refined", 0);
        item.put("edited", 0);
        item.put("hot", 0);
        item.put("ctime", seconds(article));
        return item;
    }

    /** PAGE: page "pn" (1-based) of "rn" items. */
    static StubServer.Response page(StubServer.Request request, List<JSONObject[]> entries) {
        int size = Math.max(1, request.intParam("rn", 15));
        int from = (Math.max(1, request.intParam("pn", 1)) - 1) * size;
        JSONArray list = new JSONArray();
        for (int i = from; i < Math.min(entries.size(), from + size); i++) {
            list.add(item(entries.get(i)));
        }
        JSONObject page = new JSONObject(true);
        page.put("has_more", from + size < entries.size() ? 1 : 0);
        page.put("total_cnt", entries.size());
        page.put("tags", new JSONArray());
        page.put("list", list);
        return StubServer.Response.json(page.toJSONString());
    }

    static StubServer.Response articlesOfGame(StubServer.Request request) throws IOException {
        return page(request, articles(request.param("package", ""), request.intParam("type", 0)));
    }

    static StubServer.Response articlesOfGames(StubServer.Request request) throws IOException {
        JSONArray out = new JSONArray();
        for (String packageName : request.param("packages", "").split(",")) {
            List<JSONObject[]> entries = articles(packageName.trim(), request.intParam("type", 0));
            JSONArray list = new JSONArray();
            for (JSONObject[] entry : entries.subList(0, Math.min(entries.size(), request.intParam("rn", 3)))) {
                list.add(item(entry));
            }
            JSONObject game = new JSONObject(true);
            game.put("package_name", packageName.trim());
            game.put("list", list);
            out.add(game);
        }
        JSONObject answer = new JSONObject();
        answer.put("list", out);
        return StubServer.Response.json(answer.toJSONString());
    }

    /** An article with the other articles of its game. */
    static StubServer.Response article(StubServer.Request request) throws IOException {
        String id = request.param("id", "");
        for (JSONObject[] entry : articles(null, 0)) {
            if (entry[0].getString("id").equals(id)) {
                JSONObject info = item(entry);
                info.put("content", "<p>" + entry[0].getString("content") + "</p>");
                info.put("source_url", "");
                info.put("approval_cnt", VOTES.getOrDefault(id, 0));
                JSONArray rec = new JSONArray();
                for (JSONObject[] other : articles(entry[1].getString("packageName"), 0)) {
                    if (!other[0].getString("id").equals(id)) {
                        JSONObject r = new JSONObject(true);
                        r.put("id", other[0].getString("id"));
                        r.put("title", other[0].getString("title"));
                        r.put("package_name", entry[1].getString("packageName"));
                        rec.add(r);
                    }
                }
                JSONObject answer = new JSONObject(true);
                answer.put("info", info);
                answer.put("rec", rec);
                answer.put("videoRec", new JSONArray());
                return StubServer.Response.json(answer.toJSONString());
            }
        }
        return notFound("no such article");
    }

    static StubServer.Response recommendation(StubServer.Request request) throws IOException {
        JSONArray list = new JSONArray();
        for (JSONObject[] entry : articles(null, 0)) {
            JSONObject item = item(entry);
            item.put("module_id", item.getString("id"));
            item.put("module_type", "article");
            list.add(item);
        }
        return StubServer.Response.json("{\"has_more\":0,\"list\":" + list.toJSONString() + "}");
    }

    /** Articles whose title, or whose game's name, holds the query "q". */
    static StubServer.Response search(StubServer.Request request) throws IOException {
        String q = request.param("q", request.param("game_name", "")).toLowerCase(Locale.ROOT);
        List<JSONObject[]> found = new ArrayList<>();
        for (JSONObject[] entry : articles(request.param("package", null), 0)) {
            if ((entry[0].getString("title") + " " + entry[1].getString("name")).toLowerCase(Locale.ROOT).contains(q)) {
                found.add(entry);
            }
        }
        return page(request, found);
    }

    static StubServer.Response resourceCounts(StubServer.Request request) throws IOException {
        String packageName = request.param("package", "");
        JSONObject counts = new JSONObject(true);
        counts.put("entertainment_cnt", articles(packageName, 1).size());
        counts.put("video_cnt", 0);
        counts.put("strategy_cnt", articles(packageName, 2).size());
        counts.put("judgement_cnt", 0);
        JSONArray info = new JSONArray();
        info.add(counts);
        JSONObject answer = new JSONObject();
        answer.put("info", info);
        return StubServer.Response.json(answer.toJSONString());
    }

    static StubServer.Response recommendedGames(StubServer.Request request) throws IOException {
        JSONArray list = new JSONArray();
        for (JSONObject game : GameCenterRoutes.related(request.param("package", ""))) {
            JSONObject item = new JSONObject(true);
            item.put("game_name", game.getString("name"));
            item.put("package_name", game.getString("packageName"));
            list.add(item);
        }
        return StubServer.Response.json("{\"list\":" + list.toJSONString() + "}");
    }

    static synchronized StubServer.Response vote(StubServer.Request request) {
        String id = request.param("id", "");
        if (id.isEmpty()) {
            return notFound("no id");
        }
        VOTES.merge(id, 1, Integer::sum);
        return StubServer.Response.json("{\"succ\":1}");
    }

    static StubServer.Response notFound(String message) {
        return new StubServer.Response(404, "application/json; charset=utf-8",
                ("{\"error_code\":404,\"error_msg\":\"" + message + "\"}").getBytes(StandardCharsets.UTF_8));
    }
}
