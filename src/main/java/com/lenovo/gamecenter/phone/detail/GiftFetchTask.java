/*
 * Fetches the code for one gift in a GiftListAdapter off the UI thread and then updates the list
 * on it. doInBackground builds a request URL from device parameters, user id, locale, MAC address
 * and gift id. It parses the JSON reply and writes code, remainder, dates, description and button
 * status into the adapter's gift at position, and may pass the reply on to GameDetailData.
 * onPostExecute clears the receiving flag. On success it saves or updates the gift card row and
 * refreshes the list; on failure it shows a retry toast and restores the button.
 */
package com.lenovo.gamecenter.phone.detail;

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
import com.lenovo.lps.reaper.sdk.a_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GiftFetchTask extends AsyncTask<Void, Void, Boolean> {
    private final Context context;

    /**
     * Device parameters, user id, MAC address and locale are read here on the calling thread, and
     * doInBackground builds its URL from these stored values.
     */
    public GiftFetchTask(GiftListAdapter listAdapter, Context context, String mGiftId, int position, Button button, String source, String detailSource, boolean isOnDetailPage) {
        super();
        this.adapter = listAdapter;
        this.context = context;
        this.mGiftId = mGiftId;
        this.position = position;
        this.button = button;
        this.devParam = AppUtil.getDevParam(context);
        this.userId = SimCard.getInstance(this.context).getUID(this.context);
        this.macAddress = SimCard.getInstance(this.context).getMacAdress(this.context);
        this.locale = GameWorld.getApplication().getLocale();
        this.source = source;
        this.detailSource = detailSource;
        this.onDetailPage = isOnDetailPage;

    }

    private String detailSource;

    /**
     * Requests the gift code from the server and stores it in the gift item.
     */
    protected Boolean doInBackground(Void... args) {

        // Without a network the task fails at once, which leads to the retry toast.
        networkOk = NetworkUtil.checkNetwork(context);
        if (!networkOk) {
            return false;
        }
        String fetchGiftUrl = Settings.GW_SERVER
                + "/gift_bag!getGiftBag.action?" + "uid=" + userId
                + "&local=" + locale + "&mac=" + macAddress
                + "&giftid=" + mGiftId
                + devParam;

        // js_data[0] is compared as the status text and js_data[1] is used as the body; anything
        // other than "200" fails.
        String[] js_data = AppUtil.getJson(fetchGiftUrl);

        if (!js_data[0].equals("200")) {
            Log.d("gw", "not ok==null");
            return false;
        }
        String data = js_data[1];
        boolean loadOK = AppUtil.ensureJson(data);
        if (!loadOK) {
            return false;
        }
        try {

            JSONObject jo = new JSONObject(data);
            Log.d("gw", " ererer jo=" + jo.toString());
            // getString throws when "code" is absent, which ends in the catch with a false result.
            mGameCardKey = jo.getString("code");
            Log.d("gw", " ererer mGameCardKey=" + mGameCardKey);

            // A missing status defaults to 1.
            int button_status = jo.optInt("status", 1);

            if (jo.has("giftBag")) {
                JSONObject gbJo = jo.getJSONObject("giftBag");

                // The position given at creation must still point to the same gift in
                // adapter.gifts.
                AppGifInfo appGifInfo = adapter.gifts.get(position);

                appGifInfo.remainder = gbJo.getLong("remainder");
                Log.i("gw", "prev value-- cardInfo.mTendDate=" + appGifInfo.tend_date);

                appGifInfo.code = mGameCardKey;
                Log.d("gw", " mGameCardKey=" + mGameCardKey);

                // Missing dates default to 0, while a missing remainder or info throws and fails
                // the task.
                long start_date = gbJo.optLong("start_date", 0);
                appGifInfo.start_date = start_date;

                long end_date = gbJo.optLong("end_date", 0);


                appGifInfo.end_date = end_date;

                appGifInfo.description = gbJo.getString("info");

                appGifInfo.button_status = button_status;

                errorMessage = gbJo.optString("errorMessage", null);
            }

        } catch (JSONException e) {

            Log.d("gw", e.toString());
            return false;
        }

        // An empty or missing code counts as failure even when the reply parsed.
        if (mGameCardKey == null || mGameCardKey.equals("")) {

            Log.d("gw", "mGameCardKey==null");
            return false;

        } else {

            Log.i("0000", "---isOnDetailPage---" + onDetailPage + "\n---js_data[1]---" + js_data[1] + "\n---js_data[1]---" + detailSource);

            try {
                // The reply is wrapped in a one-element JSON array, so {"code":...} becomes
                // [{"code":...}], and that is the string handed to updateGiftList.
                JSONObject myJsonObject = new JSONObject(js_data[1]);

                Log.i("0000", "---myJsonObject---" + myJsonObject.toString());
                JSONArray testJsonAry = new JSONArray();
                testJsonAry.put(myJsonObject);

                Log.i("0000", "---test--test==" + testJsonAry.toString());

                // The reply is passed on only when the flag is set or for the first gift.
                // detailSource is the gift's package name, as GiftListAdapter supplies it.
                if (onDetailPage || position == 0) {

                    GameDetailData.updateGiftList(context, testJsonAry.toString(), detailSource);
                }

            } catch (Exception e) {
                // Errors here are only logged; the fetch still counts as a success.
                e.printStackTrace();
                Log.i("0000", "---e---" + e.toString());
            }

            return true;

        }

    }

    protected void onPostExecute(final Boolean success) {
        super.onPostExecute(success);

        // Uses the same position as doInBackground, and clears isReceiving on both success and
        // failure.
        AppGifInfo appGifInfo = adapter.gifts.get(position);
        if (appGifInfo != null) {
            appGifInfo.isReceiving = false;
        }


        if (success) {


            if (appGifInfo != null) {
                // Only a non-empty code is stored. saveDataBase fills newValues and receives the
                // MAC address.
                if(appGifInfo.code != null && !appGifInfo.code.equals("") ) {
                    ContentResolver cr = context.getContentResolver();
                    ContentValues newValues = new ContentValues();


                    Log.i("0000", "=saveDataBase=====GAMECARD_USER_ID====" + macAddress
                            + "\n ===GAME_TITLE===" + appGifInfo.gamename + "\n ===PACKAGE_NAME===" + appGifInfo.packageName
                            + "\n ===GAMECARD_KEY===" + appGifInfo.code + "\n ===GAMECARD_ID===" + appGifInfo.id
                            + "\n ===GAMECARD_ICON_URL===" + appGifInfo.gameIconAddr + "\n ===GAMECARD_DETAIL===" + appGifInfo.description
                            + "\n ===GAMECARD_DEADLINE===" + appGifInfo.tend_date + "\n ===GAMECARD_TITLE===" + appGifInfo.name
                            + "\n ===GAME_CATEGORY===" + appGifInfo.gameCategory + "\n ===GAME_SIZE===" + appGifInfo.gameSize);

                    appGifInfo.saveDataBase(newValues, macAddress);

                    // If a row with this gamecard_id exists it is updated, otherwise a new row is
                    // inserted, so fetching the same gift again does not add rows.
                    Cursor giftCardCursor = cr.query(Tables.GameCard.CONTENT_URI, new String[]{"gamecard_id"}, "gamecard_id=?", new String[]{appGifInfo.id}, null);
                    boolean alreadyExsit = giftCardCursor != null && giftCardCursor.getCount() > 0;

                    if (giftCardCursor != null) {
                        giftCardCursor.close();
                    }

                    if (alreadyExsit) {
                        cr.update(Tables.GameCard.CONTENT_URI, newValues, "gamecard_id=?", new String[]{appGifInfo.id});
                    } else {
                        cr.insert(Tables.GameCard.CONTENT_URI, newValues);
                    }
                    a_2 tracker_g = a_2.a();

                    tracker_g.a(1, "packagename", appGifInfo.packageName);
                    tracker_g.a(5, "source", source);

                    // The event id follows the adapter's showMode: "GiftShowGet" when set,
                    // "GiftGetNum" otherwise.
                    tracker_g.a("Detail", adapter.showMode?"GiftShowGet":"GiftGetNum", null, (int) AppUtil.getCurrentMills());
                }


            }
            // The list refreshes on every success, even when no code was stored.
            adapter.notifyDataSetChanged();


        } else {

            Toast.makeText(context, R.string.retry_toast, Toast.LENGTH_SHORT).show();

            if (appGifInfo != null) {

                a_2 tracker_g = a_2.a();

                tracker_g.a(1, "packagename", appGifInfo.packageName);

                tracker_g.a(5, "source", source);


                tracker_g.a("Detail", "GiftGetFailedNum", null, (int) AppUtil.getCurrentMills());

                // The button is re-enabled only when the gift's button_status is 0, and its label
                // goes back to button_text.
                if (appGifInfo.button_status == 0) {
                    button.setEnabled(true);
                } else {
                    button.setEnabled(false);
                }

                button.setText(appGifInfo.button_text);
            }

        }

    }

    /**
     * Owns the gifts list that this task reads and writes by position.
     */
    final GiftListAdapter adapter;
    private String mGiftId;
    private int position;
    private Button button;
    private boolean networkOk = false;
    private String mGameCardKey;
    private String devParam;
    private String userId;
    private String macAddress;
    private String locale;
    private String source;
    private String errorMessage;

    /**
     * Copied from the adapter's showMode; together with position 0 it decides whether
     * updateGiftList runs.
     */
    private boolean onDetailPage = false;

}
