package com.pelvera.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.lenovo.gameworldphone.AppRunner;
import com.pelvera.AdHostFixture;
import com.pelvera.SdkProcess;
import com.pelvera.util.AppUtils;
import com.pelvera.v4.splash.SdkBootstrap;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.zip.DeflaterOutputStream;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The engine's pre-download: the list is fetched once a day from the ad host and kept; on Wi-Fi the
 * listed apk and its images are downloaded in the background.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreDownloadTest {

    private AdHostFixture host;

    @Before
    public void setUp() throws Exception {
        SdkProcess.fresh();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        host = new AdHostFixture();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** What a client sends when it connects: message 7, answered with 2000. */
    private void clientStarts(Messenger service) throws Exception {
        final int[] reply = {0};
        Message msg = Message.obtain(null, 7);
        msg.replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message m) {
                if (m.what == 2000) {
                    reply[0] = m.what;
                }
            }
        });
        service.send(msg);
        AdHostFixture.idle(200);
        assertEquals(2000, reply[0]);
    }

    @Test
    public void fetchesTheListThenDownloadsItsApkAndImagesOnWifi() throws Exception {
        Properties config = new Properties();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        byte[] apk = Files.readAllBytes(Path.of(config.getProperty("android_resource_apk")));
        host.file("/g1.apk", apk);
        host.file("/r1.png", new byte[] {1, 2, 3});
        host.answer("/core/url", "{\"result\":true,\"ads\":[{\"type\":1,\"ad\":\"adid=p1\",\"url\":\"" + host.base()
                + "/g1.apk#pkg=com.example.g1&dlappv=3\",\"images\":[{\"url\":\"" + host.base() + "/r1.png\"}]}]}");
        Application app = RuntimeEnvironment.getApplication();
        SdkBootstrap.init(app, "app1", "secret");
        ChanceAdService service = Robolectric.setupService(ChanceAdService.class);
        Messenger messenger = new Messenger(service.onBind(new Intent()));

        // on the mobile network the list is fetched and kept, nothing is downloaded
        clientStarts(messenger);
        assertTrue(host.await(10000, "GET adapi.sample-host.example/core/url", "evt=1", "pid=app1", "hostpkg="));
        AdHostFixture.idle(500);
        assertTrue(host.requests.stream().noneMatch(r -> r.contains("/g1.apk")));

        // later, on Wi-Fi, a client starts again the same day: the kept list is downloaded
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AdHostFixture.idle(100);
        clientStarts(messenger);

        assertTrue(host.await(10000, "GET 127.0.0.1", "/r1.png"));
        assertTrue(host.await(10000, "GET 127.0.0.1", "/g1.apk"));
        File downloaded = new File(AppUtils.getExternalDir(), "g1.apk");
        assertTrue(AppRunner.until(() -> !new File(downloaded.getPath() + ".temp").exists() && downloaded.exists()));
        assertEquals(apk.length, downloaded.length());
        assertTrue(new File(AppUtils.getExternalDir(), "r1.png").exists());
    }

    @Test
    public void anApkLinkWithOneQueryParameterIsDownloaded() throws Exception {
        downloadsG2("/g2.apk?pkg=com.example.g2");
    }

    @Test
    public void anApkSentChunkedIsDownloaded() throws Exception {
        host.chunkedRanges = true;
        downloadsG2("/g2.apk#pkg=com.example.g2&dlappv=3");
    }

    @Test
    public void anImageSentDeflatedIsSaved() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(deflated)) {
            out.write(png.toByteArray());
        }
        host.file("/r3.png", deflated.toByteArray());
        host.encodings.put("/r3.png", "deflate");
        listedOnWifi("/g2.apk#pkg=com.example.g2&dlappv=3", "/r3.png");

        assertTrue(host.await(10000, "GET 127.0.0.1", "/r3.png"));
        File saved = new File(AppUtils.getExternalDir(), "r3.png");
        assertTrue(AppRunner.until(() -> saved.length() > 0));
    }

    @Test
    public void anImageSavedOverALargerOneOfTheSameNameKeepsOnlyItsBytes() throws Exception {
        File saved = new File(AppUtils.getExternalDir(), "r2.png");
        Files.write(saved.toPath(), new byte[10]);
        host.file("/r2.png", new byte[] {1, 2, 3});
        listedOnWifi("/g2.apk#pkg=com.example.g2&dlappv=3", "/r2.png");

        assertTrue(host.await(10000, "GET 127.0.0.1", "/r2.png"));
        assertTrue(AppRunner.until(() -> saved.length() == 3));
    }

    private void downloadsG2(String link) throws Exception {
        listedOnWifi(link, null);

        assertTrue(host.await(10000, "GET 127.0.0.1", "/g2.apk"));
        File downloaded = new File(AppUtils.getExternalDir(), "g2.apk");
        assertTrue(AppRunner.until(() -> !new File(downloaded.getPath() + ".temp").exists() && downloaded.exists()));
        assertEquals(5, downloaded.length());
    }

    /** The list holds g2.apk at link and the image at the path image (if any); a client starts, then again on Wi-Fi. */
    private void listedOnWifi(String link, String image) throws Exception {
        host.file("/g2.apk", new byte[] {1, 2, 3, 4, 5});
        host.answer("/core/url", "{\"result\":true,\"ads\":[{\"type\":1,\"ad\":\"adid=p2\",\"url\":\"" + host.base()
                + link + "\",\"images\":[" + (image == null ? "" : "{\"url\":\"" + host.base() + image + "\"}") + "]}]}");
        Application app = RuntimeEnvironment.getApplication();
        SdkBootstrap.init(app, "app1", "secret");
        ChanceAdService service = Robolectric.setupService(ChanceAdService.class);
        Messenger messenger = new Messenger(service.onBind(new Intent()));
        clientStarts(messenger);
        assertTrue(host.await(10000, "GET adapi.sample-host.example/core/url", "evt=1"));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AdHostFixture.idle(100);
        clientStarts(messenger);
    }
}
