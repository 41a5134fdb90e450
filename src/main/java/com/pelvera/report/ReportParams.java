/*
 * Gathers the url, type, context and optional listener for a SaveReportTask. build passes this
 * object itself to the task.
 */
package com.pelvera.report;

import android.content.Context;

import com.pelvera.v4.report.ReportListener;

final class ReportParams {

  String url; //地址
  
  Context context;
  String type;
  ReportListener callback;

  public ReportParams(String type, Context context)
  {
    this.type = type;
    this.context = context;
  }

  public final SaveReportTask build()
  {
    return new SaveReportTask(this);
  }
}
