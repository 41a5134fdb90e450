package com.lenovo.gamecenter.phone.htmlcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.download.MagicDownloadService;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gameworldphone.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The sales page's JavaScript interface, as the page calls it: a game that is not on the device
 * reads as "download", the page's open-detail action opens the game's detail, and its download action
 * hands on the version code the page gives.
 */
@RunWith(RobolectricTestRunner.class)
public class HTMLContentActivityTest {

    @Test
    public void pageReadsGameStatusOpensDetailAndDownloads() {
        Intent intent = new Intent("com.lenovo.gamecenter.action.SALESHTMLAREA")
                .setClassName(RuntimeEnvironment.getApplication(), HTMLContentActivity.class.getName())
                .putExtra("key_html_content_url", "http://127.0.0.1/sales.html");
        HTMLContentActivity page = (HTMLContentActivity) AppRunner.open(intent);
        GameCenterAPIforJS js = (GameCenterAPIforJS) shadowOf(page.webView).getJavascriptInterface("GameCenterAPIforJS");

        assertEquals("download", js.getGameStatus("com.example.rocketjump", "5"));

        js.execute(1, "{\"packageName\":\"com.example.rocketjump\",\"appname\":\"Rocket Jump\",\"iconAddr\":\"\","
                + "\"versioncode\":\"5\",\"index\":\"1\"}");
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY", detail.getAction());
        assertEquals("com.example.rocketjump", detail.getStringExtra("key_package_name"));

        js.startDownload("com.example.rocketjump", "9", "", "Rocket Jump", "");
        // on mobile data the download goes to the prompt that asks before it starts
        Intent download = shadowOf(page).getNextStartedActivity();
        assertEquals(9, download.getIntExtra("versionCode", 0));
    }

    @Test
    public void downloadsOfGamesNotOnThePageGoOnWhileItIsOpen() throws Exception {
        ServiceController<MagicDownloadService> service = AppRunner.downloadsOnWifi();
        Intent intent = new Intent("com.lenovo.gamecenter.action.SALESHTMLAREA")
                .setClassName(RuntimeEnvironment.getApplication(), HTMLContentActivity.class.getName())
                .putExtra("key_html_content_url", "http://127.0.0.1/sales.html");
        HTMLContentActivity page = (HTMLContentActivity) AppRunner.open(intent);

        DownloadManager.getInstance(page).addTask("com.example.rally1", "Rally 1", 1, 0, "", "", 1);
        AppRunner.runDownloadService(service);
        DownloadManager.getInstance(page).addTask("com.example.rally2", "Rally 2", 1, 0, "", "", 1);
        AppRunner.runDownloadService(service);
        assertNotNull(DataCache.getInstance(page).getDownload("com.example.rally2"));
    }
}
