/*
 * Keeps the binary game list file "outbin" in private storage current. init seeds it from the
 * bundled asset when absent, and isNeedUpdate fetches the remote version descriptor and stores its
 * version, checksum and size in the "gamelistinfo" preferences. beginToUpdate downloads the new
 * binary and writes it only when its MD5 matches the stored checksum and differs from the current
 * file's, so isNeedUpdate must run first. After each write or seed the version is read back
 * through AppsClassificationJNI and stored as "localversion", the value isNeedUpdate compares
 * against.
 */
package com.lenovo.gamecenter.platform.gamemanager.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.gamemanager.LocalGameManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.MoreCloseables;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class GameListUpdate {
    private static final String TAG = "GameListUpdate";
    private static final String binUrl = "/package.bin";
    private static final String jsonUrl = "/checkversionnew.json";
    public static final String gameInfoSp = "gamelistinfo";
    private static final String gameDB = "outbin";
    private Context mContext;
    /**
     * Read and written only through the synchronized accessors below.
     */
    private boolean mIsUpdateStart = false;

    

    /**
     * Status codes; isNeedUpdate returns the first two.
     */
    public static final int STATUS_NONEED_REQUEST = 0;
    public static final int STATUS_GOTO_UPDATE = 1;
    public static final int STATUS_NEED_REQUEST_AGAIN = -1;

    
    public GameListUpdate(Context context) {
        mContext = context;
    }
    

    public synchronized boolean getUpdateStatus() {
        return mIsUpdateStart;
    }

    public synchronized void setUpdateStatus(boolean mIsUpdateStart) {
        this.mIsUpdateStart = mIsUpdateStart;
    }

    /**
     * Builds a temporary AppsClassificationJNI, which loads the native library if needed, to read
     * the version from the file just written or copied; with no library the stored version becomes
     * Integer.MAX_VALUE.
     */
    private void buildGameListInfo(String md5Str) {
        SharedPreferences.Editor editor = AppUtil.getSharedPreferences(gameInfoSp, mContext)
                .edit();
        if (!TextUtils.isEmpty(md5Str)) {
            editor.putString("md5", md5Str);
        }
        AppsClassificationJNI appsClassificationJNI = new AppsClassificationJNI(
                mContext);
        int localVersion = appsClassificationJNI.getVersion();
        Log.i(TAG, " local version is: " + localVersion);
        editor.putInt("localversion", localVersion).commit();
        appsClassificationJNI = null;
    }

    /**
     * Copies the asset only when the file is missing, so a previously downloaded list is not
     * replaced here; no checksum is stored for the seed, leaving "md5" empty unless set earlier.
     */
    public void init() {
        String DBFILE = mContext.getFilesDir().getPath() + File.separator
                + gameDB;
        File file = new File(DBFILE);
        if (!file.exists()) {
            Log.i(TAG, "init: file not exist");
            copyGameList(mContext, gameDB);
            buildGameListInfo("");
        }
    }
    
    public void updateDBAfterDownloadNewGameList(){
    	Log.i(TAG, "updateDBAfterDownloadNewGameList init false");
    	LocalGameManager.getInstance(mContext).init(false);
    }

    /**
     * Returns STATUS_GOTO_UPDATE only when the remote version is numerically greater than the
     * stored local one; a non-200 status, invalid JSON or an equal or older version returns
     * STATUS_NONEED_REQUEST. Example: localversion 12 and remote "15" gives STATUS_GOTO_UPDATE,
     * while remote "12" records the sync time and returns 0.
     */
    public synchronized int isNeedUpdate() {
        int result = STATUS_NONEED_REQUEST;
        if(!LocalGameManager.needCheckVersionFromNet(mContext)){
        	return result;
        }
        SharedPreferences sp_config = AppUtil
                .getDefaultSharedPreferences(mContext);
        SharedPreferences preferences = AppUtil.getSharedPreferences(
                gameInfoSp, mContext);
        SharedPreferences.Editor editor = preferences.edit();
        // Going by its use below, the first element holds the HTTP status as a string and the
        // second holds the response body.
        final String[] js_data = AppUtil.getData("https://cdn.example/gw/package/checkversionnew.json",
                sp_config.getString("key_clientid", null), true);
        String netVersion = "-1";
        int lastVersion = 0;
        Log.i(TAG, "isNeedUpdate: doInBackground return: js_data[0]"
                + js_data[0]);
        if (js_data[0].equals("200")) {
            Log.i(TAG, "isNeedUpdate: doInBackground return: " + js_data[1]);
            if (AppUtil.ensureJson(js_data[1])) {
                try {
                    // Each field is committed as soon as it is parsed, so a bad value keeps the
                    // earlier fields and skips the later ones; a non-numeric version means neither
                    // binMd5 nor binSize is stored by this call.
                    JSONObject jsonObj = new JSONObject(js_data[1]);
                    if (jsonObj.has("version")) {
                        netVersion = jsonObj.optString("version");
                        if (!netVersion.equals(""))
                            editor.putInt("netversion", Integer.parseInt(netVersion))
                                    .commit();
                    }
                    if (jsonObj.has("binMd5")) {
                        String md5Str = jsonObj.optString("binMd5");
                        if (!md5Str.equals(""))
                            editor.putString("binMd5", md5Str).commit();
                    }

                    if (jsonObj.has("binSize")) {
                        String binSizeStr = jsonObj.optString("binSize", "");
                        if (!binSizeStr.equals(""))
                            editor.putInt("binSize", Integer.parseInt(binSizeStr))
                                    .commit();
                    }

                } catch (JSONException e) {
                    Log.e("gw", "can not parse search result", e);
                } catch (NumberFormatException e) {
                    Log.e("gw", "can not parse search result", e);
                }

                // A missing stored version counts as 0, so any positive remote version triggers an
                // update before a local version has been recorded.
                lastVersion = preferences.getInt("localversion", 0);
                // A version or binSize that is not numeric is logged, and such a version counts as -1.
                int netVersionNum = -1;
                try {
                    netVersionNum = Integer.parseInt(netVersion);
                } catch (NumberFormatException e) {
                    Log.e(TAG, "isNeedUpdate: invalid version: " + netVersion, e);
                }
                if (netVersionNum > lastVersion) {
                    return STATUS_GOTO_UPDATE;
                } else {
                    LocalGameManager.saveSyncTimeFromNet(mContext);
                }
            }
        }
        return result;
    }

    /**
     * Returns true only after a new, verified list has been written and its info recorded; an
     * empty download, a missing MD5 algorithm, or a checksum that is unchanged or does not match
     * returns false.
     */
    public synchronized boolean beginToUpdate() {
        boolean result = false;

        byte[] result_gamebin = null;

        result_gamebin = AppUtil.getByteData("https://cdn.example/gw/package/package.bin", AppUtil
                .getDefaultSharedPreferences(mContext).getString("key_clientid",
                        null), true);

        if (result_gamebin != null && result_gamebin.length > 0) {
            String md5Str = null;
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(result_gamebin);
                byte[] md5Result = md.digest();
                StringBuilder digDigest = new StringBuilder();

                // Each digest byte becomes two lowercase hex digits: 0x0A masks to 10 and is
                // padded to "0a", and -1 masks to 255, giving "ff", so the 16-byte digest becomes
                // 32 characters.
                for (byte b : md5Result) {
                    int dig = b & 0xFF;
                    if (dig < 16) {
                        digDigest.append("0");
                    }
                    digDigest.append(Integer.toHexString(dig));
                }
                md5Str = digDigest.toString();
                Log.i(TAG, "DownGameListTask: MD5 is" + md5Str);
            } catch (NoSuchAlgorithmException e) {
                Log.i(TAG, "Md5 failed", e);
                return false;
            }
            SharedPreferences preferences = AppUtil.getSharedPreferences(
                    gameInfoSp, mContext);
            String fileMd5 = preferences.getString("md5", "");

            String binMd5 = preferences.getString("binMd5", "");

            // Replace the local list only if it changed and matches the checksum announced by the server.
            if (!fileMd5.equals(md5Str) && md5Str.equals(binMd5)) {
                // Example: after seeding, "md5" is empty, so a download whose digest equals the
                // stored binMd5 passes both tests; downloading the same bytes again fails, because
                // "md5" now holds that digest.
                FileOutputStream fileOutputStream = null;
                try {
                    // openFileOutput in MODE_PRIVATE truncates an existing file, so the previous
                    // list is replaced in place.
                    fileOutputStream = mContext.openFileOutput(gameDB,
                            Context.MODE_PRIVATE);

                    fileOutputStream.write(result_gamebin);
                    result_gamebin = null;

                    // Runs after the write so the version is read from the new contents;
                    // FileOutputStream is unbuffered, so the bytes reach the file before it is
                    // closed.
                    buildGameListInfo(md5Str);

                    result = true;
                } catch (FileNotFoundException e) {
                    Log.i(TAG, "DownGameListTask FileNotFoundException: ", e);
                } catch (IOException e) {
                    Log.i(TAG, "DownGameListTask IOException: ", e);
                } finally {
                    MoreCloseables.closeQuietly(null, fileOutputStream);
                }
            }
        }

        return result;
    }

    /**
     * Copies the bundled asset named dbName into a private file of the same name in 1024-byte
     * chunks, replacing any existing file; a missing asset or an I/O error is only logged, and
     * both streams are closed in every case.
     */
    public static void copyGameList(Context context, String dbName) {
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            Log.i(TAG, " updateGameList");
            inputStream = context.getAssets().open(dbName);

            outputStream = context.openFileOutput(dbName,
                    Context.MODE_PRIVATE);

            byte[] buffer = new byte[1024];
            int length = 0;

            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }

        } catch (FileNotFoundException e) {
            Log.i(TAG, "=== FileNotFoundException: ", e);
        } catch (IOException e) {
            Log.i(TAG, "=== IOException: ", e);
        } finally {
            MoreCloseables.closeQuietly(null, inputStream);
            MoreCloseables.closeQuietly(null, outputStream);
        }
    }

}
