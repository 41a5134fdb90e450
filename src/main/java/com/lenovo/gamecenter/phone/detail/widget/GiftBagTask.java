/*
 * Claims a gift bag for a game from the server in the background, then updates the shown gift and
 * the local gift database with the result. The constructor gathers uid, MAC address, locale and
 * device parameters on the calling thread. doInBackground requests the gift, writes the returned
 * fields into the owner's shared gift object, and may refresh the cached gift list. onPostExecute
 * then runs on the UI thread. On success it rebinds the gift, upserts it in the GameCard table and
 * records a tracker event; on failure it shows a toast, records a failure event and restores the
 * button.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.parsejson.model.details.AppGifInfo;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameDetailData;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.utils.SimCard;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GiftBagTask extends AsyncTask<Void, Void, Boolean> {
    final DetailGiftWidget owner;
    private final Context context;
    private boolean connected = false;
    private String uid;
    private String giftId;
    private String macAddress;
    private String locale;
    private String devParam;
    /**
     * Mode 0 makes doInBackground refresh the cached gift list even when the task is not on the
     * detail page.
     */
    private int mode;
    private Button button;
    /**
     * Gift code returned by the server; a missing or empty code counts as failure.
     */
    private String code;
    private String errorMessage;
    private String source;
    private String pageName;
    private boolean onDetailPage = false;

    public GiftBagTask(DetailGiftWidget owner, Context context, String giftId,
                       int mode, Button button, String source, String pageName,
                       boolean onDetailPage) {
        super();
        this.owner = owner;
        this.context = context;
        this.giftId = giftId;
        this.mode = mode;
        this.button = button;
        this.devParam = AppUtil.getDevParam(this.context);
        this.uid = SimCard.getInstance(this.context).getUID(this.context);
        this.macAddress = SimCard.getInstance(this.context).getMacAdress(
                this.context);
        this.locale = GameWorld.getApplication().getLocale();
        this.source = source;
        this.pageName = pageName;
        this.onDetailPage = onDetailPage;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // With no network the request is skipped and the task reports failure.
        connected = NetworkUtil.checkNetwork(context);
        if (connected) {
            // The query string carries uid, locale, MAC address and gift id, and devParam is
            // appended directly after the gift id.
            String url = Settings.GW_SERVER
                    + "/gift_bag!getGiftBag.action?uid="
                    + this.uid + "&local="
                    + this.locale + "&mac="
                    + this.macAddress + "&giftid="
                    + this.giftId + this.devParam;
            // [0] is the HTTP status code, [1] the response body
            String[] js_data = AppUtil.getJson(url);
            // Only a 200 status with a body that AppUtil accepts as JSON is parsed; any other
            // status is logged and falls through to false.
            if (js_data[0].equals("200")) {
                if (!AppUtil.ensureJson(js_data[1])) {
                    return false;
                }
                try {
                    JSONObject jo = new JSONObject(js_data[1]);
                    Log.d("gw", " ererer jo=" + jo.toString());
                    // getString throws when code is absent, and the catch turns that into failure.
                    this.code = jo.getString("code");
                    Log.d("gw", " ererer mGameCardKey=" + this.code);
                    // status defaults to 1 when missing and becomes the gift's button_status,
                    // which onPostExecute uses to decide whether to re-enable the button.
                    int status = jo.optInt("status", 1);
                    if (jo.has("giftBag")) {
                        JSONObject joo = jo.getJSONObject("giftBag");
                        // Writes straight into the owner's gift object from the background thread;
                        // the UI shows the new values once onPostExecute rebinds it. remainder and
                        // info are required and throw if absent, while the dates default to 0.
                        AppGifInfo cardInfo = owner.gift;
                        cardInfo.remainder = joo.getLong("remainder");
                        Log.i("gw", "prev value-- cardInfo.mTendDate=" + cardInfo.tend_date);
                        cardInfo.code = this.code;
                        Log.d("gw", " mGameCardKey=" + this.code);
                        cardInfo.start_date = joo.optLong("start_date", 0);
                        cardInfo.end_date = joo.optLong("end_date", 0);
                        cardInfo.description = joo.getString("info");
                        cardInfo.button_status = status;
                        errorMessage = joo.optString("errorMessage", null);
                    }
                } catch (JSONException e) {
                    Log.d("gw", e.toString());
                    return false;
                }

                // A successful parse still fails without a code. The gift fields set above are
                // kept, so the failure path may see a new button_status.
                if (this.code == null || this.code.equals("")) {
                    Log.d("gw", "mGameCardKey==null");
                    return false;
                }
                Log.i("0000", "---isOnDetailPage---" + onDetailPage
                        + "\n---js_data[1]---" + js_data[1]
                        + "\n---js_data[1]---" + pageName);
                try {
                    JSONObject myJsonObject = new JSONObject(js_data[1]);
                    Log.i("0000", "---myJsonObject---"
                            + myJsonObject.toString());
                    // Wraps the whole response in a one-element array, the form that is passed to
                    // updateGiftList.
                    JSONArray test = new JSONArray();
                    test.put(myJsonObject);
                    Log.i("0000", "---test--test==" + test.toString());
                    // Refresh the cached gift list only on the detail page or in mode 0
                    if (onDetailPage || mode == 0) {
                        GameDetailData.updateGiftList(context, test.toString(),
                                pageName);
                    }
                } catch (Exception e) {
                    // Errors while refreshing the cache are only logged, and the claim still
                    // counts as successful.
                    e.printStackTrace();
                    Log.i("0000", "---e---" + e.toString());
                }
                return true;

            } else {
                Log.d("gw", "not ok==null");
            }
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        // Clears the receiving flag first, so the gift can be claimed again whatever the result.
        if (owner.gift != null) {
            owner.gift.isReceiving = false;
        }
        if (result) {
            // Success is acted on only when the gift still holds a non-empty code.
            if (owner.gift != null && owner.gift.code != null && !owner.gift.code.equals("")) {

                // Redraws the gift with the code just received before the code is saved.
                owner.bindGift(context, owner.gift,
                        0, owner);
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                Log.i("0000", "=saveDataBase=====GAMECARD_USER_ID====" + macAddress
                        + "\n ===GAME_TITLE===" + owner.gift.gamename
                        + "\n ===PACKAGE_NAME===" + owner.gift.packageName
                        + "\n ===GAMECARD_KEY===" + owner.gift.code
                        + "\n ===GAMECARD_ID===" + owner.gift.id
                        + "\n ===GAMECARD_ICON_URL===" + owner.gift.gameIconAddr
                        + "\n ===GAMECARD_DETAIL===" + owner.gift.description
                        + "\n ===GAMECARD_DEADLINE===" + owner.gift.tend_date
                        + "\n ===GAMECARD_TITLE===" + owner.gift.name
                        + "\n ===GAME_CATEGORY===" + owner.gift.gameCategory
                        + "\n ===GAME_SIZE===" + owner.gift.gameSize
                );

                // Fills values from the gift, keyed by MAC address. The row is then matched on
                // gamecard_id and either updated or inserted, so a gift claimed twice keeps a
                // single row.
                owner.gift.saveDataBase(values, macAddress);
                Cursor cursor = resolver.query(
                        Tables.GameCard.CONTENT_URI,
                        new String[]{"gamecard_id"},
                        "gamecard_id=?", new String[]{owner.gift.id}, null);
                // The cursor is used only for its count and is closed at once.
                boolean giftExisted = (cursor != null && cursor.getCount() > 0);
                if (cursor != null) {
                    cursor.close();
                }
                if (giftExisted) {
                    resolver.update(
                            Tables.GameCard.CONTENT_URI,
                            values,
                            "gamecard_id=?",
                            new String[]{owner.gift.id}
                    );
                } else {
                    resolver.insert(Tables.GameCard.CONTENT_URI,
                            values);
                }
                ReaperTracker statistics = ReaperTracker.getInstance();
                statistics.setParam(1, "packagename", owner.gift.packageName);
                statistics.setParam(5, "source", source);
                // Claims that came from an ad count as GiftShowGet; all others count as
                // GiftGetNum.
                statistics.trackEvent("Detail",
                        owner.fromAd ? "GiftShowGet" : "GiftGetNum", null,
                        (int) AppUtil.getCurrentMills());
            }
        } else {
            // Every false result ends up here, including no network, a non-200 reply and a missing
            // code.
            Toast.makeText(context, R.string.gift_get_fail, Toast.LENGTH_SHORT)
                    .show();
            if (owner.gift != null) {
                ReaperTracker report = ReaperTracker.getInstance();
                report.setParam(1, "packagename", owner.gift.packageName);
                report.setParam(5, "source", source);
                report.trackEvent("Detail",
                        "GiftGetFailedNum", null,
                        (int) AppUtil.getCurrentMills());
                // button_status 0 re-enables the button. Any other value, including the default 1
                // when the server sent no status, leaves it disabled; the gift's button text is
                // shown in both cases.
                if (owner.gift.button_status == 0) {
                    button.setEnabled(true);
                    button.setText(owner.gift.button_text);
                } else {
                    button.setEnabled(false);
                    button.setText(owner.gift.button_text);
                }
            }
        }
    }
}
