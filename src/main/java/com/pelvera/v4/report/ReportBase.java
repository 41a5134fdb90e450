/*
 * Turns a server reply to a report upload into a ReportResponse and then updates the local
 * ReportDao records to match. Callers run parseResponse on the stored JSON text and pass the
 * result, together with the uploaded record ids, to handleResponse.
 */
package com.pelvera.v4.report;

import com.pelvera.util.AppUtils;
import com.pelvera.util.PBLog;
import com.pelvera.database.ReportDao;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReportBase {
    private static final String TAG = ReportBase.class.getSimpleName();
    protected ReportListener listener;
    private String json;
    protected ReportDao data;

    public ReportBase(String json, ReportDao data) {
        this.json = json;
        this.data = data;
    }

    /**
     * Builds a log string with a space after each id, so {3, 7} gives "3 7 ". A null array gives
     * an empty string.
     */
    private static String joinIds(Long[] idList) {
        if (idList != null) {
            StringBuilder sb = new StringBuilder();
            for (Long id : idList) {
                sb.append(id).append(" ");
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * Missing keys keep the ReportResponse defaults. Unparsable text is logged and returns all
     * defaults, so code stays -1 and handleResponse treats it as a failure.
     */
    public final ReportResponse parseResponse() {
        ReportResponse response = new ReportResponse();
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has("err")) {
                response.code = obj.getInt("err");
            }
            if (obj.has("result")) {
                response.result = obj.getBoolean("result");
            }
            if (obj.has("ver")) {
                response.version = obj.getInt("ver");
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return response;
    }

    public final void setListener(ReportListener listener) {
        this.listener = listener;
    }

    public final void handleResponse(ReportResponse response, Long... ids) {
        int retCode = response.code;
        PBLog.d(TAG, "response : " + response.toString());

        // Codes -1 and 1001 mark the given ids with status 4. Any other code, such as 0 from
        // {"err":0}, calls clearAll, which takes no ids. Both branches skip the database when
        // external storage is not mounted.
        switch (retCode) {
        case -1:
        case 1001:
            PBLog.d(TAG, "report to server failed change reportData status " + joinIds(ids));
            if (AppUtils.isExternalStorageMounted()) {
                data.updateStatus(4, ids);
            }
            break;

        default:
            // clean the local data
            PBLog.d(TAG, "report to server success delete report " + joinIds(ids));
            if (AppUtils.isExternalStorageMounted()) {
                data.clearAll();
            }
            break;
        }

    }
}
