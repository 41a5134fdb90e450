package com.lenovo.gameworldphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.lenovo.game.phone.introduce.IntroduceActivtiy;
import com.lenovo.gamecenter.phone.app.GCApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts as Android starts it: the manifest's application, then the launcher's screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndItsFirstScreenShows() {
        assertSame(RuntimeEnvironment.getApplication(), GCApplication.instance);
        Activity first = AppRunner.open(AppRunner.launcherIntent());
        assertEquals(IntroduceActivtiy.class, first.getClass());
        assertFalse(first.isFinishing());
        assertFalse(AppRunner.texts(first).isEmpty());
    }
}
