/*
 * Posts a credit event of a given rule type for the signed-in account to a server, then broadcasts
 * the credit and experience it grants to this app's own package. doInBackground checks for an
 * account name and gets a token, user id and name through PsAuthenServiceL. It posts them with the
 * device fields from normalParam. A failure with code 202 triggers one more pass with a newly
 * requested token. For GAME_COMMENT events, checkLevel then queries the user's level and
 * broadcasts it. The task returns 9 when no account is signed in; otherwise it returns 8 once the
 * loop ends, whether or not the post succeeded.
 */
package com.lenovo.gamecenter.platform.task;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.api.ApiConstants;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.SystemProperties;
import com.lenovo.lsf.account.PsAuthenServiceL;

import org.json.JSONObject;

public class PostFractionTask extends AsyncTask<Void, Void, Integer> {

    /**
     * Used instead of BASE_SERVER when the debug system property is true; see the constructor.
     */
    private static final String INTER_SERVER = "http://staging.example";
    private static final String BASE_SERVER = ApiConstants.BASE_URL;
    /**
     * Both request paths are appended to server_url after a "/" separator.
     */
    private static final String CHANGL = "business/user_credit!addUserCredit.action";
    private static final String LEVEL_CHANGL = "business/user_credit!getUserLevel.action";
    private final String TOKENERROR = "token error";

    /**
     * Construction time in milliseconds; doInBackground logs the elapsed whole seconds by integer
     * division, so 2500 ms shows as 2 s.
     */
    private long time;
    private String fType = null;
    private String mExtern = null;

	/**
	 * Chosen once in the constructor and read by both doInBackground and checkLevel, so the credit
	 * post and the level query go to the same server.
	 */
	private String server_url = BASE_SERVER;

    /**
     * 构造方法.
     * 
     */
    public PostFractionTask(String type, String extern) {
        Log.d("time", "start register .....");
        time = System.currentTimeMillis();
        fType = type;
        mExtern = extern;
        // The property read defaults to false, so BASE_SERVER stays in use unless the property is
        // set to true on the device.
        boolean debug = SystemProperties.getBoolean("gamecenter.api.debug", false);
        if (debug) {
            server_url = INTER_SERVER;
        }
    }

    /**
     * Builds the device suffix added to every request body. It begins with "&" so it can follow
     * the other fields directly, e.g. "&osVer=13&model=M&mfr=F&mac=D&pn=P", where mac is filled
     * from AppUtil.getDeviceId.
     */
    private String normalParam() {
        String phoneName = android.os.Build.MODEL;
        String phoneProduce = android.os.Build.MANUFACTURER;
        String osType = android.os.Build.VERSION.RELEASE;
        Context context = GameWorld.getApplication().getApplicationContext();
        String pn = AppUtil.getOwnPkgname(context);
        Log.i("PostFractionTask", " get pkg=" + pn);
        String normalParam = String.format(
                "&osVer=%s&model=%s&mfr=%s&mac=%s&pn=%s",
                osType, phoneName,
                phoneProduce, AppUtil.getDeviceId(), pn);   
        return normalParam;
    }

    private String getIdName() {
        String accountName = PsAuthenServiceL
                .getUserName(GameWorld.getApplication());
        return accountName;
    }

    /**
     * Returns null for a null token without calling the account service, so doInBackground can
     * treat a missing token and a missing id with one null check.
     */
    private String getId(String token) {
        if (token == null) {
            return null;
        }
        String id = PsAuthenServiceL.getUserId(GameWorld.getApplication(),
                token, "haowan.lenovo.com");

        return id;
    }

    /**
     * doInBackground first passes false, and passes true only when the token is null or the
     * previous pass set isRegest.
     */
    private String getToken(boolean isReget) {
        // The parameter is realm,like"xx.lenovo.com"
        String token = PsAuthenServiceL.getStData(GameWorld.getApplication(),
                "haowan.lenovo.com", isReget);
        return token;
    }
    
    /**
     * Posts the token, id and name plus the device fields to the level path. On HTTP 200 with a
     * JSON body whose status is "true", it broadcasts the level and returns true, even when the
     * application is null or sendBroadcast throws. A non-200 response, a non-JSON body, any other
     * status or a parse exception gives false.
     */
    private boolean checkLevel(String token, String id, String name) {
        boolean isSuccess = true;
        String url = server_url + "/" + LEVEL_CHANGL;
        String param = String.format("userToken=%s&userId=%s&userName=%s",
                token, id, name);
        param = param + normalParam();
        Log.e("PostFractionTask", " checkLevel url=" + url);
        String[] result = AppUtil.getPostJson(url, param);
        if (result[0] != null && result[0].equals("200")) {
            boolean isJson = AppUtil.ensureJson(result[1]);
            try {
                if (isJson) {
                    JSONObject obj = new JSONObject(result[1]);
                    String success = obj.getString("status");
                    if (success != null
                            && (success.equals("error") || success
                                    .equals("false"))) {
                        obj.getInt("code");
                    } else if (success != null && success.equals("true")) {
                        int level = obj.getInt("level");
                        if (GameWorld.getApplication() != null) {
                            Context context = GameWorld.getApplication().getApplicationContext();
                            Intent intent =new Intent();  
                            intent.setAction("com.lenovo.gamecenter.action.userfraction.checklevel");
                            String pn = AppUtil.getOwnPkgname(context);       
                            // setPackage limits delivery of the level broadcast to receivers in
                            // this app's own package.
                            intent.setPackage(pn);
                            intent.putExtra("level", level);
                            try {
                                context.sendBroadcast(intent);
                            } catch (Exception ex) {
                                Log.i("PostFractionTask", " exception");
                                return isSuccess;
                            }
                        }
                        return isSuccess;
                    }
                }

            } catch (Exception e) {
            }
        }

        return false;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Kept for the logged-out case; it is replaced with 8 once a logged-in attempt finishes.
        int result = 9;
        String url = server_url + "/" + CHANGL;
        String accountName = AppUtil.getCurrentMills() + "";
        boolean isLogin = false;
        accountName = PsAuthenServiceL.getUserName(GameWorld.getApplication()
                .getApplicationContext());
        boolean isRegest = false;
        Log.i("PostFractionTask", " lenovoAccountNum is " + accountName);
        // A null account name means nobody is signed in, so no token is requested and 9 is
        // returned.
        if (accountName != null) {
            isLogin = true;
        }

        if (isLogin) {
            String token = getToken(false);
            String id;
            accountName = getIdName();
            String param;
            int count = 0;
            // At most two passes are made. The second runs only if the first ended with isRegest
            // true, and it fetches the token again with isReget true before posting.
            while (count < 2) {
                count++;
                if (token == null || isRegest) {
                    Log.d("PostFractionTask", " get token form server");
                    token = getToken(true);
                }
                id = getId(token);
                // Any missing credential ends the loop without a request, and the task still
                // returns 8.
                if (id == null || accountName == null || token == null) {
                    break;
                }
                // Example with fType GAME_COMMENT and extern E:
                // "ruleCode=GAME_COMMENT&userToken=T&userId=U&userName=N&extendParam=E" followed
                // by the normalParam suffix. fType must not be null here, because equals is called
                // on it.
                param = String.format(
                        "ruleCode=%s&userToken=%s&userId=%s&userName=%s",
                        fType, token, id, accountName);

                // only down and comment will add
                if (fType.equals("GAME_DOWNLOAD")
                        || fType.equals("GAME_COMMENT")) {
                    if (mExtern != null) {
                        param = param + "&extendParam=" + mExtern;
                    }
                }
                param = param + normalParam();
                Log.e("PostFractionTask", " post url=" + url);
                String[] resultEx = AppUtil.getPostJson(url, param);
                if (resultEx[0] != null && resultEx[0].equals("200")) {
                    boolean isJson = AppUtil.ensureJson(resultEx[1]);
                    try {
                        if (isJson) {
                            JSONObject obj = new JSONObject(resultEx[1]);
                            String success = obj.getString("status");
                            if (success != null
                                    && (success.equals("error") || success
                                            .equals("false"))) {
                                // 只处理帐号或者token非法的情况
                                int error_code = obj.getInt("code");
                                // Only code 202 marks the pass for a retry; other error codes
                                // leave isRegest false, so the loop breaks below.
                                if (error_code == 202) {
                                    isRegest = true;
                                }
                            } else if (success != null && success.equals("true")) {
                                int credit = obj.getInt("credit");
                                int exeperince = obj.getInt("experience");
                                if (GameWorld.getApplication() != null) {
                                    Context context = GameWorld.getApplication().getApplicationContext();
                                    Intent intent =new Intent();  
                                    intent.setAction("com.lenovo.gamecenter.action.userfraction.commit");
                                    String pn = AppUtil.getOwnPkgname(context);       
                                    intent.setPackage(pn);
                                    intent.putExtra("type", fType);
                                    intent.putExtra("credit", credit);
                                    // The extra key is spelled "exeperience", so receivers must
                                    // read that exact key.
                                    intent.putExtra("exeperience", exeperince);
                                    try {
                                        context.sendBroadcast(intent);
                                    } catch (Exception ex) {
                                        Log.i("PostFractionTask", " exception");
                                    }
                                }
                                
                                // query the user's level
                                if (fType.equals("GAME_COMMENT")) {
                                    // Runs only for comment events, reusing this pass's token, id
                                    // and name; a false result clears isRegest, so this pass is
                                    // not retried.
                                    boolean isLevelUp = checkLevel(token, id, accountName);
                                    if (!isLevelUp) {
                                        isRegest = false;
                                    }
                                    Log.i("PostFractionTask", " Check Level=" + isLevelUp);
                                }
                                
                                Log.i("PostFractionTask", " credit=" + credit
                                        + " experience=" + exeperince);

                            }
                        }

                    } catch (Exception e) {
                    }

                }
                // Leaves the loop unless a 202 failure is waiting for a retry.
                if (!isRegest) {
                    break;
                }
            }
            Log.d("PostFractionTask",
                    " post cost time : " + ((System.currentTimeMillis() - time) / 1000) + " s");
            result = 8;
        } else {
            Log.i("PostFractionTask", " current status is logout ");
            result = 9;
        }
        return result;
    }

}
