package com.lenovo.gamecenter.phone.album.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * An album's list: below the list's own loading row and the album's header, a tap on the first game
 * opens that game's detail; pulling up at its end asks for the next page, and on the last page says so.
 * Opened offline, it does not keep saying that it loads.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumDetailActivityTest {

    private AlbumDetailActivity open() {
        AlbumDetailActivity album = (AlbumDetailActivity) AppRunner.open(AlbumDetailActivity.class.getName(),
                "key_uuid=downloads", "key_album_name=Most downloaded");
        assertTrue(AppRunner.texts(album).toString(), AppRunner.shows(album, "Rocket Jump"));
        return album;
    }

    @Test
    public void firstGameOpensItsDetail() {
        AlbumDetailActivity album = open();
        ListView list = ((PullToRefreshListView) album.findViewById(R.id.listView)).getRefreshableView();
        int first = list.getHeaderViewsCount();
        AppRunner.tap(list.getChildAt(first - list.getFirstVisiblePosition()));
        Intent detail = shadowOf(album).getNextStartedActivity();
        assertEquals("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY", detail.getAction());
        assertEquals("com.example.rocketjump", detail.getStringExtra("key_package_name"));
    }

    @Test
    public void pullAtTheEndLoadsTheNextPageThenSaysItIsTheLastPage() {
        AlbumDetailActivity album = open();
        PullToRefreshListView list = (PullToRefreshListView) album.findViewById(R.id.listView);
        int firstPage = list.getRefreshableView().getCount();
        AppRunner.pullAtTheEnd(list);
        assertTrue(AppRunner.until(() -> list.getRefreshableView().getCount() > firstPage));
        String lastPage = album.getString(R.string.lps_loading_all);
        // pulls again until the last page is in and a pull says so
        assertTrue(AppRunner.until(() -> {
            AppRunner.pullAtTheEnd(list);
            return lastPage.equals(ShadowToast.getTextOfLatestToast());
        }));
    }

    @Test
    public void openedOfflineTheLoadingViewGoes() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AlbumDetailActivity album = (AlbumDetailActivity) AppRunner.open(AlbumDetailActivity.class.getName(),
                "key_uuid=downloads", "key_album_name=Most downloaded");
        String loading = album.getString(album.getResources().getIdentifier("detail_loading", "string", album.getPackageName()));
        assertFalse(AppRunner.texts(album).toString(), AppRunner.texts(album).contains(loading));
    }
}
