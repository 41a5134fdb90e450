package com.pelvera.v4.report;

/**
 * Empty interface that ReportBase holds through setListener; it declares no methods.
 */
public interface ReportListener {
}
