package com.lenovo.gamecenter.phone.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailCommentAddreviewActivityTest {

    private Activity open() {
        Intent intent = new Intent("com.lenovo.gamecenter.phone.action.ACTION_DETAILCOMMENTREVIEW")
                .setClassName(RuntimeEnvironment.getApplication(), DetailCommentAddreviewActivity.class.getName())
                .putExtra("packageName", "com.example.game").putExtra("versionCode", 1)
                .putExtra("nickName", "Tom");
        return AppRunner.open(intent);
    }

    @Test
    public void replyStartsWithTheMentionAndBlankTextIsRefused() {
        Activity activity = open();
        EditText input = activity.findViewById(R.id.comment_input);
        assertEquals("@Tom ", input.getText().toString());
        input.setText("   ");
        TextView submit = activity.findViewById(R.id.submit_button);
        submit.performClick();
        assertEquals(activity.getString(R.string.detail_comment_add_empty_prompt), ShadowToast.getTextOfLatestToast());
        assertTrue(submit.isEnabled());
    }

    @Test
    public void openedWithoutExtrasItClosesWithoutACrash() {
        Intent intent = new Intent("com.lenovo.gamecenter.phone.action.ACTION_DETAILCOMMENTREVIEW")
                .setClassName(RuntimeEnvironment.getApplication(), DetailCommentAddreviewActivity.class.getName());
        ActivityController<DetailCommentAddreviewActivity> screen =
                Robolectric.buildActivity(DetailCommentAddreviewActivity.class, intent).setup();
        AppRunner.settle(500);
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }
}
