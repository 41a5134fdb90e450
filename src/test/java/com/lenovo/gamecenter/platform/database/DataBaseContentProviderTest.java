package com.lenovo.gamecenter.platform.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.lenovo.gamecenter.phone.provider.GCPhoneProvider;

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
}
