/*
 * Builds push and upgrade notification messages, turns them into ';'-separated records and back,
 * and decides whether and how each one is shown. Messages come from server list items
 * (createFromNotificationListInfos), from upgrade data (createFromInstalleds and
 * createFromUpgradJson, which both end in newNotificationMsg) or from a stored record
 * (createFromString). Each one gets a click Intent from getIntent, which copies a category
 * template and fills its extras from the static mIntentExtraKey0-2. Those keys, mLenovoId,
 * mpackageName, allcount and the cached device ids are static and shared by every instance, so
 * they must hold a message's values right before its Intent is built or its record is written.
 * effectNotification runs the gating checks (preferences, expiry, hour window, launcher presence)
 * and then picks a display path. The plain path shows, tracks and records the message and drops it
 * from GiftMsgPool; the icon and banner paths hand the loading to ImageLoader listeners.
 */
package com.lenovo.gamecenter.platform.service.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.gamemanager.LocalGameManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.parsejson.model.push.NotificationListInfo;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.utils.SimCard;
import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lsf.account.PsAuthenServiceL;
import com.lenovo.resource.DrawableIds;
import com.lenovo.resource.StringIds;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Per-message data lives in instance fields, but mLenovoId, the three extra keys and mpackageName
 * are static. Two messages alive at the same time therefore share one value for each of them.
 */
public class NotificationMsg extends Msg {

    /**
     * Server message id. It is written as the first record field and sent as the "msgid" extra;
     * summary messages built by newNotificationMsg use 0.
     */
    public Long id = (long) 0;
    /**
     * Expiry time in epoch milliseconds. A value of 0 makes checkEffectGiftNotification skip the
     * expiry test.
     */
    public Long expireDate = (long) 0;
    public String iconUrl = "";
    public String mImei = "";
    public String mToolbarTitle = "";
    public String mContentTitle = "";
    public String mContentText = "";
    public boolean mSuccessFlag = true;
    public String mCategory = "";
    /**
     * Chooses the gating and preference rules. List items get 8911 and the upgrade summary gets
     * 8910. The flag is also the notification id and the PendingIntent request code, so two
     * messages with the same flag replace each other on screen.
     */
    public int mIdFlag = -1;
    /**
     * Static: the target user of the message that was last built or parsed. effectSharedpref
     * compares it with myLenovoId, and exchangetoString writes it as field 10.
     */
    public static String mLenovoId = "";
    /**
     * Static values taken from the content, content2 and content3 item fields. getIntent puts them
     * under the category's first, second and third extra keys, so they must hold this message's
     * values when getIntent runs.
     */
    public static String mIntentExtraKey0 = "";
    public static String mIntentExtraKey1 = "";
    /**
     * Static own package name. getIntent and getIntentForSearch pin each Intent they return to it.
     */
    public static String mpackageName = "";
    public static String mIntentExtraKey2 = "";
    /**
     * Only the value 1 matters here: checkGameTypeAvalibleForShow tests it for "game" messages.
     */
    public int mUserType = 0;
    /**
     * Click Intent, built from the category when the message is created. showNomorlNotificatin
     * rebuilds it through reGetIntent when it is null.
     */
    public Intent mIntent;
    /**
     * Per-instance copy of content, so the launcher check does not depend on the shared
     * mIntentExtraKey0.
     */
    private String mGamePackage = "";

    /**
     * Maps a category to its template click Intent; getIntent copies the template before adding
     * extras.
     */
    public final static HashMap<String, Intent> categoryToIntent = new PushIntentMap();
    /**
     * Maps a category to the extra key names that mIntentExtraKey0, 1 and 2 are put under, matched
     * by position.
     */
    public final static HashMap<String, String[]> categoryToExtras = new PushExtraKeysMap();
    public int mToolbarIcon;
    /**
     * Cached device uid, MAC and signed-in user name, shared by all instances. The constructor
     * refreshes them, and the check methods refill any that are still empty.
     */
    private static String myUid = "", myMac = "", myLenovoId = "";
    /**
     * Upgrade count from the last createFromInstalleds or createFromUpgradJson call. It is
     * formatted into the summary title.
     */
    private static int allcount = 0;

    // flag for notificaiton msg
    public static int defaultIdFlag = 0;
    private static final String TAG = "push";
    /**
     * Launcher icon of the target package, set by isForCustomized.
     */
    public Bitmap mIconBitmap = null;
    Bitmap icon;
    Bitmap bannerIcon;
    public String bannerUrl = "";
    GiftMsgPool mGiftMsgPool;

    /**
     * Each construction re-reads the device ids and user name into the shared statics and resets
     * the create time and own package name. Building a message therefore also refreshes state that
     * other live messages read.
     */
    public NotificationMsg(Context context) {
        super(context);
        setMyuid(SimCard.getInstance(context).getUID(context));

        setMymac(SimCard.getInstance(context).getMacAdress(context));

        setMyLenovoId(PsAuthenServiceL.getUserName(context));

        setDefaultIdFlag(8911);

        setCreateTime(Long.valueOf(System.currentTimeMillis()));
        setPackageName(AppUtil.getOwnPkgname(context));
    }

    private void setMyuid(String u) {
        myUid = u;
    }

    private void setMymac(String u) {
        myMac = u;
    }

    private void setDefaultIdFlag(int flag) {
        defaultIdFlag = flag;
    }

    private void setMyLenovoId(String id) {
        myLenovoId = id;
    }

    private void setCreateTime(long time) {
        mCreateTime = time;
    }

    private void setLenovoId(String id) {
        mLenovoId = id;
    }

    private void setIntentExtraKey0(String intent) {
        mIntentExtraKey0 = intent;
    }

    private void setIntentExtraKey1(String intent) {
        mIntentExtraKey1 = intent;
    }

    private void setIntentExtraKey2(String intent) {
        mIntentExtraKey2 = intent;
    }

    private void setPackageName(String intent) {
        mpackageName = intent;
    }

    private void setCategory(String category) {
        this.mCategory = category;
    }

    private void setIntent(Intent intent) {
        this.mIntent = intent;
    }

    /**
     * Turns each server list item into a message with flag 8911. It copies the item's per-user
     * fields into the shared statics and builds the click Intent right away, while those statics
     * still hold this item's values. The result has one message per item, in input order; items
     * with a null type are still returned, only without an Intent.
     */
    public static ArrayList<Msg> createFromNotificationListInfos(
            Context context, List<NotificationListInfo> li) {
        myUid = SimCard.getInstance(context).getUID(context);

        myMac = SimCard.getInstance(context).getMacAdress(context);

        myLenovoId = PsAuthenServiceL.getUserName(context);

        defaultIdFlag = 8911;

        mpackageName = AppUtil.getOwnPkgname(context);

        mCreateTime = Long.valueOf(System.currentTimeMillis());

        NotificationMsg notificationMsg;
        ArrayList<Msg> notificationMsgs = new ArrayList<Msg>();

        // After the loop the statics hold the last item's values. Earlier messages keep their own
        // extras only because each Intent was built inside its own iteration.
        for (int i = 0; i < li.size(); i++) {
            NotificationListInfo item = li.get(i);

            notificationMsg = new NotificationMsg(context);

            notificationMsg.id = item.msgId;
            notificationMsg.expireDate = item.expireDate;
            notificationMsg.mCategory = item.type;
            notificationMsg.mToolbarIcon = DrawableIds.notificationToolbarIcon;
            notificationMsg.mToolbarTitle = item.toolbarMsg;
            notificationMsg.mContentTitle = item.title;
            notificationMsg.mContentText = item.description;
            notificationMsg.iconUrl = item.url;
            notificationMsg.bannerUrl = item.bannerUrl;
            notificationMsg.mImei = item.imei;
            notificationMsg.mSuccessFlag = item.successFlag;
            // mLenovoId and the extra keys below are static, so these assignments overwrite the
            // values the previous item set.
            mLenovoId = item.lenovoId;
            notificationMsg.mIdFlag = 8911;
            mCreateTime = Long.valueOf(System.currentTimeMillis());
            notificationMsg.mUserType = item.userType;
            mIntentExtraKey0 = item.content;
            // content goes both to the shared key and to mGamePackage, so the launcher check still
            // sees this item's package later.
            notificationMsg.mGamePackage = item.content;
            mIntentExtraKey1 = item.content2;
            mIntentExtraKey2 = item.content3;
            // Only typed items get an Intent and a receive event.
            if (null != notificationMsg.mCategory) {

                checkFirstLoad(context, notificationMsg);

                notificationMsg.mIntent = getIntent(notificationMsg,
                        notificationMsg.mCategory);

                if (null != notificationMsg.mIntent) {
                    notificationMsg.mIntent.putExtra("lenovoid",
                            myLenovoId);
                    notificationMsg.mIntent.putExtra("msgid",
                            String.valueOf(notificationMsg.id));
                    // The source tag is the network status, then "_Push", then "_id" and "_user"
                    // when present. With id 42 and user u1 it ends in "_Push_42_u1".
                    String status = NetworkUtil.getNetworkStatus(context)
                            + "_"
                            + "Push"
                            + (notificationMsg.id == null ? "" : ("_"
                                    + notificationMsg.id + (myLenovoId == null ? ""
                                    : "_" + myLenovoId)));

                    notificationMsg.mIntent.putExtra(
                            "key_view_source1", status);

                    // track push receive
                    ReaperTracker reaper = ReaperTracker.getInstance();
                    // One ReceivePushNotification event is tracked per message that got an Intent,
                    // with the source tag as parameter 5.
                    reaper.setParam(5, "source", status);
                    reaper.trackEvent("PushNotification",
                            "ReceivePushNotification", null,
                            (int) AppUtil.getCurrentMills());
                }
            }
            notificationMsgs.add(notificationMsg);
        }

        Log.i(TAG, "=createFromNotificationListInfos=notificationMsgs.size==="
                + notificationMsgs.size());
        return notificationMsgs;
    }

    /**
     * Marks each installed game as upgradable, stores it and reports it to DownloadManager with
     * message type 129. Then it sends one type 128 message and returns a single summary message
     * with flag 8910 and category "mine". Each package must appear in packageNames, and gameNms
     * and localMd5s must line up with packageNames by index. An empty list gives an empty result,
     * not null.
     */
    public static ArrayList<Msg> createFromInstalleds(Context context,
            List<Installed> installeds, ArrayList<String> packageNames,
            ArrayList<String> gameNms, ArrayList<String> localMd5s) {
        mpackageName = AppUtil.getOwnPkgname(context);

        DataCache datacache = DataCache.getInstance(context);

        DownloadManager downloadManager = DownloadManager.getInstance(context);

        ArrayList<String> gameName = new ArrayList<String>();
        ArrayList<String> packageName = new ArrayList<String>();

        ArrayList<Msg> notificationMsgs = new ArrayList<Msg>();

        // With an empty list no database write, DownloadManager message or summary happens.
        if (installeds.size() > 0) {
            allcount = installeds.size();
            for (int i = 0; i < installeds.size(); i++) {
                Installed item = installeds.get(i);
                item.mUpgradable = 1;

                // indexOf gives -1 for a missing package. The get calls below then throw out of
                // the method, after earlier items were already written.
                int index = packageNames.indexOf(item.mPackageName);

                item.mLmd5 = localMd5s.get(index);

                LocalGameManager.updateDatabase(item, context);

                datacache.putInstalled(context, item.mPackageName);

                packageName.add(item.mPackageName);
                gameName.add(gameNms.get(index));
                // Each game gets its own DownloadManager message carrying its package and display
                // name.
                Bundle data = new Bundle();

                data.putString("key_package_name", item.mPackageName);
                data.putString("key_game_name", gameNms.get(index));
                data.putInt("key_message_type", 129);
                downloadManager.sendMessage(data);
            }

            if (allcount <= 0) {
                return null;
            }

            // Sent once, after all per-game messages.
            Bundle data = new Bundle();
            data.putInt("key_message_type", 128);
            downloadManager.sendMessage(data);

            NotificationMsg notificationMsg;

            int iconId = DrawableIds.notificationToolbarIcon;
            String toolbarMsg = AppUtil.getownAppName(context)
                    + context.getResources().getString(StringIds.upgradeToolbarSuffix);
            String contentTitle = AppUtil.getownAppName(context)
                    + context.getResources().getString(StringIds.upgradeTitleSuffix);
            String contentText = context.getResources().getString(StringIds.upgradeContentPrefix)
                    + AppUtil.getownAppName(context);

            // Joins the names with commas and no trailing comma: A, B and C give "A,B,C".
            String nms = "";
            for (int i = 0; i < gameName.size(); i++) {
                if (i != gameName.size() - 1) {
                    nms += gameName.get(i) + ",";
                } else {
                    nms += gameName.get(i);
                }
            }

            // The title and content strings are used as format patterns, filled with the count and
            // the joined names. With three games the title is formatted with 3.
            notificationMsg = newNotificationMsg(context, iconId, toolbarMsg,
                    String.format(contentTitle, allcount),
                    String.format(contentText, nms), "mine",
                    8910, true);
            notificationMsgs.add(notificationMsg);
        }
        return notificationMsgs;
    }

    public void writetoString() {
    }

    /**
     * Writes the same upgradable flag and local md5 to the database as createFromInstalleds. It
     * sends no DownloadManager messages and builds no message, and a null or empty list does
     * nothing.
     */
    public static void saveUpgradeInfo(Context context,
            List<Installed> installeds, ArrayList<String> packageNames,
            ArrayList<String> gameNms, ArrayList<String> localMd5s) {
        if (null != installeds && installeds.size() > 0) {
            for (int i = 0; i < installeds.size(); i++) {
                Installed item = installeds.get(i);
                item.mUpgradable = 1;
                int index = packageNames.indexOf(item.mPackageName);
                item.mLmd5 = localMd5s.get(index);
                LocalGameManager.updateDatabase(item, context);
            }
        }
    }

    /**
     * Returns true only when the installed version code and name of packageName both equal the new
     * version in installed. A version code of 0, a name of "unknown" or any null argument counts
     * as no match.
     */
    private static boolean checkUpgradeInfoSame(Context context,
            String packageName, Installed installed) {
        if (packageName != null && installed != null && context != null) {
            int versionCode = AppUtil.getVersionCode(context, packageName);
            String versionName = AppUtil.getVersionName(context, packageName);
            if (versionCode != 0 && !versionName.equals("unknown")
                    && versionCode == installed.mNewVersionCode
                    && versionName.equals(installed.mNewVersionName)) {
                Log.i(TAG, "check upgrade info same versioncode and versionname");
                return true;
            }
        }
        return false;
    }

    // Parses a ';'-separated record in the field order written by exchangetoString
    public static NotificationMsg createFromString(Context context,
            String record) {
        Log.i(TAG, "==createFromString=" + record);
        NotificationMsg notificationMsg = new NotificationMsg(context);
        // A null or empty record gives null. Any other record gives a message, even when parsing
        // fails part way.
        if (null == record || record.length() <= 0) {
            notificationMsg = null;
        } else {
            try {
                // Expects 17 fields, at indexes 0 to 16, in exchangetoString order, where "null"
                // stands for an empty string. A short record throws at the first missing index,
                // and the outer catch keeps the fields already set with the rest at their
                // defaults.
                String[] words = record.split(";");
                notificationMsg.id = Long.valueOf(words[0]);
                notificationMsg.expireDate = Long.valueOf(words[1]);
                notificationMsg.iconUrl = "null".equals(words[2]) ? ""
                        : words[2];
                notificationMsg.mImei = "null".equals(words[3]) ? "" : words[3];
                notificationMsg.mToolbarTitle = "null".equals(words[4]) ? ""
                        : words[4];
                notificationMsg.mContentTitle = "null".equals(words[5]) ? ""
                        : words[5];
                notificationMsg.mContentText = "null".equals(words[6]) ? ""
                        : words[6];
                notificationMsg.mSuccessFlag = Boolean.parseBoolean(words[7]);
                notificationMsg.mCategory = "null".equals(words[8]) ? ""
                        : words[8];
                notificationMsg.mIdFlag = Integer.valueOf(words[9]);
                // Fields 10 to 12 and 15 go into the shared statics, not into this instance.
                mLenovoId = "null".equals(words[10]) ? "" : words[10];
                mIntentExtraKey0 = "null".equals(words[11]) ? "" : words[11];
                notificationMsg.mGamePackage = mIntentExtraKey0;
                mIntentExtraKey1 = "null".equals(words[12]) ? "" : words[12];
                // An unparsable create time falls back to now instead of ending the parse.
                try {
                    mCreateTime = Long.valueOf(words[13]);
                } catch (Exception e) {
                    mCreateTime = Long.valueOf(System.currentTimeMillis());
                }
                notificationMsg.mUserType = Integer.valueOf(words[14]);
                mIntentExtraKey2 = "null".equals(words[15]) ? "" : words[15];
                notificationMsg.bannerUrl = "null".equals(words[16]) ? ""
                        : words[16];

                notificationMsg.writetoString();

                // Building the Intent needs the category and the statics just parsed, so it must
                // stay after the field parsing. Unlike createFromNotificationListInfos, no receive
                // event is tracked here.
                if (null != notificationMsg.mCategory
                        && !notificationMsg.mCategory.equals("")) {

                    checkFirstLoad(context, notificationMsg);

                    notificationMsg.mIntent = getIntent(notificationMsg,
                            notificationMsg.mCategory);

                    String lenovoId = PsAuthenServiceL.getUserName(context);

                    if (null != notificationMsg.mIntent) {
                        notificationMsg.mIntent.putExtra(
                                "lenovoid", lenovoId);
                        notificationMsg.mIntent.putExtra("msgid",
                                String.valueOf(notificationMsg.id));
                        String status = NetworkUtil.getNetworkStatus(context)
                                + "_"
                                + "Push"
                                + (notificationMsg.id == null ? ""
                                        : ("_"
                                                + notificationMsg.id + (lenovoId == null ? "" : "_" + lenovoId)));

                        notificationMsg.mIntent
                                .putExtra(
                                        "key_view_source1",
                                        status);
                        Log.i(TAG,
                                "=createFromString=notificationMsg==="
                                        + notificationMsg.mIntent
                                                .getStringExtra("key_url_type"));
                    }
                }

            } catch (Exception e) {
            }
            notificationMsg.logString();
        }
        return notificationMsg;
    }

    /**
     * Records in the default preferences that a message was shown, keyed by flag. For 8911 it
     * returns without writing when mImei matches this device's uid or MAC, or when the message
     * names another user. A match with the signed-in user stores the id and time under the lenovo
     * keys, and anything else under the normal keys. For 8910 only the upgrade time is stored;
     * other flags commit an empty edit.
     */
    final void effectSharedpref(Context context, NotificationMsg msg) {
        if (null != msg) {

            // Fills any device id that is still empty, because the comparisons below rely on them.
            if ("".equals(myUid)) {
                myUid = SimCard.getInstance(context).getUID(context);
            }

            if ("".equals(myMac)) {
                myMac = SimCard.getInstance(context).getMacAdress(context);
            }

            if ("".equals(myLenovoId)) {
                myLenovoId = PsAuthenServiceL.getUserName(context);
            }

            Log.i(TAG, "==effectSharedpref==flag=" + msg.mIdFlag
                    + "==myLenovoId==" + myLenovoId + "==msg.mLenovoId="
                    + msg.mLenovoId);
            Log.i(TAG, "==effectSharedpref====msg.mImei==" + msg.mImei
                    + "==myUid=" + myUid + "=myMac=" + myMac);
            // get flag
            int flag = msg.mIdFlag;
            mPrefs = AppUtil.getDefaultSharedPreferences(context);
            SharedPreferences.Editor e = mPrefs.edit();

            // Trace: flag 8911, an empty mImei, mLenovoId "u1" and signed-in user "U1" skip both
            // returns, because the comparison ignores case, and write the lenovo keys.
            if (flag == 8911) {
                // check IMIE
                if (msg.mImei != null && msg.mImei.length() != 0
                        && !"".equals(msg.mImei)
                        && (msg.mImei.equalsIgnoreCase(myUid) || msg.mImei
                                .equalsIgnoreCase(myMac))) {
                    // An early return also skips the commit, so no key changes.
                    Log.i(TAG, "==effectSharedpref==return=mImei");
                    return;
                }

                // check lenovoID
                if (mLenovoId != null && mLenovoId.length() != 0
                        && myLenovoId != null
                        && !myLenovoId.equalsIgnoreCase(mLenovoId)) {
                    // Reached only when the message names a user and a signed-in user exists but
                    // differs. With a null signed-in user the message falls to the else branch
                    // below.
                    Log.i(TAG, "==effectSharedpref==return=mymLenovoId");
                    return;
                }

                if (!TextUtils.isEmpty(mLenovoId) && null != myLenovoId
                        && myLenovoId.equalsIgnoreCase(mLenovoId)) {
                    // put lenovo date
                    Log.i(TAG, "==effectSharedpref==put lenovo date="
                            + System.currentTimeMillis());
                    e.putLong("push_last_lenovo_id", msg.id);
                    e.putLong("push_last_pull_gift_lenovo_date",
                            Long.valueOf(System.currentTimeMillis()));
                } else {
                    // non-lenovo id push.
                    // put the normal date
                    Log.i(TAG, "==effectSharedpref==put normal date="
                            + System.currentTimeMillis());
                    // When Constants.LOG_DEBUG is set, a message that names a user without a
                    // signed-in match writes nothing.
                    if (!TextUtils.isEmpty(mLenovoId) && Constants.LOG_DEBUG) {
                        return;
                    }
                    e.putLong("push_last_normal_id", msg.id);
                    e.putLong("push_last_pull_gift_normal_date",
                            Long.valueOf(System.currentTimeMillis()));
                }
            } else if (flag == 8910) {
                Log.i(TAG, "==effectSharedpref==put upgrade date="
                        + System.currentTimeMillis());
                e.putLong("push_last_pull_upgrade_date",
                        Long.valueOf(System.currentTimeMillis()));
            }

            e.commit();
        }
    }

    /**
     * Serializes msg into the record that createFromString reads: 17 fields, each followed by ';',
     * with "" written as "null" so no field is empty. Fields 10 to 13 and 15 come from the shared
     * statics, so the record holds the values of whichever message set them last. A null msg gives
     * "".
     */
    public String exchangetoString(NotificationMsg msg) {
        String ret = "";
        Log.i(TAG, "==exchangetoString start=" + ret);
        if (null != msg) {

            msg.logString();

            // Numbers and the boolean are written raw. For example, id 5, expireDate 0 and an
            // empty icon URL start the record "5;0;null;".
            ret = msg.id + ";" + msg.expireDate + ";"
                    + ("".equals(msg.iconUrl) ? "null" : msg.iconUrl) + ";"
                    + ("".equals(msg.mImei) ? "null" : msg.mImei) + ";"
                    + ("".equals(msg.mToolbarTitle) ? "null" : msg.mToolbarTitle)
                    + ";"
                    + ("".equals(msg.mContentTitle) ? "null"
                            : msg.mContentTitle) + ";"
                    + ("".equals(msg.mContentText) ? "null" : msg.mContentText)
                    + ";" + msg.mSuccessFlag + ";"
                    + ("".equals(msg.mCategory) ? "null" : msg.mCategory) + ";"
                    + msg.mIdFlag + ";"
                    + ("".equals(mLenovoId) ? "null" : mLenovoId) + ";"
                    + ("".equals(mIntentExtraKey0) ? "null" : mIntentExtraKey0)
                    + ";"
                    + ("".equals(mIntentExtraKey1) ? "null" : mIntentExtraKey1)
                    + ";" + mCreateTime + ";" + msg.mUserType + ";"
                    + ("".equals(mIntentExtraKey2) ? "null" : mIntentExtraKey2)
                    + ";" + ("".equals(msg.bannerUrl) ? "null" : msg.bannerUrl)
                    + ";";
        }
        Log.i(TAG, "==exchangetoString=" + ret);
        return ret;
    }

    /**
     * Maps a game status code to a string resource id, or to -1 for codes it does not list.
     */
    final int getGameStatusString(int status) {
        int ret = -1;
        switch (status) {
            case 0:
                ret = StringIds.gameStatusOfficial;
                break;
            case 1:
                ret = StringIds.gameStatusUnofficial;
                break;
            case 7:
                ret = StringIds.gameStatusUnavailable;
                break;
            case 6:
                ret = StringIds.gameStatusNotInGame;
                break;
            case 5:
                ret = StringIds.gameStatusCanUpgrade;
                break;
            case 3:
                ret = StringIds.gameStatusNoUpgrade;
                break;
            case 4:
                ret = StringIds.gameStatusNoDownload;
                break;
            // Codes 2 and 21 share the upgrading text.
            case 2:
            case 21:
                ret = StringIds.gameStatusUpgrading;

                break;

            default:
                break;
        }
        return ret;
    }

    /**
     * Maps a flag to four strings: the start-hour preference key, its default, the end-hour key
     * and its default. The defaults are parsed as ints.
     */
    public final static HashMap<Integer, String[]> type2pref = new PushTimeWindowMap();

    /**
     * Checks preferences and expiry, using mPrefs inherited from Msg. Flag 8910 needs
     * key_notice_version_upgrade, and flag 8911 or any flag of 10 or more needs
     * key_push_service_allowed; both preferences default to true. Flags below 10 pass without
     * either preference. Flag 8911 and flags of 10 or more, which includes 8910, also fail when
     * expireDate is set and not in the future.
     */
    private boolean checkEffectGiftNotification(Context context, NotificationMsg msg) {
        Log.i(TAG, "==checkEffectNotification=" + msg.mIdFlag);
        boolean ret = false;
        // Trace: flag 8910 with key_notice_version_upgrade false fails the first clause, while
        // flag 3 passes both clauses without reading any preference.
        if ((8910 != msg.mIdFlag || mPrefs
                .getBoolean("key_notice_version_upgrade", true))
                && ((8911 != msg.mIdFlag && msg.mIdFlag < 10) || mPrefs
                        .getBoolean("key_push_service_allowed", true))) {
            if (8911 == msg.mIdFlag
                    || msg.mIdFlag >= 10) {
                if ("".equals(myUid)) {
                    myUid = SimCard.getInstance(context).getUID(context);
                }

                if ("".equals(myMac)) {
                    myMac = SimCard.getInstance(context).getMacAdress(context);
                }

                if ("".equals(myLenovoId)) {
                    myLenovoId = PsAuthenServiceL.getUserName(context);
                }

                // An expireDate equal to now already counts as expired.
                if (msg.expireDate != 0) {
                    if (msg.expireDate <= System.currentTimeMillis()) {
                        Log.i(TAG, "==onPostExecute==return=expireDate");
                        return ret;
                    }
                }
            }
            ret = true;
        }
        return ret;
    }

    /**
     * Allows showing only within an hour window of the current local hour. A flag without a
     * type2pref entry is never shown.
     */
    private boolean checkTimeAvalibleForShow(Context context, int flag) {
        boolean ret = false;

        SharedPreferences prefs = AppUtil.getDefaultSharedPreferences(context);

        if (null == type2pref.get(flag)) {
            ret = false;
        } else {
            // A stored preference value overrides the parsed default, for example a start hour of
            // 8 saved by settings.
            int pushStartTime = prefs.getInt(type2pref.get(flag)[0],
                    Integer.valueOf(type2pref.get(flag)[1]));
            int pushEndTime = prefs.getInt(type2pref.get(flag)[2],
                    Integer.valueOf(type2pref.get(flag)[3]));

            Log.i(TAG, "=checkTimeAvalibleForShow push_start_time=="
                    + pushStartTime);
            Log.i(TAG, "=checkTimeAvalibleForShow push_end_time=="
                    + pushEndTime);

            // nowTime
            Date d = new Date(System.currentTimeMillis());
            int hours = d.getHours();
            Log.i(TAG, "=checkTimeAvalibleForPull hours==" + hours);
            // The end hour is exclusive: with a window of 8 to 22, 21:59 passes and 22:00 fails. A
            // start that is not below the end lets no hour pass.
            ret = (hours >= pushStartTime && hours < pushEndTime);
        }

        return ret;
    }

    /**
     * Only a "game" message with user type 1 is checked. It may be shown only if the package in
     * this message's content value has a launcher activity. Every other category or user type
     * passes.
     */
    private boolean checkGameTypeAvalibleForShow(Context context,
            NotificationMsg msg) {
        boolean ret = true;
        if ("game".equals(msg.mCategory)
                && msg.mUserType == 1) {
            Intent intent = new Intent();
            intent.setPackage(msg.mGamePackage);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            PackageManager pMManager = context.getPackageManager();
            List<ResolveInfo> listInfos = pMManager.queryIntentActivities(
                    intent, 0);
            if (listInfos.size() < 1) {
                ret = false;
            }
        }

        return ret;
    }

    private static void checkFirstLoad(Context c, NotificationMsg noteMsg) {
    }

    boolean iconLoaded = false;
    boolean bannerLoaded = false;

    /**
     * Hands the load to ImageLoader; BigNotificationListener receives this object, the message and
     * the context.
     */
    final void loadIconImage(Context context, NotificationMsg message,
            String imgUrl) {
        ImageLoader.getInstance().loadImage(imgUrl,
                new BigNotificationListener(this, message, context));
    }

    /**
     * Sends a "pushFeedBack" broadcast to this app only, so its receiver gets the lenovo id and
     * message id.
     */
    protected void reportPushMsg(Context context, String lenovoId, String msgId) {
        Log.i(TAG,
                "==reportPushMsg lenovoid=" + lenovoId + "=msgid="
                        + msgId);
        Intent pushIntent = new Intent("pushFeedBack");
        pushIntent.putExtra("lenovoid", lenovoId);
        pushIntent.putExtra("msgid", msgId);
        pushIntent.setPackage(AppUtil.getOwnPkgname(context));
        context.sendBroadcast(pushIntent);
    }

    /**
     * Builds an Intent for the detail-screen action inside this app. The package extra comes from
     * the shared mIntentExtraKey0, not from a per-message field, and key_detail_auto_start marks
     * the Intent. NEW_TASK lets it start from a non-activity context, and CLEAR_TOP reuses an
     * existing instance.
     */
    protected Intent getAutoStartDetailIntent(Context context,
            NotificationMsg message) {
        Intent intent = new Intent();
        intent.setAction("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY");
        intent.setPackage(AppUtil.getOwnPkgname(context));
        intent.putExtra("key_package_name", mIntentExtraKey0);
        String lenovoId = PsAuthenServiceL.getUserName(context);
        String status = NetworkUtil.getNetworkStatus(context)
                + "_"
                + "Push"
                + (message.id == null ? ""
                        : ("_"
                                + message.id + (lenovoId == null ? "" : "_" + lenovoId)));
        if (null != intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("lenovoid", lenovoId);
            intent.putExtra("msgid", String.valueOf(message.id));
            intent.putExtra("key_view_source1", status);
            intent.putExtra("key_detail_auto_start", true);
        }
        return intent;

    }

    /**
     * Follows the same pattern as loadIconImage, with BannerLoadingListener as the callback.
     */
    private void loadBannerImage(Context context, NotificationMsg message,
            String imgUrl) {

        initImageLoader(context);

        ImageLoader.getInstance().loadImage(imgUrl,
                new BannerLoadingListener(this, message, context));
    }

    /**
     * Rebuilds the click Intent from the category and the current statics. It adds the same extras
     * and source tag as at creation but tracks no receive event, and an empty category gives null.
     */
    final Intent reGetIntent(Context context, NotificationMsg msg) {
        Intent mIntent = null;
        if (!TextUtils.isEmpty(msg.mCategory)) {

            mIntent = getIntent(msg, msg.mCategory);

            String lenovoId = PsAuthenServiceL.getUserName(context);

            if (null != mIntent) {
                mIntent.putExtra("lenovoid", lenovoId);
                mIntent.putExtra("msgid", String.valueOf(msg.id));
                String status = NetworkUtil.getNetworkStatus(context)
                        + "_"
                        + "Push"
                        + (msg.id == null ? "" : ("_"
                                + msg.id + (lenovoId == null ? "" : "_" + lenovoId)));

                mIntent.putExtra("key_view_source1", status);
            }
        }
        return mIntent;

    }

    /**
     * Builds a category Intent for search, matching values to the category's extra keys by
     * position; a value is skipped when it or its key is empty. v must hold at least as many
     * values as the category has keys, or v[i] throws. The returned Intent is the instance held in
     * categoryToIntent, so extras put here stay on it for later lookups. Unknown types give null.
     */
    public static Intent getIntentForSearch(Context c, String type,
            String... v) {
        mpackageName = AppUtil.getOwnPkgname(c);
        Intent it = categoryToIntent.get(type);
        if (null != it) {
            String[] data = categoryToExtras.get(type);
            if (null != data && data.length > 0) {
                for (int i = 0; i < data.length; i++) {
                    String value = v[i];
                    String extarValue = data[i];
                    Log.d("Tag", "getIntentForSearch >> v : " + value
                            + " ; extarValue : " + extarValue + " ; category : "
                            + type);
                    if (!TextUtils.isEmpty(value)
                            && !TextUtils.isEmpty(extarValue)) {
                        it.putExtra(extarValue, value);
                    }
                }
            }
            it.setPackage(mpackageName);
        }
        return it;
    }

    /**
     * Copies the category template, so the shared map entry stays unchanged, then adds up to three
     * extras from the statics. Each extra is added only when the key array is long enough and the
     * value is non-empty: keys {a,b} with key0 "p" and key1 "" put only a=p. Unknown types give
     * null.
     */
    private static Intent getIntent(NotificationMsg msg, String type) {
        Log.i(TAG, "==getIntent==category=====" + type);
        Intent template = categoryToIntent.get(type);
        Intent it = (null == template) ? null : new Intent(template);
        if (null != it) {
            if (null != categoryToExtras.get(type)) {
                if (categoryToExtras.get(type).length > 0
                        && (null != mIntentExtraKey0)
                        && (mIntentExtraKey0.length() > 0)) {
                    it.putExtra(categoryToExtras.get(type)[0], mIntentExtraKey0);
                }
                if (categoryToExtras.get(type).length > 1
                        && (null != mIntentExtraKey1)
                        && (mIntentExtraKey1.length() > 0)) {
                    it.putExtra(categoryToExtras.get(type)[1], mIntentExtraKey1);
                    Log.i(TAG, "===categoryToExtras.get(category)[1]===="
                            + categoryToExtras.get(type)[1]);
                    Log.i(TAG, "===mIntentExtraKey1====" + mIntentExtraKey1);
                }
                if (categoryToExtras.get(type).length > 2
                        && (null != mIntentExtraKey2)
                        && (mIntentExtraKey2.length() > 0)) {
                    it.putExtra(categoryToExtras.get(type)[2], mIntentExtraKey2);
                }
            }
            // Pinning the Intent to the own package keeps its broadcast inside this app.
            it.setPackage(mpackageName);
        }
        return it;
    }

    /**
     * Shows a message through the legacy Notification API, then tracks it, records it with
     * effectSharedpref and drops it from the pool. If no Intent can be built, nothing is shown and
     * the message stays in the pool. mGiftMsgPool must already be set, as effectNotification does.
     */
    private void showNomorlNotificatin(Context context, NotificationMsg msg) {
        if (null != msg) {

            final Notification notification = new Notification(
                    msg.mToolbarIcon, msg.mToolbarTitle,
                    System.currentTimeMillis());
            // FLAG_AUTO_CANCEL removes the notification once it is tapped.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.sound = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Before Lollipop, the status bar icon is replaced with the legacy drawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                notification.icon = DrawableIds.notificationLegacyIcon;
            }
            PendingIntent contentIntent = null;

            if (null == msg.mIntent) {
                msg.mIntent = reGetIntent(context, msg);
            }

            if (null != msg.mIntent) {
                // A tap sends the Intent as a broadcast. Because mIdFlag is the request code and
                // FLAG_UPDATE_CURRENT is set, a newer message with the same flag overwrites the
                // extras of the earlier pending Intent.
                contentIntent = PendingIntent.getBroadcast(context, msg.mIdFlag,
                        msg.mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                notification.setLatestEventInfo(context, msg.mContentTitle,
                        msg.mContentText, contentIntent);
                Log.d(TAG, "contentIntent  =" + msg.mIntent.getAction());
                // Cancelling first makes the new message replace any one already shown under the
                // same id.
                notificationManager.cancel(msg.mIdFlag);
                notificationManager.notify(msg.mIdFlag, notification);

                trackShowNotification(context, String.valueOf(msg.id),
                        PsAuthenServiceL.getUserName(context));

                effectSharedpref(context, msg);

                mGiftMsgPool.remove(msg);
            }

        }
    }

    private void initImageLoader(Context context) {
    }

    public void showCustomizedNotifyWithIcon(Context context,
            NotificationMsg msg) {
        // iconUrl is a path appended to the server base, and the loaded image goes to
        // NotificationIconListener.
        String imgUrl = Settings.GW_SERVER_PUSH_ICON_TITLE + msg.iconUrl;
        Log.i(TAG, "==showCustomizedNotifyWithIcon url====" + imgUrl);
        initImageLoader(context);
        ImageLoader.getInstance().loadImage(imgUrl,
                new NotificationIconListener(this, msg, context));
    }

    /**
     * Builds the banner URL the same way and loads it through loadBannerImage.
     */
    public void showCustomizedNotifyWithBanner(Context context,
            NotificationMsg msg) {
        Log.i(TAG, "showCustomizedNotifyWithBanner====" + msg.mCategory);
        String imgUrl = Settings.GW_SERVER_PUSH_ICON_TITLE + msg.bannerUrl;
        Log.i(TAG, "showCustomizedNotifyWithBanner===bannerUrl=" + imgUrl);
        loadBannerImage(context, msg, imgUrl);
    }

    private void logString() {
        Log.i(TAG, "====logString===mCategory==" + mCategory + "=mContentText=" + mContentText
                + "=mContentTitle=" + mContentTitle + "=mIdFlag==" + mIdFlag
                + "==mImei=" + mImei + "=myImei===" + myUid + "=myMac="
                + myMac + "=mSuccessFlag==" + mSuccessFlag + "==id=" + id
                + "==mIntent=" + mIntent + "=mUserType="
                + mUserType);

    }

    /**
     * Builds a local message with the given text, flag and category, id 0, and no user or extras.
     * The shared statics are cleared first, so getIntent adds no extras left over from an earlier
     * message. A category with a template also gets the tracking extras and a receive event.
     */
    public static NotificationMsg newNotificationMsg(Context context,
            int toolbarIcon, String toolbarMsg, String contentTitle,
            String contentText, String category, int flag, Boolean successful) {
        NotificationMsg newNotificationMsg = new NotificationMsg(context);
        mpackageName = AppUtil.getOwnPkgname(context);
        newNotificationMsg.mToolbarIcon = toolbarIcon;
        newNotificationMsg.mToolbarTitle = toolbarMsg;
        newNotificationMsg.mContentTitle = contentTitle;
        newNotificationMsg.mContentText = contentText;
        newNotificationMsg.mIdFlag = flag;
        newNotificationMsg.mSuccessFlag = successful;
        newNotificationMsg.mCategory = category;
        // Clearing these also changes what other live messages would write in exchangetoString.
        mLenovoId = "";
        mIntentExtraKey0 = "";
        mIntentExtraKey1 = "";
        mIntentExtraKey2 = "";
        mCreateTime = Long.valueOf(System.currentTimeMillis());
        myLenovoId = PsAuthenServiceL.getUserName(context);
        newNotificationMsg.id = Long.valueOf(0);

        if (null != newNotificationMsg.mCategory) {

            newNotificationMsg.mIntent = getIntent(newNotificationMsg,
                    newNotificationMsg.mCategory);

            String lenovoId = myLenovoId;

            if (null != newNotificationMsg.mIntent) {
                newNotificationMsg.mIntent.putExtra("lenovoid",
                        lenovoId);
                newNotificationMsg.mIntent.putExtra("msgid",
                        String.valueOf(newNotificationMsg.id));
                // With id 0 and user u1 the tag ends in "_Push_0_u1".
                String status = NetworkUtil.getNetworkStatus(context)
                        + "_"
                        + "Push"
                        + (newNotificationMsg.id == null ? ""
                                : ("_"
                                        + newNotificationMsg.id + (lenovoId == null ? "" : "_" + lenovoId)));
                newNotificationMsg.mIntent.putExtra(
                        "key_view_source1", status);

                // track push receive
                ReaperTracker reaper = ReaperTracker.getInstance();
                reaper.setParam(5, "source", status);
                reaper.trackEvent("PushNotification",
                        "ReceivePushNotification", null,
                        (int) AppUtil.getCurrentMills());
            }
        }

        return newNotificationMsg;
    }

    /**
     * Parses the upgrade response, stores each entry of dataList and reports it to DownloadManager
     * with type 129. It then builds the same flag 8910 summary as createFromInstalleds, but sends
     * no type 128 message. A missing or empty dataList gives null. Any exception, including a
     * package absent from packageNames, gives an empty list, and the entries before it are already
     * stored.
     */
    public static ArrayList<Msg> createFromUpgradJson(Context context,
            String result, ArrayList<String> packageNames, ArrayList<String> gameNms, ArrayList<String> localMd5s) {
        mpackageName = AppUtil.getOwnPkgname(context);
        DownloadManager downloadManager = DownloadManager.getInstance(context);

        ArrayList<String> gameName = new ArrayList<String>();
        ArrayList<String> packageName = new ArrayList<String>();

        ArrayList<Msg> notificationMsgs = new ArrayList<Msg>();

        // Resetting the count keeps a failed or empty parse from reusing the previous call's
        // count.
        allcount = 0;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("dataList")) {
                JSONArray jsonArray = jsonObject.getJSONArray("dataList");

                allcount = jsonArray.length();

                for (int i = 0; i < allcount; i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    String packageInfo = item.optString("package_name", "");
                    int index = packageNames.indexOf(packageInfo);
                    Installed itemObject = Installed.createFromJason(item, localMd5s.get(index));

                    LocalGameManager.updateDatabase(itemObject, context);

                    packageName.add(itemObject.mPackageName);
                    gameName.add(gameNms.get(index));

                    Bundle data = new Bundle();

                    data.putString("key_package_name", itemObject.mPackageName);
                    data.putString("key_game_name", gameNms.get(index));
                    data.putInt("key_message_type", 129);
                    downloadManager.sendMessage(data);

                }
            }
        } catch (Exception e) {
            Log.i(TAG,
                    "=createFromUpgradJson==e=" + e.toString());
            // The list is still empty here, since messages are added only after the loop.
            return notificationMsgs;
        }
        if (allcount <= 0) {
            return null;
        }
        NotificationMsg notificationMsg;

        int iconId = DrawableIds.notificationToolbarIcon;
        String toolbarMsg = AppUtil.getownAppName(context)
                + context.getResources().getString(StringIds.upgradeToolbarSuffix);
        String contentTitle = AppUtil.getownAppName(context)
                + context.getResources().getString(StringIds.upgradeTitleSuffix);
        String contentText = context.getResources().getString(StringIds.upgradeContentPrefix)
                + AppUtil.getownAppName(context);

        String nms = "";
        for (int i = 0; i < gameName.size(); i++) {
            if (i != gameName.size() - 1) {
                nms += gameName.get(i) + ",";
            } else {
                nms += gameName.get(i);
            }
        }
        notificationMsg = newNotificationMsg(context, iconId, toolbarMsg,
                String.format(contentTitle, allcount),
                String.format(contentText, nms), "mine",
                8910, true);
        notificationMsgs.add(notificationMsg);
        
        return notificationMsgs;

    }

    /**
     * Entry point for showing one message. It sets mGiftMsgPool, then applies the gates in order.
     * A failed preference or expiry check, a missing launcher activity or a missing image URL
     * drops the message from the pool, while a failed hour check leaves it there.
     */
    public void effectNotification(Context context, NotificationMsg msg) {
        Log.i(TAG, "=effectMsg=NotificationMsg msg===" + msg);
        if (null != context && null != msg) {
            mGiftMsgPool = GiftMsgPool.getInstance(context);
            if (!checkEffectGiftNotification(context, msg)) {
                mGiftMsgPool.remove(msg);
                Log.i(TAG, "====checkEffectGiftNotification===false==");
            } else {
                if (!checkTimeAvalibleForShow(context, msg.mIdFlag)) {
                    Log.i(TAG, "====checkTimeAvalibleForShow===false==");
                } else {
                    if (checkGameTypeAvalibleForShow(context, msg)) {
                        // game and warmup need an icon URL, and app_lost needs both an icon URL
                        // and a banner URL.
                        if ("game".equals(msg.mCategory)
                                || "warmup".equals(msg.mCategory)) {
                            if (!TextUtils.isEmpty(msg.iconUrl)) {
                                showCustomizedNotifyWithIcon(context, msg);
                            } else {
                                mGiftMsgPool.remove(msg);
                            }
                        } else if ("app_lost"
                                .equals(msg.mCategory)) {
                            if (!TextUtils.isEmpty(msg.iconUrl)
                                    && !TextUtils.isEmpty(msg.bannerUrl)) {
                                showCustomizedNotifyWithBanner(context, msg);
                            } else {
                                mGiftMsgPool.remove(msg);
                            }
                        } else {
                            // Any other category, including unknown ones, takes the plain path.
                            showNomorlNotificatin(context, msg);
                        }
                    } else {
                        mGiftMsgPool.remove(msg);
                    }
                }

            }
        }

    }

    /**
     * Tracks ShowPushNotification with a source tag built like the receive one.
     */
    protected void trackShowNotification(Context context, String id,
            String lenovoId) {
        ReaperTracker reaper = ReaperTracker.getInstance();
        // An empty id or user adds no segment; a null user passes the check and is added as
        // "_null".
        String id1 = !"".equals(id) ? ("_" + id) : id;
        String lenovoId1 = !"".equals(lenovoId) ? ("_" + lenovoId) : lenovoId;
        reaper.setParam(
                5,
                "source",
                NetworkUtil.getNetworkStatus(context) + "_"
                        + "Push" + id1 + lenovoId1);
        reaper.trackEvent("PushNotification", "ShowPushNotification", null,
                (int) AppUtil.getCurrentMills());
    }

    // make the bitmap as the ico
    public static Bitmap drawable2BitmapNoScale(Drawable drawable) {
        Bitmap bitmap = null;
        try {
            // A BitmapDrawable returns its own bitmap. Other drawables are drawn at intrinsic size
            // into a new bitmap, with alpha unless the drawable is opaque. createBitmap needs a
            // positive intrinsic size, and running out of memory gives null.
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bd = (BitmapDrawable) drawable;
                bitmap = bd.getBitmap();

            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        drawable.getOpacity() != PixelFormat.OPAQUE ? Config.ARGB_8888
                                : Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                drawable.draw(canvas);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            bitmap = null;
        }

        return bitmap;

    }

    /**
     * Handles a game message whose package in mIntentExtraKey0 has a launcher activity and whose
     * icon URL is set. It replaces the click Intent with an explicit launch of the first resolved
     * activity and takes that activity's icon as mIconBitmap. It returns true only in that case.
     */
    private boolean isForCustomized(NotificationMsg msg, Context context) {
        boolean result = false;
        if ("game".equals(msg.mCategory)) {
            if (!TextUtils.isEmpty(mIntentExtraKey0)) {
                Intent intent = new Intent();
                intent.setPackage(mIntentExtraKey0);
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                PackageManager pMManager = context.getPackageManager();
                List<ResolveInfo> listInfos = pMManager.queryIntentActivities(
                        intent, 0);
                if (null != listInfos && listInfos.size() > 0) {
                    if (!"".equals(msg.iconUrl)) {
                        ResolveInfo resolveInfo = listInfos.get(0);
                        if (null != resolveInfo.activityInfo
                                && null != resolveInfo.activityInfo.name) {
                            Intent mIntent = new Intent(Intent.ACTION_MAIN);
                            mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                            ComponentName cn = new ComponentName(
                                    resolveInfo.activityInfo.packageName,
                                    resolveInfo.activityInfo.name);
                            mIntent.setComponent(cn);
                            // RESET_TASK_IF_NEEDED brings an existing task of the game to the
                            // front, as a launcher tap would.
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            msg.mIntent = mIntent;
                            Drawable drawable = resolveInfo
                                    .loadIcon(context.getPackageManager());
                            msg.mIconBitmap = drawable2BitmapNoScale(drawable);
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    static class PushIntent extends Intent {
        public PushIntent() {

        }
    }
}
