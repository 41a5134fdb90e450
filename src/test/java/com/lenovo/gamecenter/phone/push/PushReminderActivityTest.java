package com.lenovo.gamecenter.phone.push;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lenovo.gameworldphone.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reminder a push opens for a game: its line, the game itself and the games like it, from the server. */
@RunWith(RobolectricTestRunner.class)
public class PushReminderActivityTest {

    @Test
    public void showsTheGameAndSimilarGames() {
        Activity activity = AppRunner.open(PushReminderActivity.class.getName(),
                "key_push_reminder_package_name=com.example.starracer");
        for (int i = 0; i < 20 && !AppRunner.texts(activity).contains("Drift King"); i++) {
            AppRunner.settle(500);
        }
        String texts = AppRunner.texts(activity).toString();
        assertTrue(texts, texts.contains("\"Star Racer\""));
        assertTrue(texts, AppRunner.texts(activity).contains("Star Racer"));
        // Drift King shares Star Racer's category.
        assertTrue(texts, AppRunner.texts(activity).contains("Drift King"));
    }
}
