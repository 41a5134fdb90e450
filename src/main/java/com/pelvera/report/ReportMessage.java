/*
 * Carries one request from ReportManager to ReportHandler, with action choosing which other fields
 * are read.
 */
package com.pelvera.report;

import java.util.List;

public final class ReportMessage {
  public String type;
  public String action;
  public Object payload;
  final ReportManager owner;
  String url;
  List<ReportData> reports;
  
  ReportMessage(ReportManager manager)
  {
    this.owner = manager;
  }
}
