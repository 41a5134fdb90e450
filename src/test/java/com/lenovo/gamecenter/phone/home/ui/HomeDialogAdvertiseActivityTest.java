package com.lenovo.gamecenter.phone.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lenovo.gamecenter.phone.detail.ui.GameDetailActivity;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen's advert dialog: a tap on the picture opens its game, a tap on the close button shuts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogAdvertiseActivityTest {

    @Test
    public void pictureOpensTheGameAndCloseShutsTheDialog() {
        // as HomeCommonFragment starts it: the advert's picture, its target and how long it shows
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeDialogAdvertiseActivity.class)
                .putExtra("icon", "http://img.example/advert/autumn.png").putExtra("linkcontent", "com.example.starracer")
                .putExtra("linkType", 4).putExtra("showTime", 1).putExtra("maxshowTime", 2);
        Activity advert = AppRunner.open(intent);
        View picture = advert.findViewById(R.id.Home_Advertise_Img), close = advert.findViewById(R.id.Home_Dialog_Errer);
        // the close button takes taps once the picture has shown for its time
        assertTrue(AppRunner.until(close::isEnabled));

        shadowOf(picture).checkedPerformClick();
        Intent detail = shadowOf(advert).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("com.example.starracer", detail.getStringExtra("key_package_name"));

        assertFalse(advert.isFinishing());
        shadowOf(close).checkedPerformClick();
        assertTrue(advert.isFinishing());
    }
}
