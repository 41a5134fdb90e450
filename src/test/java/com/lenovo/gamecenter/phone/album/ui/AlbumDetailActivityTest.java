package com.lenovo.gamecenter.phone.album.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An album's list: below the list's own loading row and the album's header, a tap on the first game
 * opens that game's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumDetailActivityTest {

    @Test
    public void firstGameOpensItsDetail() {
        AlbumDetailActivity album = (AlbumDetailActivity) AppRunner.open(AlbumDetailActivity.class.getName(),
                "key_uuid=downloads", "key_album_name=Most downloaded");
        for (int i = 0; i < 20 && !AppRunner.texts(album).contains("Rocket Jump"); i++) {
            AppRunner.settle(500);
        }
        assertTrue(AppRunner.texts(album).toString(), AppRunner.texts(album).contains("Rocket Jump"));
        ListView list = ((PullToRefreshListView) album.findViewById(R.id.listView)).getRefreshableView();
        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(first - list.getFirstVisiblePosition()), first, 0);
        Intent detail = shadowOf(album).getNextStartedActivity();
        assertEquals("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY", detail.getAction());
        assertEquals("com.example.rocketjump", detail.getStringExtra("key_package_name"));
    }
}
