/*
 * Routes push and page-launch intents to launch tasks, and offers protected intent builders and
 * JSON helpers to the classes that hold this logic. FrameService maps each page action to this
 * class, and dispatchMessage picks the task by action, passing on the view-source record, lenovoid
 * and msgid extras. Each builder targets an activity action and stores the record as
 * key_view_source1, and all but getLargeGameIntent restrict the intent to the app's own package.
 * reportPushMsg broadcasts pushFeedBack, which FrameService routes to PushLogic.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameLogic extends LogicBussiness {
    public GameLogic(ServiceHandler handler, Context context) {
        super(handler, context);

        // The tracker is fetched only when network access is allowed, so mTracker stays null
        // otherwise and any use of it has to check.
        boolean serviceAllowed = AppUtil.checkAccessNetworkAllowed();
        if (serviceAllowed) {
            mTracker = a_2.a();
        }

    }

    a_2 mTracker;

    /**
     * Builds a HOMEFUN activity intent that opens category index 0 from the home source with id
     * type 2. NEW_TASK is required to start an activity from a non-activity context, and CLEAR_TOP
     * closes activities above an existing instance.
     */
    protected Intent getCategroyCrackIntent(String categoryId, String record) {

        Intent intent = new Intent("com.lenovo.gamecenter.action.HOMEFUN");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_view_source1", record);
        intent.putExtra("pos", 0);
        intent.putExtra("category_index", 0);
        intent.putExtra("category_source", "category_from_home");

        intent.putExtra("category_id_type", 2);
        intent.setPackage(AppUtil.getOwnPkgname(mContext));

        return intent;
    }

    protected Intent getCategroyModelIntent(String modelName, String record) {

        Intent intent = new Intent("com.lenovo.gamecenter.phone.action.MODELCATEGORY");

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_view_source1", record);
        intent.putExtra("key_category_name", modelName);
        intent.setPackage(AppUtil.getOwnPkgname(mContext));

        return intent;
    }

    /**
     * Has the same shape as getStrategyIntent and getVideoIntent: only the action differs, and
     * each passes the package name under key_package_name.
     */
    protected Intent getGiftIntent(String pkgName, String record) {

        Intent intent = new Intent();
        intent.setAction("com.lenovo.gamecenter.phone.action.DETAILGIFTS");
        intent.setPackage(AppUtil.getOwnPkgname(mContext));

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("key_view_source1", record);
        intent.putExtra("key_package_name", pkgName);

        return intent;
    }

    /**
     * Opens the download main page with EXTRA set to PAGE_MAGICDOWNLOAD, restricted to the own
     * package.
     */
    protected Intent getMagicDownloadIntent(String record) {

        Intent intent = new Intent("com.lenovo.gamecenter.action.DOWNLOADMAINACTIVITY");

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.addCategory(Intent.CATEGORY_DEFAULT);

        intent.putExtra("EXTRA", "PAGE_MAGICDOWNLOAD");
        intent.setPackage(AppUtil.getOwnPkgname(mContext));
        intent.putExtra("key_view_source1", record);
        return intent;
    }

    protected Intent getStrategyIntent(String pkgName, String record) {

        Intent intent = new Intent();
        intent.setAction("com.lenovo.gamecenter.phone.action.DETAILSTRATEGYS");
        intent.setPackage(AppUtil.getOwnPkgname(mContext));

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("key_view_source1", record);
        intent.putExtra("key_package_name", pkgName);

        return intent;
    }

    protected Intent getVideoIntent(String pkgName, String record) {

        Intent intent = new Intent();
        intent.setAction("com.lenovo.gamecenter.action.GAMEVIDEOACTIVITY");
        intent.setPackage(AppUtil.getOwnPkgname(mContext));

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("key_view_source1", record);
        intent.putExtra("key_package_name", pkgName);

        return intent;
    }

    /**
     * setAction overwrites the ACTION_VIEW given to the constructor, so the intent's action ends
     * up as action_HOME_LARGE_LIST.
     */
    protected Intent getLargeGameIntent(String record) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("com.lenovo.gamecenter.action_HOME_LARGE_LIST");
        intent.putExtra("key_view_source1", record);
        intent.putExtra("key_category_name", "FirstPage");

        return intent;
    }

    /**
     * Collects the id field of each object in a JSON array string, in order; null input gives an
     * empty list. Example: [{"id":"7"},{"name":"x"}] gives ["7"], because getString throws on the
     * missing id and ends the loop.
     */
    protected ArrayList<String> getCodes(String codes) {
        ArrayList<String> codeList = new ArrayList<String>();
        if (codes != null) {
            try {
                JSONArray cateJSON = new JSONArray(codes);
                int countgame = cateJSON.length();
                for (int i = 0; i < countgame; i++) {
                    JSONObject cate = cateJSON.getJSONObject(i);
                    String s_id = cate.getString("id");

                    if (s_id != null) {
                        codeList.add(s_id);
                    } else {
                        codeList.add("");
                    }

                }
            } catch (JSONException e) {
                // entries parsed before the error are kept
            }
        }
        return codeList;
    }

    /**
     * Walks the array the same way as getCodes but reads the name field; a non-object element also
     * throws and ends the loop, so [{"name":"a"},3] gives ["a"].
     */
    protected ArrayList<String> getNames(String names) {
        ArrayList<String> nameList = new ArrayList<String>();
        if (names != null) {
            try {
                JSONArray cateJSON = new JSONArray(names);
                int countgame = cateJSON.length();
                for (int i = 0; i < countgame; i++) {
                    JSONObject cate = cateJSON.getJSONObject(i);
                    String s_name = cate.getString("name");
                    if (s_name != null) {
                        nameList.add(s_name);
                    } else {
                        nameList.add("");
                    }
                }
            } catch (JSONException e) {
                // entries parsed before the error are kept
            }
        }
        return nameList;
    }

    /**
     * The context parameter hides the mContext field. The broadcast is limited to the app's own
     * package; FrameService's receiver filter includes pushFeedBack and maps it to PushLogic,
     * which receives lenovoid and msgid as extras.
     */
    protected void reportPushMsg(Context mContext, String lenovoid, String msgid) {
        Log.i("push", "==reportPushMsg lenovoid=" + lenovoid + "=msgid=" + msgid);

        Intent intent = new Intent("pushFeedBack");

        intent.putExtra("lenovoid", lenovoid);
        intent.putExtra("msgid", msgid);
        intent.setPackage(AppUtil.getOwnPkgname(mContext));
        mContext.sendBroadcast(intent);

    }

    /**
     * Returns null when there is no context or when the action has no matching task.
     */
    @Override
    public Runnable dispatchMessage(Intent action) {
        String actionName = action.getAction();
        DetailPageLaunchTask task = null;
        AlbumDetailLaunchTask taskBestGame = null;
        Runnable taskColl = null;
        Log.d("push", "GameLogic intent" + action.toString());

        // Extras missing from the intent come back as null and are passed on unchanged. Only
        // GameLaunchTask, DetailPageLaunchTask, HomePosLaunchTask and CategoryPushTask receive
        // record, and CategoryPushTask takes it as its last argument.
        String record = action.getStringExtra("key_view_source1");
        String lenovoid = action.getStringExtra("lenovoid");
        String msgid = action.getStringExtra("msgid");

        if (mContext == null) {
            return task;
        }

        if ("com.lenovo.gameworld.pushgame.action".equals(actionName)) {
            return new GameLaunchTask(this, action, record, lenovoid, msgid);
        } else if ("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY".equals(actionName)) {
            return new DetailPageLaunchTask(this, action, record, lenovoid, msgid);
        } else if ("com.lenovo.gamecenter.action.ALBUMDETAILACTIVITY".equals(actionName)) {
            taskBestGame = new AlbumDetailLaunchTask(this, action, lenovoid, msgid);
            return taskBestGame;
        } else if ("com.lenovo.gamecenter.action.HOMEACTIVITY".equals(actionName)) {
            return new IndexTabLaunchTask(this, action, lenovoid, msgid);
        } else if ("com.lenovo.gamecenter.action.DOWNLOADMAINACTIVITY".equals(actionName)) {
            taskColl = new DownloadMainLaunchTask(this, action, lenovoid, msgid);
            return taskColl;
        } else if ("com.lenovo.gamecenter.action.MYGAMEINSTALLEDACTIVITY".equals(actionName)) {
            taskColl = new InstalledGamesLaunchTask(this, action, lenovoid, msgid);
            return taskColl;
        } else if ("com.lenovo.gamecenter.action.GAMEWORLDBBSACTIVITY".equals(actionName)) {
            taskColl = new BbsLaunchTask(this, action, lenovoid, msgid);
            return taskColl;
        } else if ("com.lenovo.gamecenter.action.SALESHTMLAREA".equals(actionName)) {
            taskColl = new SalesAreaLaunchTask(this, action, lenovoid, msgid);
            return taskColl;
        } else if ("com.lenovo.gamecenter.action.HOMEFUN".equals(actionName)) {
            return new HomePosLaunchTask(this, action, record, lenovoid, msgid);
        } else if ("com.lenovo.gamecenter.phone.action.CATEGROYDETAIL".equals(actionName)) {
            taskColl = new CategoryPushTask(this, action, lenovoid, msgid, record);
            return taskColl;
        } else if ("com.lenovo.gamecenter.action.REMINDACTIVITY".equals(actionName)) {
            taskColl = new RemindLaunchTask(this, action, lenovoid, msgid);
            return taskColl;
        }

        return null;
    }

}
