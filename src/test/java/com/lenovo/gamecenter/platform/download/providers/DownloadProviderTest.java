package com.lenovo.gamecenter.platform.download.providers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/** The app's download provider: transfer, pause and resume, retry, removal and the network rule. */
@RunWith(RobolectricTestRunner.class)
public class DownloadProviderTest {
	private static final byte[] DATA = new byte[300 * 1024];
	private HttpServer server;
	private final AtomicInteger requests = new AtomicInteger();
	private final List<String> ranges = new ArrayList<>();
	private volatile int breakFirstAfter = -1;
	private volatile long slowDown;
	private Application app;
	private DownloadManager dm;

	@Before
	public void setUp() throws Exception {
		new Random(7).nextBytes(DATA);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/game.apk", exchange -> {
			int n = requests.incrementAndGet();
			String range = exchange.getRequestHeaders().getFirst("Range");
			synchronized (ranges) {
				ranges.add(range);
			}
			int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
			exchange.getResponseHeaders().add("Content-Type", "application/vnd.android.package-archive");
			exchange.sendResponseHeaders(from == 0 ? 200 : 206, DATA.length - from);
			OutputStream out = exchange.getResponseBody();
			try {
				for (int i = from; i < DATA.length; i += 4096) {
					if (n == 1 && breakFirstAfter >= 0 && i >= breakFirstAfter) {
						throw new java.io.IOException("connection dropped");
					}
					out.write(DATA, i, Math.min(4096, DATA.length - i));
					out.flush();
					if (slowDown > 0) {
						Thread.sleep(slowDown);
					}
				}
				out.close();
			} catch (Exception e) {
				exchange.close();
			}
		});
		server.start();
		app = RuntimeEnvironment.getApplication();
		dm = new DownloadManager(app.getContentResolver(), app.getPackageName());
		setNetwork(ConnectivityManager.TYPE_WIFI);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private void setNetwork(int type) {
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
				NetworkInfo.State.CONNECTED));
	}

	private long enqueue(File file, int networks) {
		DownloadManager.Request request = new DownloadManager.Request(
				Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk"));
		request.setDestinationUri(Uri.fromFile(file));
		request.setAllowedNetworkTypes(networks);
		request.setDescription("{\"packageName\":\"com.example.game\"}");
		return dm.enqueue(request);
	}

	private int[] statusAndReason(long id) {
		Cursor c = dm.query(new DownloadManager.Query().setFilterById(id));
		try {
			if (!c.moveToFirst()) {
				return null;
			}
			return new int[] {c.getInt(c.getColumnIndexOrThrow("status")), c.getInt(c.getColumnIndexOrThrow("reason"))};
		} finally {
			c.close();
		}
	}

	private int[] waitFor(long id, int status) throws InterruptedException {
		for (int i = 0; i < 400; i++) {
			int[] sr = statusAndReason(id);
			if (sr != null && sr[0] == status) {
				return sr;
			}
			Thread.sleep(25);
		}
		throw new AssertionError("status " + status + " not reached, is " + java.util.Arrays.toString(statusAndReason(id)));
	}

	private List<String> startedServiceActions() {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> actions = new ArrayList<>();
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			actions.add(intent.getAction());
		}
		return actions;
	}

	@Test
	public void downloadEndsOnDiskAndReachesTheMagicDownloadService() throws Exception {
		File file = new File(app.getFilesDir(), "dl/game.apk");
		long id = enqueue(file, DownloadManager.NETWORK_MOBILE | DownloadManager.NETWORK_WIFI);
		waitFor(id, DownloadManager.STATUS_SUCCESSFUL);

		assertArrayEquals(DATA, Files.readAllBytes(file.toPath()));
		Cursor c = dm.query(new DownloadManager.Query().setFilterById(id));
		assertTrue(c.moveToFirst());
		assertEquals(DATA.length, c.getLong(c.getColumnIndexOrThrow("bytes_so_far")));
		assertEquals(DATA.length, c.getLong(c.getColumnIndexOrThrow("total_size")));
		assertEquals(file.getPath(), c.getString(c.getColumnIndexOrThrow("local_filename")));
		c.close();
		// MagicDownloadReceiver (declared in the manifest) hands start and completion to the service.
		List<String> actions = startedServiceActions();
		assertTrue(actions.toString(), actions.contains("com.lenovo.magicdownload.download_start"));
		assertTrue(actions.toString(), actions.contains("com.lenovo.magicdownload.download_complete"));
	}

	@Test
	public void pausedDownloadResumesWithARangeRequestAndRemovalDeletesTheFile() throws Exception {
		slowDown = 20;
		File file = new File(app.getFilesDir(), "dl/paused.apk");
		long id = enqueue(file, DownloadManager.NETWORK_WIFI);
		waitFor(id, DownloadManager.STATUS_RUNNING);
		Thread.sleep(200);
		dm.pauseDownload(id);
		assertEquals(DownloadManager.PAUSED_BY_APP, waitFor(id, DownloadManager.STATUS_PAUSED)[1]);
		Thread.sleep(300);
		long partial = file.length();
		assertTrue(partial > 0 && partial < DATA.length);

		slowDown = 0;
		assertEquals(1, dm.resumeDownload(id));
		waitFor(id, DownloadManager.STATUS_SUCCESSFUL);
		assertArrayEquals(DATA, Files.readAllBytes(file.toPath()));
		assertEquals("bytes=" + partial + "-", ranges.get(ranges.size() - 1));

		assertEquals(1, dm.remove(id));
		assertFalse(file.exists());
		assertEquals(null, statusAndReason(id));
	}

	@Test
	public void droppedConnectionIsRetriedAndWifiOnlyWaitsOnMobile() throws Exception {
		breakFirstAfter = 100 * 1024;
		File file = new File(app.getFilesDir(), "dl/retry.apk");
		long id = enqueue(file, DownloadManager.NETWORK_WIFI);
		waitFor(id, DownloadManager.STATUS_SUCCESSFUL);
		assertArrayEquals(DATA, Files.readAllBytes(file.toPath()));
		assertNotNull(ranges.get(1));

		setNetwork(ConnectivityManager.TYPE_MOBILE);
		File second = new File(app.getFilesDir(), "dl/wifi.apk");
		long id2 = enqueue(second, DownloadManager.NETWORK_WIFI);
		assertEquals(DownloadManager.PAUSED_QUEUED_FOR_WIFI, waitFor(id2, DownloadManager.STATUS_PAUSED)[1]);
		assertTrue(startedServiceActions().contains("com.lenovo.magicdownload.download_waiting"));
		dm.updateAllowedNetworkTypes(DownloadManager.NETWORK_MOBILE | DownloadManager.NETWORK_WIFI, id2);
		waitFor(id2, DownloadManager.STATUS_SUCCESSFUL);
	}
}
