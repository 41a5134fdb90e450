/*
 * Sends one GET request to Settings.GW_SERVER; which request depends on how the task was built. It
 * is an ask-for-strategy request when requestGuide is true, a favourite request built from
 * category codes, or else a like or dislike for a package version. Each URL carries the
 * application's getPerformance value, Constants.Server.DEV and the device parameters from
 * AppUtil.getDevParam. The JSON "result" field maps to the returned code: 0 gives 9, 2 gives 12,
 * and 1 or any other integer gives 8. A non-200 status or a non-JSON body gives 9.
 */
package com.lenovo.gamecenter.platform.task;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.SimCard;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PostLikeTask extends AsyncTask<Void, Void, Integer> {
    /** The m context. */
    private Context mContext;
    /** The m package name. */
    private String mPackageName;
    /** The m version code. */
    private int mVersionCode;
    /** The m count. */
    private int mCount;
    /**
     * Parsed "result" value. It stays 0 when the field is missing, unparsable or not an integer,
     * which maps to 9.
     */
    private int mResult;
    /** The m prefs. */
    private SharedPreferences mPrefs;
    /** The m category codes. */
    private ArrayList<String> mCategoryCodes;
    /** The m is like. */
    private boolean mIsLike = false;
    /** The m request guide. */
    private boolean mRequestGuide = false;
    /**
     * Set only by the first constructor and sent only by the like and dislike requests.
     */
    private String uid;

    /**
     * Instantiates a new post like task.
     *
     * @param context the context
     * @param pkgName the pkg name
     * @param versionCode the version code
     * @param likeCount the like count
     * @param like the like
     */
    public PostLikeTask(Context context, String pkgName, int versionCode,
            int likeCount, boolean like) {
        mContext = context;
        mPackageName = pkgName;
        mVersionCode = versionCode;
        mCount = likeCount;
        mPrefs = AppUtil.getDefaultSharedPreferences(context);
        mIsLike = like;
        uid = SimCard.getInstance(mContext).getUID(mContext);
    }

    /**
     * Instantiates a new post like task.
     *
     * @param context the context
     * @param categoryCodes the category codes
     */
    public PostLikeTask(Context context, ArrayList<String> categoryCodes) {
        mContext = context;
        mCategoryCodes = categoryCodes;
        mPrefs = AppUtil.getDefaultSharedPreferences(context);
    }

    /**
     * Instantiates a new post like task.
     *
     * @param context the context
     * @param pkgName the pkg name
     * @param versionCode the version code
     * @param requestGuide the request guide
     */
    public PostLikeTask(Context context, String pkgName, int versionCode,
            boolean requestGuide) {
        mPrefs = AppUtil.getDefaultSharedPreferences(context);
        mContext = context;
        mPackageName = pkgName;
        mVersionCode = versionCode;
        mRequestGuide = requestGuide;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        Integer result = 9;
        // -1 sends an empty value, giving "vc=" instead of, for example, "vc=35".
        String versionCode = mVersionCode == -1 ? ""
                : String.valueOf(mVersionCode);
        String[] resultEx;
        // The branch order decides the mode: requestGuide first, then a non-null category list,
        // then like or dislike. Every branch casts mContext to Activity, so the context passed in
        // must be an Activity.
        if (mRequestGuide) {
            resultEx = AppUtil.getJson(Settings.GW_SERVER
                    + "/app!saveAskStrategy.action?pn="
                    + mPackageName
                    + "&vc="
                    + versionCode
                    + "&perf="
                    + GameWorld.getApplication().getPerformance()
                    + "&dev="
                    + Constants.Server.DEV
                    + AppUtil.getDevParam((Activity) mContext)
                    + AppUtil.getCpuModelOs());
        }
        else if (mCategoryCodes != null) {
            StringBuilder cate = new StringBuilder("");
            StringBuilder tag = new StringBuilder("");
            // Each code must contain "_". The part before it goes to cateids and the next part to
            // tagids, joined with commas, so ["3_7","5_9"] gives cateids=3,5&tagids=7,9. A code
            // without "_" makes codes[1] throw.
            for (int i = 0; i < mCategoryCodes.size(); i++) {
                String categoryCode = mCategoryCodes.get(i);
                String[] codes = categoryCode.split("_");
                Log.i("gw", "=post==category=codes===" + codes[0]);
                Log.i("gw", "=post==tag=codes===" + codes[1]);
                if (i != mCategoryCodes.size() - 1) {
                    cate.append(codes[0]).append(",");
                    tag.append(codes[1]).append(",");
                } else {
                    cate.append(codes[0]);
                    tag.append(codes[1]);
                }
            }
            resultEx = AppUtil.getJson(Settings.GW_SERVER
                    + "/favourite!favourite.action?cateids="
                    + cate.toString() + "&tagids=" + tag.toString() + "&perf="
                    + GameWorld.getApplication().getPerformance() + "&dev="
                    + Constants.Server.DEV
                    + AppUtil.getDevParam((Activity) mContext));
        } else {
            if (mIsLike) {
                resultEx = AppUtil.getJson(Settings.GW_SERVER
                        + "/app!saveEnjoy.action?&pn="
                        + mPackageName
                        + "&vc="
                        + versionCode
                        + "&perf="
                        + GameWorld.getApplication().getPerformance()
                        + "&dev="
                        + Constants.Server.DEV
                        + AppUtil.getDevParam((Activity) mContext)
                        + "&uid=" + uid);
            } else {
                resultEx = AppUtil.getJson(Settings.GW_SERVER
                        + "/app!saveDisenjoy.action?&pn="
                        + mPackageName
                        + "&vc="
                        + versionCode
                        + "&perf="
                        + GameWorld.getApplication().getPerformance()
                        + "&dev="
                        + Constants.Server.DEV
                        + AppUtil.getDevParam((Activity) mContext)
                        + "&uid=" + uid);
            }
        }
        // resultEx[0] is compared with "200" as text, and resultEx[1] is parsed as the JSON body.
        if (resultEx[0].equals("200")) {
            Log.e("gw", "likecount result: " + resultEx[1]);
            boolean isJson = AppUtil.ensureJson(resultEx[1]);
            if (isJson) {
                try {
                    JSONObject obj = new JSONObject(resultEx[1]);
                    String r = obj.getString("result");
                    if (AppUtil.isInteger(r)) {
                        mResult = Integer.parseInt(r);
                    }

                } catch (JSONException e) {
                }
                // Example: a result of "2" returns 12, "5" returns 8, and "abc" leaves mResult at
                // 0 and returns 9.
                if (mResult == 0) {
                    result = 9;
                }else if(mResult ==1){
                    result = 8;
                }else if(mResult ==2){
                    result = 12;
                }
                else {
                    result = 8;
                }
            } else {
                result = 9;
            }
        } else {
            result = 9;
        }
        return result;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
