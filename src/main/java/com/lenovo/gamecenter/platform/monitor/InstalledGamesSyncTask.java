/*
 * PackageMonitor runs this on its own thread when apps on external storage become available. It
 * sends the changed package names to the server's getGames endpoint, records each name returned in
 * the Installed table, refreshes LocalGameManager with that list, and finally asks the
 * DownloadManager to send a message of type 127. Without a network connection nothing happens, not
 * even the final message.
 */
package com.lenovo.gamecenter.platform.monitor;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.gamemanager.LocalGameManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class InstalledGamesSyncTask implements Runnable {
    final PackageMonitor monitor;
    String[] packageNames;
    Context context;
    
    InstalledGamesSyncTask(PackageMonitor monitor, Context context, String[] packageNames) {
        super();
        this.monitor = monitor;
        this.packageNames = packageNames;
        this.context = context;
    }

    @Override
    public void run() {
        if(NetworkUtil.checkNetwork(context)) {
            String datastr = Settings.GW_SERVER + "/app!getGames.action";
            int length = packageNames.length;
            StringBuilder pack_names_builder = new StringBuilder();
            for(int i =0 ; i < length; ++i) {
                pack_names_builder.append(packageNames[i]);
                pack_names_builder.append(",");
            }
            // Each name is followed by a comma and the CPU/OS string is appended last, so
            // {"a","b"} gives "a,b," followed by that string as the pns value.
            String cpu = pack_names_builder.append(AppUtil.getCpuModelOs()).toString();
            String postParams = "pns=" + cpu;
            String[] resultStr = AppUtil.getPostJson(datastr, postParams);
            ArrayList<String> gameIds = new ArrayList<String>();
            // resultStr[0] is compared as a status code and resultStr[1] holds the body; only
            // "200" touches the database, but the 127 message is sent in either case.
            if (resultStr[0].equals("200")) {
                try {
                    if (!TextUtils.isEmpty(resultStr[1])) {
	                    // The body is read as a JSON array of package name strings; on a parse
	                    // error the message is logged and the names read before the bad entry are
	                    // kept.
	                    JSONArray data = new JSONArray(resultStr[1]);
	                    length = data.length();
	                    for(int i = 0; i < length; ++i) {
	                        gameIds.add(data.getString(i));
	                    }
                    }
                } catch (JSONException exc) {
                    Log.e("gw", "can not parse all installed packages: " + exc.getMessage());
                }

                
                if(context != null) {
	                ContentResolver resolver = context.getContentResolver();
	                for (int i = 0; i < gameIds.size(); i++) {
	                    ContentValues values = new ContentValues();
	                    values.put("it_package_name", gameIds.get(i));
	                    // Update first and insert only when no row matched, so a name already
	                    // present gets no second row.
	                    int updated = resolver.update(Tables.Installed.CONTENT_URI, values, "it_package_name=?", new String[] {gameIds.get(i)});
	                    if (updated <= 0) {
	                        resolver.insert(Tables.Installed.CONTENT_URI, values);
	                    }
	                }
	                
	                ArrayList<String> delete = new ArrayList<String>();
	                LocalGameManager.getInstance(context).refreshDB(gameIds, delete);
                }
            }
            
            Bundle bundle = new Bundle();
            bundle.putInt("key_message_type", 127);
            monitor.mDM.sendMessage(bundle);
        }
    }

}
