package com.lenovo.gameworldphone;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: opens the launcher activity (or -Dactivity=CLASS with -Dextras=k=v,k=v), follows
 * the activities it starts as Android would (-Dfollow=N, default 3), prints the text each screen shows
 * and writes its screenshot under target/screens. The build leaves it out; run it with mvn test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "");
        String extras = System.getProperty("extras", "");
        Activity activity = name.isEmpty() ? AppRunner.open(AppRunner.launcherIntent())
                : AppRunner.open(name, extras.isEmpty() ? new String[0] : extras.split(","));
        int follow = Integer.getInteger("follow", 3);
        for (int i = 0; activity != null; i++) {
            System.out.println("== " + activity.getClass().getName());
            for (String text : AppRunner.texts(activity)) {
                System.out.println("   " + text);
            }
            System.out.println("   screenshot: " + AppRunner.screenshot(activity, activity.getClass().getSimpleName()));
            activity = i < follow ? AppRunner.follow(activity) : null;
        }
    }
}
