/*
 * Stand-in for the servers that the app calls: the game-center API, the image and apk hosts, the
 * content, statistics, ad and account hosts. None of them can be had here, so one small HTTP server
 * on this machine answers them all, computing each answer from the request and from the catalogue
 * (catalogue.json beside this file). The app is pointed at it by settings, not by code changes:
 * gamecenter.server.debug (read by the app's ApiConstants through SystemProperties) names it as the
 * game-center server, and the JVM's http.proxyHost/http.proxyPort send every other host that the code
 * names, the fixed 10.x addresses included, to it as a proxy.
 * Start it alone with: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.StubServer
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One request as the routes see it: host, path and the query and form fields together. */
    public static final class Request {
        public final String method, host, path, body;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();

        Request(String method, String host, String path, String query, String body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.body = body;
            parse(query);
            if (body != null && !body.startsWith("{") && !body.startsWith("[")) {
                parse(body);
            }
        }

        private void parse(String form) {
            if (form == null) {
                return;
            }
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, String.valueOf(fallback)).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** An answer: status, content type and body. */
    public static final class Response {
        final int status;
        final String type;
        final byte[] body;

        public Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Response json(String json) {
            return new Response(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Answers the requests of one host or path family; null when the request is not its own. */
    public interface Route {
        Response answer(Request request) throws IOException;
    }

    private static final Map<String, Route> ROUTES = new LinkedHashMap<>();
    private static HttpServer server;

    private StubServer() {
    }

    /** Routes are looked up by path suffix ("/business/index5!get.action", ".png") or by host, in the order registered. */
    public static synchronized void route(String key, Route route) {
        ROUTES.put(key, route);
    }

    /** Starts the server once and points the app's hosts at it; returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            Routes.registerAll();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newFixedThreadPool(8, r -> {
                Thread thread = new Thread(r, "stub-server");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            String port = String.valueOf(server.getAddress().getPort());
            System.setProperty("gamecenter.server.debug", "http://127.0.0.1:" + port);
            System.setProperty("sus.server.url", "http://127.0.0.1:" + port + "/sus");
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
        }
        return base();
    }

    /** The server's own base URL, for the links (images, apk files) that its answers hand out. */
    public static String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
            if (host != null && host.contains(":")) {
                host = host.substring(0, host.indexOf(':'));
            }
            Request request = new Request(exchange.getRequestMethod(), host == null ? "" : host, uri.getRawPath(),
                    uri.getRawQuery(), read(exchange.getRequestBody()));
            exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
            Response response = ranged(dispatch(request), request.headers.get("range"), exchange);
            System.out.println("[stub-server] " + request.method + " " + request.host + request.path + " " + request.params
                    + " -> " + response.status);
            exchange.getResponseHeaders().set("Content-Type", response.type);
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            if (request.method.equals("HEAD")) {
                // the headers of the GET answer, without its body
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(response.body.length));
                exchange.sendResponseHeaders(response.status, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }

    /** The part of a whole answer that a "Range: bytes=FROM-[TO]" header asks for (206), as downloads resume. */
    private static Response ranged(Response whole, String range, HttpExchange exchange) {
        if (range == null || whole.status != 200 || !range.matches("bytes=\\d+-\\d*")) {
            return whole;
        }
        String[] bounds = range.substring("bytes=".length()).split("-", -1);
        long from = Long.parseLong(bounds[0]);
        long to = bounds[1].isEmpty() ? whole.body.length - 1 : Math.min(Long.parseLong(bounds[1]), whole.body.length - 1);
        if (from > to) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + whole.body.length);
            return new Response(416, whole.type, new byte[0]);
        }
        exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + whole.body.length);
        return new Response(206, whole.type, java.util.Arrays.copyOfRange(whole.body, (int) from, (int) to + 1));
    }

    static Response dispatch(Request request) throws IOException {
        for (Map.Entry<String, Route> entry : ROUTES.entrySet()) {
            String key = entry.getKey();
            boolean bySuffix = key.startsWith("/") || key.startsWith(".");
            if (bySuffix ? request.path.endsWith(key) : request.host.equals(key)) {
                Response response = entry.getValue().answer(request);
                if (response != null) {
                    return response;
                }
            }
        }
        return new Response(404, "text/plain", ("no route for " + request.host + request.path).getBytes(StandardCharsets.UTF_8));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.size() == 0 ? null : out.toString(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        System.out.println("stand-in server at " + start() + " (also an HTTP proxy for the app's other hosts)");
        Thread.currentThread().join();
    }
}
