/*
 * Inserts or updates one gift card row in the game card table through the content resolver, and
 * runs on a worker thread started by bindData. It builds the row with the gift's saveDataBase and
 * the widget's userId. It then looks for a row with the gift's id and updates that row if found,
 * or inserts a new one. The resolver comes from the widget's context in the constructor.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.parsejson.model.details.AppGifInfo;

class GameCardSaveTask implements Runnable {
    private ContentValues values;
    final AppGifInfo gift;
    final DetailGiftWidget widget;
    final ContentResolver resolver;
    
    GameCardSaveTask(DetailGiftWidget appDetailView, AppGifInfo gift) {
        this.widget = appDetailView;
        this.gift = gift;
        values = new ContentValues();
        resolver = appDetailView.context.getContentResolver();
    }

    @Override
    public void run() {
        // Cleared first so that no values from an earlier run remain in the row.
        values.clear();
        // The card key is logged as a fixed mask, never as its value.
        Log.i("0000", "giftwifgt=saveDataBase=====GAMECARD_USER_ID====" + widget.userId
                + "\n ===GAME_TITLE===" + gift.gamename
                + "\n ===GAMECARD_KEY===" + "***"
                + "\n ===GAMECARD_ID===" + gift.gamename
                + "\n ===GAMECARD_ICON_URL===" + gift.gameIconAddr
                + "\n ===GAMECARD_DETAIL===" + gift.description
                + "\n ===GAMECARD_DEADLINE===" + gift.tend_date
                + "\n ===GAMECARD_TITLE===" + gift.name
                + "\n ===GAME_CATEGORY===" + gift.gameCategory
                + "\n ===GAME_SIZE===" + gift.gameSize);
        gift.saveDataBase(values, widget.userId);
        Cursor cursor = resolver.query(Tables.GameCard.CONTENT_URI, 
                new String[]{"gamecard_id"}, 
                "gamecard_id=?", new String[]{gift.id}, null);
        // The cursor is closed right after its count is read; a null cursor counts as not found,
        // so the row is inserted.
        boolean exist = cursor != null && cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        if (exist) {
            resolver.update(Tables.GameCard.CONTENT_URI, values, "gamecard_id=?", new String[]{gift.id});
        } else {
            resolver.insert(Tables.GameCard.CONTENT_URI, values);
        }
    }
}
