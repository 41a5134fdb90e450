package com.lenovo.game.phone.introduce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lenovo.gamecenter.phone.home.ui.HomeActivity;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;
import com.pelvera.AdHostFixture;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guide shown at start: the lead ad with its countdown, skip and click, or straight home when there is no ad. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /** Starts the app (a later start: the launcher's intro goes on to the guide) with the ad host answering one ad. */
    private static Activity openWithAd(AdHostFixture host) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        host.file("/lead.png", png.toByteArray());
        host.answer("/advertService/service/advertReq", "{\"status\":\"success\",\"failCode\":0,\"ads\":[{\"adKey\":\"k1\","
                + "\"imgUrl\":\"http://adimg.example/lead.png\",\"targetUrl\":\"http://adclick.example/go\","
                + "\"showUrl\":[\"http://adtrack.example/show\"],\"clickUrl\":[\"http://adtrack.example/click\"]}]}");
        RuntimeEnvironment.getApplication().getSharedPreferences("share_preference_gameworld", Context.MODE_PRIVATE)
                .edit().putBoolean("first_boot", false).commit();
        return AppRunner.follow(AppRunner.open(AppRunner.launcherIntent()));
    }

    private static boolean reported(String url) {
        return shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream().anyMatch(
                i -> "com.lenovo.gameworld.report.monitor".equals(i.getAction()) && url.equals(i.getStringExtra("url")));
    }

    @Test
    public void showsTheAdWithItsCountdownAndSkipGoesHome() throws Exception {
        try (AdHostFixture host = new AdHostFixture()) {
            Activity guide = openWithAd(host);

            assertTrue(host.await(10000, "POST adapi.example/advertService/service/advertReq", "platformKey=1606010306731.app.ln"));
            assertTrue(AppRunner.until(() -> guide.findViewById(R.id.ad_container).getVisibility() == View.VISIBLE));
            assertEquals(View.INVISIBLE, guide.findViewById(R.id.lead_continue).getVisibility());
            String countdown = ((TextView) guide.findViewById(R.id.count_down)).getText().toString();
            assertTrue(countdown, countdown.matches("[1-4] s " + guide.getString(R.string.multi_content_skip)));
            // the show url goes to the app's service for reporting
            assertTrue(reported("http://adtrack.example/show"));

            // a finger on the Skip text: the ad container's skip, not the picture's click
            AppRunner.tap(guide.findViewById(R.id.count_down));
            assertTrue(guide.isFinishing());
            assertEquals(new ComponentName(guide, HomeActivity.class), shadowOf(guide).getNextStartedActivity().getComponent());
            // the countdown's end, once past, starts home no second time
            AppRunner.settle(4000);
            assertNull(shadowOf(guide).getNextStartedActivity());
        }
    }

    @Test
    public void clickingTheAdReportsItAndOpensItsTargetOverHome() throws Exception {
        try (AdHostFixture host = new AdHostFixture()) {
            Activity guide = openWithAd(host);
            assertTrue(AppRunner.until(() -> guide.findViewById(R.id.ad_container).getVisibility() == View.VISIBLE));
            AppRunner.tap(guide.findViewById(R.id.ad_image));

            assertTrue(reported("http://adtrack.example/click"));
            assertTrue(guide.isFinishing());
            // home first, then the ad's target on top of it (the latest start comes out first)
            Intent target = shadowOf(guide).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, target.getAction());
            assertEquals("http://adclick.example/go", target.getDataString());
            assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void goesStraightHomeWithoutTheAdWhenHomeAlreadyRuns() throws Exception {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), HomeActivity.class);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setTasks(List.of(task));
        try (AdHostFixture host = new AdHostFixture()) {
            Activity guide = openWithAd(host);

            assertTrue(guide.isFinishing());
            assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withoutAnAdGoesHomeAfterThreeSeconds() {
        Activity guide = AppRunner.open(GuideActivity.class.getName());
        assertTrue(AppRunner.until(guide::isFinishing));
        Intent home = shadowOf(guide).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(-1, home.getIntExtra("index_tab_id", 0));
    }
}
