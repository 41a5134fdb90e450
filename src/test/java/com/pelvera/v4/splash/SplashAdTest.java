package com.pelvera.v4.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.content.ComponentName;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.lenovo.gameworldphone.AppRunner;
import com.pelvera.AdHostFixture;
import com.pelvera.SdkProcess;
import com.pelvera.ad.ChanceSplashAdListener;
import com.pelvera.engine.ChanceAdService;
import com.pelvera.exception.PBException;
import com.pelvera.v4.splash2.SplashAdHolder;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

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

/** The SDK splash ad: asks the ad host, shows the ad or nothing, and reports what happened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashAdTest {

    private AdHostFixture host;
    private final StringBuilder events = new StringBuilder();
    private int errorCode;

    private final ChanceSplashAdListener listener = new ChanceSplashAdListener() {
        public void onPresentScreen() { events.append("present "); }
        public void onFailedToReceiveAd(PBException e) { events.append("failed "); errorCode = e.getErrorCode(); }
        public void onDismissScreen() { events.append("dismiss "); }
        public void onClickedAd() { events.append("click "); }
    };

    @Before
    public void setUp() throws Exception {
        SdkProcess.fresh();
        // a device with its storage card in
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        host = new AdHostFixture();
        Application app = RuntimeEnvironment.getApplication();
        // the system hands the engine's service to the client that binds it
        ChanceAdService service = Robolectric.setupService(ChanceAdService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ChanceAdService.class),
                service.onBind(new Intent()));
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        host.file("/p.png", png.toByteArray());
        host.answer("/core/counter", "{\"err\":0,\"result\":true,\"ver\":1}");
        host.answer("/imp", "{}");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new SplashAdHolder(activity, "app1", "place1", "secret", 0, listener);
    }

    @Test
    public void showsTheAdAndReportsItsShow() {
        host.answer("/core/url", "{\"result\":true,\"minAutoCloseDuration\":5,\"minShowDuration\":3,\"data\":[{"
                + "\"adid\":\"a1\",\"clickUrl\":\"http://adclick.example/go\",\"impressUrl\":\"http://adtrack.example/imp\","
                + "\"portraitImageUrl\":\"http://adimg.example/p.png\",\"landscapeImageUrl\":\"http://adimg.example/p.png\"}]}");
        open();

        assertTrue(host.await(10000, "ads.example/core/url", "adtype=4", "placeid=place1", "pid=app1", "bt="));
        assertTrue(host.await(10000, "adtrack.example/imp"));
        AppRunner.until(() -> events.length() > 0);
        assertEquals("present ", events.toString());
        // the show goes to the counter url as event 4
        assertTrue(host.await(10000, "adapi.example/core/counter", "evt=4", "adid=a1"));
    }

    @Test
    public void showsTheSameAdASecondTimeFromTheImageAlreadyLoaded() {
        host.answer("/core/url", "{\"result\":true,\"minAutoCloseDuration\":5,\"minShowDuration\":3,\"data\":[{"
                + "\"adid\":\"a1\",\"portraitImageUrl\":\"http://adimg.example/p.png\",\"landscapeImageUrl\":\"http://adimg.example/p.png\"}]}");
        open();
        assertTrue(AppRunner.until(() -> events.length() > 0));
        open();

        assertTrue(events.toString(), AppRunner.until(() -> events.toString().equals("present present ")));
    }

    @Test
    public void showsNothingAndReportsTheErrorWhenTheHostHasNoAd() {
        host.answer("/core/url", "{\"result\":false,\"err\":\"2002\"}");
        open();

        assertTrue(host.await(10000, "adapi.example/core/counter", "evt=2", "err=2001"));
        assertTrue(events.toString(), AppRunner.until(() -> events.toString().startsWith("failed dismiss")));
        assertEquals(2001, errorCode);
    }

    @Test
    public void asksForTheAdOnACellWhoseOperatorCodeIsShort() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        TelephonyManager phone = app.getSystemService(TelephonyManager.class);
        shadowOf(phone).setNetworkOperator("4600");
        shadowOf(phone).setCellLocation(new GsmCellLocation());
        host.answer("/core/url", "{\"result\":false,\"err\":\"2002\"}");
        open();

        assertTrue(host.await(10000, "ads.example/core/url", "placeid=place1", "mcc=&"));
    }

    @Test
    public void asksForTheConfigAgainAfterAnHour() {
        host.answer("/core/url", "{\"result\":false,\"err\":\"2002\"}");
        open();

        assertTrue(host.await(10000, "adconfig.example/chance/config", "pid=app1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertTrue(AppRunner.until(() -> host.requests.stream().filter(r -> r.contains("adconfig.example/chance/config")).count() == 2));
    }

    /** An earlier run on this device left its id in the app's preferences and a copy on the card. */
    private static void remember(String prefs, String card) throws IOException {
        RuntimeEnvironment.getApplication().getSharedPreferences("coco_pref", 0).edit().putString("cocouid", prefs).commit();
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        Files.write(new File(dcim, "clog").toPath(), card.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void keepsTheDeviceIdWhenTheCopyOnTheCardIsCut() throws Exception {
        remember("{\"uniqid\":\"id-1\",\"anid\":\"\",\"imei\":\"\",\"mac\":\"\",\"time\":2}", "{\"uniqid\":\"id-1\"");
        host.answer("/core/url", "{\"result\":false,\"err\":\"2002\"}");
        open();

        assertTrue(host.await(10000, "ads.example/core/url", "uniqid=id-1&"));
    }

    @Test
    public void keepsThisDevicesIdWhenTheCardHoldsAnotherDevicesId() throws Exception {
        remember("{\"uniqid\":\"id-1\",\"anid\":\"\",\"imei\":\"\",\"mac\":\"\",\"time\":2}",
                "{\"uniqid\":\"id-2\",\"anid\":\"a2\",\"imei\":\"i2\",\"mac\":\"m2\",\"time\":1}");
        host.answer("/core/url", "{\"result\":false,\"err\":\"2002\"}");
        open();

        assertTrue(host.await(10000, "ads.example/core/url", "uniqid=id-1&"));
    }
}
