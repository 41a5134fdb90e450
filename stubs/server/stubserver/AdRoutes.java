/*
 * Part of the stand-in server (see StubServer): the ad and report hosts that com.pelvera and the guide's ad loader
 * call (adapi.example, ads.example, adapi.sample-host.example, adconfig.example, api.example), and the statistics
 * hosts of the game center. They answer as a live service that has no ads to give: requests succeed, ad lists are
 * empty, reports are taken.
 */
package stubserver;

final class AdRoutes {

    private static final String REPORT_TAKEN = "{\"err\":0,\"result\":true,\"ver\":1}";

    private AdRoutes() {
    }

    static void register() {
        StubServer.route("adapi.example", AdRoutes::adHost);
        StubServer.route("ads.example", AdRoutes::adHost);
        StubServer.route("adapi.sample-host.example", AdRoutes::adHost);
        // SDK configuration: none for any app version
        StubServer.route("adconfig.example", r -> StubServer.Response.json("{}"));
        // splash interception settings: none
        StubServer.route("api.example", r -> StubServer.Response.json("{\"status\":0}"));
        // the game center's own statistics
        for (String host : new String[]{"stats.vendor.example", "admin.game.vendor.example", "staging.example",
                "test.games.example", "games.example"}) {
            StubServer.route(host, r -> StubServer.Response.json("{\"status\":\"1\"}"));
        }
    }

    static StubServer.Response adHost(StubServer.Request request) {
        if (request.path.endsWith("/advertService/service/advertReq")) {
            // the guide's splash ad
            return StubServer.Response.json("{\"status\":\"success\",\"failCode\":0,\"failInfo\":null,\"ads\":[]}");
        }
        if (request.path.endsWith("/core/counter")) {
            return StubServer.Response.json(REPORT_TAKEN);
        }
        if (request.path.endsWith("/core/url")) {
            if (!request.param("dltype", "").isEmpty()) {
                // download reports
                return StubServer.Response.json(REPORT_TAKEN);
            }
            if (!request.param("hostpkg", "").isEmpty()) {
                // the pre-download list
                return StubServer.Response.json("{\"result\":true,\"ads\":[]}");
            }
            // an ad request (evt=1)
            return StubServer.Response.json("{\"result\":true,\"minAutoCloseDuration\":5,\"minShowDuration\":3,\"data\":[]}");
        }
        return null;
    }
}
