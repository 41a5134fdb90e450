/*
 * Part of the stand-in server (see StubServer): the self-update server that the SUS stand-in
 * (stubs/android/com/lenovo/lps/sus/SUS.java) asks at the base URL in system property sus.server.url.
 *   GET <base>/test   -> "success"
 *   GET <base>/query?PackageName=&VersionCode=&ChannelKey=
 *                     -> the catalogue's entry for the package when it is newer than VersionCode ("RES":"SUCCESS",
 *                        with the .apk the server serves), else "RES":"LATESTVERSION"
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class SusRoutes {

    private SusRoutes() {
    }

    static void register() {
        StubServer.route("/sus/test", request -> new StubServer.Response(200, "text/plain",
                "success".getBytes(StandardCharsets.UTF_8)));
        StubServer.route("/sus/query", SusRoutes::query);
    }

    static StubServer.Response query(StubServer.Request request) throws IOException {
        String packageName = request.param("PackageName", "");
        JSONObject game = Catalogue.byPackage(packageName);
        JSONObject answer = new JSONObject(true);
        if (game == null || game.getIntValue("versionCode") <= request.intParam("VersionCode", 0)) {
            answer.put("RES", "LATESTVERSION");
            return StubServer.Response.json(answer.toJSONString());
        }
        String apkPath = "/sus/apk/" + packageName + ".apk";
        StubServer.Response apk = Routes.apk(new StubServer.Request("GET", request.host, apkPath, null, null));
        answer.put("RES", "SUCCESS");
        answer.put("ChannelKey", encode(request.param("ChannelKey", "")));
        answer.put("FileName", encode(packageName + "_" + game.getString("versionName") + ".apk"));
        answer.put("Size", String.valueOf(apk.body.length));
        answer.put("ForceUpdate", "0");
        answer.put("PackageId", encode(game.getString("id")));
        answer.put("DownloadURL", encode("http://" + request.headers.getOrDefault("host", request.host) + apkPath));
        answer.put("UpdateDesc", encode(game.getString("description")));
        answer.put("VerCode", String.valueOf(game.getIntValue("versionCode")));
        answer.put("VerName", encode(game.getString("versionName")));
        return StubServer.Response.json(answer.toJSONString());
    }

    private static String encode(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }
}
