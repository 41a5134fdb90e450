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
import java.util.ArrayList;
import java.util.List;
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

    public static JSONObject byId(String id) throws IOException {
        return games().stream().filter(g -> g.getString("id").equals(id)).findFirst().orElse(null);
    }

    public static JSONObject byPackage(String packageName) throws IOException {
        return games().stream().filter(g -> g.getString("packageName").equals(packageName)).findFirst().orElse(null);
    }

    public static List<JSONObject> inCategory(String categoryId) throws IOException {
        return games().stream().filter(g -> categoryId == null || g.getString("categoryId").equals(categoryId))
                .collect(Collectors.toList());
    }

    /** Games whose name, package or category holds the keyword, case ignored. */
    public static List<JSONObject> search(String keyword) throws IOException {
        String k = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        return games().stream().filter(g -> (g.getString("name") + " " + g.getString("packageName") + " "
                + g.getString("categoryName")).toLowerCase(Locale.ROOT).contains(k)).collect(Collectors.toList());
    }

    /** Page no (1-based) of the given size. */
    public static <T> List<T> page(List<T> all, int no, int size) {
        int from = Math.max(0, (no - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
