package com.pelvera.v4.report;

/**
 * Parsed report reply. The defaults -1, false and -1 stay for any key the reply lacks.
 */
public final class ReportResponse{
    public int code = -1;
    public boolean result = false;
    public int version = -1;

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("ResponseExtra [code=").append(code).append(", result=")
                .append(result).append(", version=").append(version).append("]");
        return builder.toString();
    }
}
