package com.pelvera.v4.report;

import com.pelvera.database.ReportDao;

/**
 * Concrete ReportBase that adds nothing and passes the reply text and DAO through.
 */
public final class ReportRequest extends ReportBase {
    public ReportRequest(String json, ReportDao data) {
        super(json, data);
    }
}
