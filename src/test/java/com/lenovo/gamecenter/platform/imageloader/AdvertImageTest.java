package com.lenovo.gamecenter.platform.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.lenovo.gamecenter.phone.home.ui.HomeDialogAdvertiseActivity;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/**
 * The advert dialog loads its picture over HTTP through the image loader that the application
 * configures, and reports the showing to the analytics tracker.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertImageTest {

    @Test
    public void advertPictureLoadsAndShowIsTracked() {
        String url = "http://img.example/advert/autumn.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeDialogAdvertiseActivity.class)
                .putExtra("icon", url).putExtra("linkcontent", "1001")
                .putExtra("linkType", 2).putExtra("showTime", 1).putExtra("maxshowTime", 3);
        Activity advert = AppRunner.open(intent);

        ImageView picture = (ImageView) advert.findViewById(R.id.Home_Advertise_Img);
        assertTrue(AppRunner.until(() -> picture.getDrawable() instanceof BitmapDrawable));
        // the bitmap shown is the picture that the application's loader fetched into its disc cache
        File cached = ImageLoader.getInstance().getDiskCache().get(url);
        assertTrue(cached.exists());
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        Bitmap fetched = BitmapFactory.decodeFile(cached.getPath());
        assertEquals(fetched.getWidth(), shown.getWidth());
        assertEquals(fetched.getPixel(1, 1), shown.getPixel(1, 1));
        assertTrue(ShadowLog.getLogsForTag("ReaperTracker").stream()
                .anyMatch(log -> log.msg.startsWith("event Advert/Show") && log.msg.contains("linkcontent=1001")));
    }
}
