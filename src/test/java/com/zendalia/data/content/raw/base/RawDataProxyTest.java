package com.zendalia.data.content.raw.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.zendalia.common.ApiUrls;
import com.zendalia.data.content.raw.HjRequestFrom;
import com.zendalia.data.content.raw.info.HjAlbumInfo;
import com.zendalia.data.content.raw.info.HjInfoListItem;
import com.zendalia.data.content.raw.listener.IHjRequestItemDetailListener;
import com.zendalia.data.content.raw.listener.IHjRequestNoResultItemListListener;
import com.zendalia.data.content.raw.utility.HjGameResInfo;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

/** The content entry point against a small server: a content list, cached resource counts, the reports. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class RawDataProxyTest {
	private HttpServer server;
	/** path -> {status, body} answered by the server */
	private final Map<String, Object[]> answers = new ConcurrentHashMap<>();
	/** "path?query" or "path body" of each request, in arrival order */
	private final BlockingQueue<String> seen = new LinkedBlockingQueue<>();
	private final Map<String, byte[]> bodies = new ConcurrentHashMap<>();
	private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();
	private String oldProxyHost, oldProxyPort;
	private Application app;
	private RawDataProxy proxy;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			exchange.getRequestBody().transferTo(body);
			bodies.put(path, body.toByteArray());
			seen.add(path + "?" + exchange.getRequestURI().getRawQuery());
			Object[] answer = answers.getOrDefault(path, new Object[] {404, "{}"});
			byte[] out = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders((Integer) answer[0], out.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(out);
			}
		});
		server.start();
		proxy = new RawDataProxy(app);
		proxy.setExternalServerHost("http://127.0.0.1:" + server.getAddress().getPort());
		oldProxyHost = System.getProperty("http.proxyHost");
		oldProxyPort = System.getProperty("http.proxyPort");
	}

	@After
	public void tearDown() {
		restore("http.proxyHost", oldProxyHost);
		restore("http.proxyPort", oldProxyPort);
		ApiUrls.resetBaseUrls();
		server.stop(0);
	}

	private static void restore(String key, String value) {
		if (value == null) {
			System.clearProperty(key);
		} else {
			System.setProperty(key, value);
		}
	}

	private IHjRequestNoResultItemListListener<HjInfoListItem> listListener() {
		return new IHjRequestNoResultItemListListener<HjInfoListItem>() {
			public void onSuccess(long total, boolean more, List<String> tags, HjAlbumInfo album, List<HjInfoListItem> items) {
				results.add(total + " " + more + " " + items.get(0).title + " " + items.get(0).ctime + " " + items.get(0).detail_url);
			}

			public void onResultEmpty(long total, List<String> tags, List<HjInfoListItem> items) {
				results.add("resultEmpty " + items.size());
			}

			public void onEmpty() {
				results.add("empty");
			}

			public void onFailed(int status, int code, String message) {
				results.add("failed " + status + " " + code + " " + message);
			}
		};
	}

	private Object next() throws InterruptedException {
		Object result = results.poll(10, TimeUnit.SECONDS);
		assertTrue("no callback", result != null);
		return result;
	}

	@Test
	public void contentListOutcomes() throws Exception {
		answers.put("/api/article/getbypackage", new Object[] {200, "{\"has_more\":1,\"total_cnt\":12,"
				+ "\"list\":[{\"id\":\"a1\",\"title\":\"Boss guide\",\"ctime\":100},{\"title\":\"no id\"}]}"});
		proxy.requestInfoList(listListener(), 2, "com.example.game", "Game", "", 1, 15, 3, HjRequestFrom.hj_more);
		String success = (String) next();
		assertTrue(success, success.startsWith("12 true Boss guide 100000 http://127.0.0.1:"));
		assertTrue(success, success.contains("/api/article/getbyid?id=a1&from=0&cuid="));

		// items with a zero total, no items, an error body, a body that is no page
		answers.put("/api/article/getbypackage", new Object[] {200, "{\"has_more\":0,\"list\":[{\"id\":\"b\"}]}"});
		proxy.requestInfoList(listListener(), 2, "p", "g", "", 1, 15, 1, HjRequestFrom.hj_more);
		assertEquals("resultEmpty 1", next());
		answers.put("/api/article/getbypackage", new Object[] {200, "{\"has_more\":0,\"list\":[]}"});
		proxy.requestInfoList(listListener(), 2, "p", "g", "", 1, 15, 1, HjRequestFrom.hj_more);
		assertEquals("empty", next());
		answers.put("/api/article/getbypackage", new Object[] {500, "{\"error_code\":7,\"error_msg\":\"busy\"}"});
		proxy.requestInfoList(listListener(), 2, "p", "g", "", 1, 15, 1, HjRequestFrom.hj_more);
		assertEquals("failed 500 7 busy", next());
		answers.put("/api/article/getbypackage", new Object[] {200, "{\"list\":[]}"});
		proxy.requestInfoList(listListener(), 2, "p", "g", "", 1, 15, 1, HjRequestFrom.hj_more);
		assertEquals("failed 200 -103 data parse error.", next());
	}

	@Test
	public void aPageBeyondTheLastIsEmpty() throws Exception {
		answers.put("/api/article/getbypackage", new Object[] {200, "{\"has_more\":0,\"total_cnt\":12,\"list\":[]}"});
		proxy.requestInfoList(listListener(), 2, "p", "g", "", 1, 15, 2, HjRequestFrom.hj_more);
		assertEquals("empty", next());
	}

	@Test
	public void resourceCountsAreKeptInTheDatabase() throws Exception {
		IHjRequestItemDetailListener<HjGameResInfo> listener = new IHjRequestItemDetailListener<HjGameResInfo>() {
			public void onSuccess(HjGameResInfo info) {
				results.add(info.mStrategyCnt + "/" + info.mStrategyTotalCnt + " " + info.mSynthesizeCnt);
			}

			public void onFailed(int status, int code, String message) {
				results.add("failed " + status);
			}
		};
		answers.put("/api/game/getrescnt", new Object[] {200, "{\"info\":[{\"entertainment_cnt\":1,\"video_cnt\":2,"
				+ "\"strategy_cnt\":3,\"judgement_cnt\":4}]}"});
		proxy.requestResourceStatus(listener, "com.example.game");
		assertEquals("3/3 8", next());
		proxy.showedGameRes("com.example.game", 1);
		answers.put("/api/game/getrescnt", new Object[] {200, "{\"info\":[{\"entertainment_cnt\":1,\"video_cnt\":2,"
				+ "\"strategy_cnt\":5,\"judgement_cnt\":4}]}"});
		proxy.requestResourceStatus(listener, "com.example.game");
		assertEquals("2/5 10", next());
	}

	@Test
	public void reportsSendWhatTheyCollectAndTheSwitcherIsObeyed() throws Exception {
		// the report hosts are fixed names: the proxy setting sends them here
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		answers.put("/api/sdk/activate", new Object[] {200, "{\"succ\":1}"});
		// the switcher's 0 forces the built-in content host
		answers.put("/api/sdk/reportAppStartTime", new Object[] {200, "{\"succ\":0}"});
		answers.put("/api/sdk/reportactive", new Object[] {200, "{\"succ\":1,\"up_apps\":1,\"interval\":0}"});
		answers.put("/api/sdk/reportapplist", new Object[] {200, "{\"succ\":1}"});

		proxy.init(app);
		proxy.sendStartTime(System.currentTimeMillis());
		String activate = bodyOf("/api/sdk/activate");
		assertTrue(activate, activate.matches("active_time=\\d+&channel_id=\\S+"));
		assertEquals("fail_cnt=0", bodyOf("/api/sdk/reportactive"));
		proxy.setExternalServerHost("http://127.0.0.1:1");
		assertEquals("http://data.api.example", ApiUrls.BASE_DATA_URL);
		android.content.SharedPreferences settings = app.getSharedPreferences("hj_datasdk_settings", 0);
		for (int i = 0; i < 500 && settings.getInt("hj_upapps", 0) != 1; i++) {
			Thread.sleep(20);
		}
		proxy.onRelase();

		// the next start: activation is done, the start-time answer switched the app list on
		RawDataProxy again = new RawDataProxy(app);
		again.init(app);
		bodyOf("/api/sdk/reportapplist");
		byte[] zipped = bodies.get("/api/sdk/reportapplist");
		JSONArray apps = new JSONArray(new String(new GZIPInputStream(new ByteArrayInputStream(zipped)).readAllBytes(),
				StandardCharsets.UTF_8));
		assertTrue(apps.toString(), apps.toString().contains(app.getPackageName()));
		again.onRelase();
		long activations = seen.stream().filter(s -> s.startsWith("/api/sdk/activate")).count();
		assertEquals(1, activations);
	}

	@Test
	public void aMonthsIntervalSendsTheAppListOnlyOnce() throws Exception {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		answers.put("/api/sdk/activate", new Object[] {200, "{\"succ\":1}"});
		answers.put("/api/sdk/reportactive", new Object[] {200, "{\"succ\":1,\"up_apps\":1,\"interval\":720}"});
		answers.put("/api/sdk/reportapplist", new Object[] {200, "{\"succ\":1}"});
		android.content.SharedPreferences settings = app.getSharedPreferences("hj_datasdk_settings", 0);
		proxy.init(app);
		proxy.sendStartTime(System.currentTimeMillis());
		for (int i = 0; i < 500 && !settings.contains("hj_upapps_freq"); i++) {
			Thread.sleep(20);
		}
		proxy.onRelase();
		// the next start sends the list
		RawDataProxy again = new RawDataProxy(app);
		again.init(app);
		for (int i = 0; i < 500 && settings.getLong("hj_upapps_succtime", 0) == 0; i++) {
			Thread.sleep(20);
		}
		again.onRelase();
		// the start after it is well within the 720 hours
		RawDataProxy third = new RawDataProxy(app);
		third.init(app);
		for (int i = 0; i < 100 && seen.stream().filter(s -> s.startsWith("/api/sdk/reportapplist")).count() < 2; i++) {
			Thread.sleep(20);
		}
		third.onRelase();
		assertEquals(1, seen.stream().filter(s -> s.startsWith("/api/sdk/reportapplist")).count());
	}

	@Test
	public void statisticsSendThePackageInItsField() throws Exception {
		proxy.requestDetailDownStatistics("7101", "1", "com.example.lanternquest");
		bodyOf("/api/sdk/reportdetaildownload");
		proxy.requestTableClickStatistics("7102", "2", "com.example.lanternquest");
		bodyOf("/api/sdk/reportClick");
		assertEquals("[/api/sdk/reportdetaildownload?package=com.example.lanternquest&manu_game_id=1&article_id=7101, "
				+ "/api/sdk/reportClick?package=com.example.lanternquest&manu_game_id=2&tab=7102]", seen.toString());
	}

	@Test
	public void videoListAsksForItsPageOfItsSize() throws Exception {
		proxy.requestVideoList(null, "com.example.game", "Game", "", 1, 0, 10, HjRequestFrom.hj_more);
		bodyOf("/api/video/getbypackage");
		assertEquals("[/api/video/getbypackage?thumb=0&package=com.example.game&game_name=Game&pn=1&rn=10&from=2]",
				seen.toString());
	}

	/** Waits for the request to the path and returns its body. */
	private String bodyOf(String path) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!bodies.containsKey(path) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertTrue("no request to " + path + " in " + seen, bodies.containsKey(path));
		return new String(bodies.get(path), StandardCharsets.UTF_8);
	}
}
