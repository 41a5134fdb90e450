package com.lenovo.gamecenter.phone.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;

import com.lenovo.gameworldphone.AppRunner;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * The reminder a push opens for a game: its line, the game itself and the games like it, from the server; a tap on
 * a game of either list opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReminderActivityTest {

    private Activity open() {
        Activity activity = AppRunner.open(PushReminderActivity.class.getName(),
                "key_push_reminder_package_name=com.example.starracer");
        // Drift King shares Star Racer's category.
        assertTrue(AppRunner.texts(activity).toString(), AppRunner.shows(activity, "Drift King"));
        return activity;
    }

    @Test
    public void showsTheGameAndSimilarGames() {
        Activity activity = open();
        String texts = AppRunner.texts(activity).toString();
        assertTrue(texts, texts.contains("\"Star Racer\""));
        assertTrue(texts, AppRunner.texts(activity).contains("Star Racer"));
    }

    @Test
    public void aGameOfEitherListOpensItsDetail() {
        Activity activity = open();
        // the tags that the two lists carry, and the first game of each
        String[][] lists = {{"push_recent", "com.example.starracer"}, {"push_similer", "com.example.driftking"}};
        for (String[] list : lists) {
            ListView games = (ListView) activity.getWindow().getDecorView().findViewWithTag(list[0]);
            AppRunner.tap(games.getChildAt(0));
            Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(list[0], "com.lenovo.gamecenter.action.GAMEDETAILACTIVITY", detail.getAction());
            assertEquals(list[1], detail.getStringExtra("key_package_name"));
        }
    }

    /** A second push for the game brings the open reminder back: it shows its line and lists once. */
    @Test
    public void aReminderBroughtBackByANewPushShowsItsListsOnce() {
        Activity activity = open();
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(activity, activity.getIntent());
        AppRunner.settle(2000);
        List<String> texts = AppRunner.texts(activity);
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Similar games"));
    }

    /** A reminder line may end with the quoted name; the name between the quotes is coloured. */
    @Test
    public void aLineEndingWithTheQuotedNameColoursTheName() {
        SpannableStringBuilder line = ReminderStringWidget.buildHighlightText("Pick up \"Star Racer\"");
        ForegroundColorSpan span = line.getSpans(0, line.length(), ForegroundColorSpan.class)[0];
        assertEquals("Star Racer", line.subSequence(line.getSpanStart(span), line.getSpanEnd(span)).toString());
    }
}
