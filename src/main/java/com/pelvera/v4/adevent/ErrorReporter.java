/*
 * Records an error event in two places: as evt, err and errs parameters on the inherited request
 * collector, and as a query-style line saved to MonitorStore under RequestList.
 */
package com.pelvera.v4.adevent;

import android.content.Context;
import android.net.Uri;

import com.pelvera.util.MonitorStore;

public final class ErrorReporter extends AdEventBase {
    private MonitorStore reporter;

    public ErrorReporter(Context context) {
        this.reporter = MonitorStore.getInstance(context);
    }

    /**
     * @param adtyp ad type
     * @param errCode error code
     * @param errmsg error msg
     */
    public final void reportError(int adtyp, int errCode, String errmsg) {
        addParam("evt", "2");
        this.collector.put("err", String.valueOf(errCode));
        addParam("errs", errmsg);
        MonitorStore monitorStore = this.reporter;
        StringBuilder sb = monitorStore.newBuilder();
        // For adtyp 1, code 404 and message "time out", the saved suffix is
        // &evt=2&adtype=1&err=404&errs=time%20out. A null message gives an empty errs.
        sb.append("&evt=2");
        sb.append("&adtype=").append(adtyp);
        sb.append("&err=").append(errCode);
        sb.append("&errs=").append(errmsg != null ? Uri.encode(errmsg) : "");
        monitorStore.save(sb.toString(), "RequestList");
    }
}
