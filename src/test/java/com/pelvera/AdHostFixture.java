package com.pelvera;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test fixture: a local HTTP server standing for the ad host, and set as the JVM's HTTP proxy while
 * it runs, so the hosts that the ad code names reach it. Answers are set per path suffix by the
 * test; every request is recorded as "METHOD host/path?query body".
 */
public final class AdHostFixture implements AutoCloseable {

    private final HttpServer server;
    private final String oldHost = System.getProperty("http.proxyHost");
    private final String oldPort = System.getProperty("http.proxyPort");
    private final Map<String, String[]> answers = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** When set, a ranged file answer is sent chunked, without a Content-Length. */
    public volatile boolean chunkedRanges;
    /** Content-Encoding sent with the file answer of a path suffix (the bytes are sent as given). */
    public final Map<String, String> encodings = new ConcurrentHashMap<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public AdHostFixture() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Answers requests whose path ends with suffix with the given JSON. */
    public void answer(String suffix, String json) {
        answers.put(suffix, new String[] {json});
    }

    /** Serves bytes for a path ending with suffix, honouring a Range header. */
    public void file(String suffix, byte[] body) {
        files.put(suffix, body);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestURI().getHost();
        if (host == null) {
            host = exchange.getRequestHeaders().getFirst("Host");
        }
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(exchange.getRequestMethod() + " " + host + path + (query == null ? "" : "?" + query)
                + (body.isEmpty() ? "" : " " + body));
        byte[] out = null;
        int status = 200;
        for (Map.Entry<String, byte[]> f : files.entrySet()) {
            if (path.endsWith(f.getKey())) {
                out = f.getValue();
                String range = exchange.getRequestHeaders().getFirst("Range");
                if (range != null && range.startsWith("bytes=")) {
                    String[] fromTo = range.substring(6).split("-");
                    int from = Integer.parseInt(fromTo[0]);
                    int to = fromTo.length > 1 && !fromTo[1].isEmpty() ? Integer.parseInt(fromTo[1]) : out.length - 1;
                    byte[] part = new byte[to - from + 1];
                    System.arraycopy(out, from, part, 0, part.length);
                    out = part;
                    status = 206;
                }
                exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                if (encodings.containsKey(f.getKey())) {
                    exchange.getResponseHeaders().set("Content-Encoding", encodings.get(f.getKey()));
                }
            }
        }
        if (out == null) {
            for (Map.Entry<String, String[]> a : answers.entrySet()) {
                if (path.endsWith(a.getKey())) {
                    out = a.getValue()[0].getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json");
                }
            }
        }
        if (out == null) {
            status = 404;
            out = new byte[0];
        }
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : chunkedRanges && status == 206 ? 0 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Runs the main looper until a recorded request holds every fragment, or the time (real time) is up. */
    public boolean await(long millis, String... fragments) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            for (String request : requests) {
                boolean all = true;
                for (String fragment : fragments) {
                    all &= request.contains(fragment);
                }
                if (all) {
                    return true;
                }
            }
            idle(50);
        }
        return false;
    }

    /** Lets background threads work while the main looper runs for about the given time. */
    public static void idle(long millis) {
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    @Override
    public void close() {
        server.stop(0);
        restore("http.proxyHost", oldHost);
        restore("http.proxyPort", oldPort);
    }

    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }
}
