package com.lenovo.gamecenter.platform.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.lenovo.gamecenter.phone.provider.GCPhoneProvider;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameDetailData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's provider (GCPhoneProvider, declared in the manifest) keeps an installed-app row written through it. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseContentProviderTest {

    @Test
    public void installedRowWrittenIsReadBack() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        assertTrue(resolver.acquireContentProviderClient(Tables.AUTHORITY).getLocalContentProvider()
                instanceof GCPhoneProvider);
        ContentValues values = new ContentValues();
        values.put(Tables.Installed.PACKAGE_NAME, "com.example.tetris");
        values.put(Tables.Installed.UPGRADABLE, 1);
        values.put(Tables.Installed.NEW_VERSION_NAME, "2.0");
        assertNotNull(resolver.insert(Tables.Installed.CONTENT_URI, values));

        Cursor cursor = resolver.query(Tables.Installed.CONTENT_URI,
                new String[] { Tables.Installed.PACKAGE_NAME, Tables.Installed.NEW_VERSION_NAME },
                Tables.Installed.UPGRADABLE + "=?", new String[] { "1" }, null);
        try {
            assertEquals(1, cursor.getCount());
            assertTrue(cursor.moveToFirst());
            assertEquals("com.example.tetris", cursor.getString(0));
            assertEquals("2.0", cursor.getString(1));
        } finally {
            cursor.close();
        }
    }

    @Test
    public void cachedGameKeepsItsVersionCodeNum() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(Tables.Game.PACKAGE_NAME, "com.example.tetris");
        values.put(Tables.Game.GAME_NAME, "Tetris");
        values.put(Tables.Game.VERSION_NAME, "2.0");
        values.put(Tables.Game.ICON_ADDR, "");
        values.put(Tables.Game.DOWNLOAD_COUNT, "0");
        values.put(Tables.Game.VERSION_CODE_NUM, 57);
        values.put(Tables.Game.DEVELOPER_ID, "9");
        assertNotNull(resolver.insert(Tables.Game.CONTENT_URI, values));

        // as the detail screen reads its cached game
        Cursor cursor = resolver.query(Tables.Game.CONTENT_URI, Tables.Game.COLUMNS, "gm_package_name=?",
                new String[] { "com.example.tetris" }, null);
        try {
            assertTrue(cursor.moveToNext());
            assertEquals(57, GameDetailData.createFromCursor(cursor).game.mVersionCodeNum);
        } finally {
            cursor.close();
        }
    }
}
