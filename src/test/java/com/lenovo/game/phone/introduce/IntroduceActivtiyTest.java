package com.lenovo.game.phone.introduce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first-start intro: its pages, the agreement that gates the last arrow, then on; later starts skip it. */
@RunWith(RobolectricTestRunner.class)
public class IntroduceActivtiyTest {

    @Test
    public void firstStartShowsThePagesAndTheLastArrowGoesOn() {
        Activity intro = AppRunner.open(IntroduceActivtiy.class.getName());
        ViewPager pager = (ViewPager) intro.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());

        View last = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.lin_bot).getVisibility() == View.VISIBLE) {
                last = pager.getChildAt(i);
            }
        }
        View arrow = last.findViewById(R.id.iamge_resource);
        // unticking the agreement locks the arrow, ticking it again frees it
        last.findViewById(R.id.iv_agree_checkbox).performClick();
        assertFalse(arrow.isClickable());
        last.findViewById(R.id.iv_agree_checkbox).performClick();
        assertTrue(arrow.isClickable());

        arrow.performClick();
        assertTrue(intro.isFinishing());
        Intent next = shadowOf(intro).getNextStartedActivity();
        // not on Wi-Fi: straight to the main screen, marked as the first start
        assertEquals("com.lenovo.gamecenter.phone.action.MAINACTIVITY", next.getAction());
        assertTrue(next.getBooleanExtra("first", false));
        assertFalse(intro.getSharedPreferences("share_preference_gameworld", Context.MODE_PRIVATE)
                .getBoolean("first_boot", true));
    }

    @Test
    public void laterStartsGoStraightToTheGuide() {
        RuntimeEnvironment.getApplication().getSharedPreferences("share_preference_gameworld", Context.MODE_PRIVATE)
                .edit().putBoolean("first_boot", false).commit();
        Activity intro = AppRunner.open(IntroduceActivtiy.class.getName(), "key_view_source1=Push");
        assertTrue(intro.isFinishing());
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals("com.lenovo.game.phone.action.GUIDEACTIVITY", next.getAction());
        assertEquals("Push", next.getStringExtra("key_view_source1"));
        assertEquals(-1, next.getIntExtra("index_tab_id", 0));
    }
}
