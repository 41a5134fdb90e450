/*
 * Part of the stand-in server (see StubServer): the games that it serves, read from catalogue.json
 * beside this file, with the lookups that its routes need.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;
import java.util.stream.Collectors;

public final class Catalogue {

    private static List<JSONObject> games;

    private Catalogue() {
    }

    /** Every game, in catalogue order. */
    public static synchronized List<JSONObject> games() throws IOException {
        if (games == null) {
            Path file = Path.of("stubs/server/stubserver/catalogue.json");
            games = JSON.parseArray(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), JSONObject.class);
        }
        return games;
    }

    /**
     * The games that lists and searches show (an entry with "listed": false is only there for its updates, or is a
     * game that plays in a web page, "web": true).
     */
    public static List<JSONObject> listed() throws IOException {
        return games().stream().filter(Catalogue::isListed).collect(Collectors.toList());
    }

    public static boolean isListed(JSONObject game) {
        return !Boolean.FALSE.equals(game.getBoolean("listed"));
    }

    /** The games that play in a web page, nothing to install. */
    public static List<JSONObject> web() throws IOException {
        return games().stream().filter(g -> g.getBooleanValue("web")).collect(Collectors.toList());
    }

    public static JSONObject byId(String id) throws IOException {
        return games().stream().filter(g -> g.getString("id").equals(id)).findFirst().orElse(null);
    }

    public static JSONObject byPackage(String packageName) throws IOException {
        return games().stream().filter(g -> g.getString("packageName").equals(packageName)).findFirst().orElse(null);
    }

    public static List<JSONObject> inCategory(String categoryId) throws IOException {
        return listed().stream().filter(g -> categoryId == null || g.getString("categoryId").equals(categoryId))
                .collect(Collectors.toList());
    }

    /** Games whose name, package or category holds the keyword, case ignored. */
    public static List<JSONObject> search(String keyword) throws IOException {
        String k = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        return listed().stream().filter(g -> (g.getString("name") + " " + g.getString("packageName") + " "
                + g.getString("categoryName")).toLowerCase(Locale.ROOT).contains(k)).collect(Collectors.toList());
    }

    /** Category id to name, in catalogue order. */
    public static Map<String, String> categories() throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        listed().forEach(g -> out.putIfAbsent(g.getString("categoryId"), g.getString("categoryName")));
        return out;
    }

    public static String categoryName(String categoryId) throws IOException {
        return categories().get(categoryId);
    }

    /**
     * The listed games in an order: "downloads" most downloaded, "rating" best rated, "newest", "size" largest, "large" the large
     * games (gameType 10, delivered as .xpk), or a
     * category id for that category's games; nothing for any other name.
     */
    public static List<JSONObject> ordered(String order) throws IOException {
        Comparator<JSONObject> by;
        switch (order) {
            case "downloads": by = Comparator.comparingLong(g -> -g.getLongValue("downloads")); break;
            case "rating": by = Comparator.comparingDouble(g -> -g.getDoubleValue("rating")); break;
            case "newest": by = Comparator.comparing((JSONObject g) -> g.getString("publishDate")).reversed(); break;
            case "size": by = Comparator.comparingLong(g -> -g.getLongValue("size")); break;
            case "large": return ordered("size").stream().filter(g -> g.getIntValue("gameType") == 10).collect(Collectors.toList());
            default: return categories().containsKey(order) ? inCategory(order) : new ArrayList<>();
        }
        return listed().stream().sorted(by).collect(Collectors.toList());
    }

    /** The publish date as milliseconds (UTC midnight). */
    public static long publishTime(JSONObject game) {
        return LocalDate.parse(game.getString("publishDate")).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    /** Page no (1-based) of the given size. */
    public static <T> List<T> page(List<T> all, int no, int size) {
        int from = Math.max(0, (no - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
