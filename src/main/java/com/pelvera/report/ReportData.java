package com.pelvera.report;

import com.pelvera.database.Column;

public class ReportData {
  
	/**
	 * Values stored in the status column. SaveReportTask stores CounterList reports as FAILED
	 * straight away and other types as PROGRESS, and FailedDataUploadTask sets rows back to
	 * PROGRESS before resending them.
	 */
	public static final int REPORT_STATUS_PENDING = 0;
	public static final int REPORT_STATUS_PROGRESS = 1;
	public static final int REPORT_STATUS_SUCCESS = 2;
	public static final int REPORT_STATUS_FAILED = 4;

	/**
	 * request list 广告请求记录 
	 */
	public static final String REPORT_TYPE_AD_REQUEST = "RequestList";
	/**
	 * click list 点击广告的记录 
	 */
	public static final String REPORT_TYPE_AD_CLICK = "ClickList";
	/**
	 * display list 显示广告的记录 
	 */
	public static final String REPORT_TYPE_AD_SHOW = "DisplayList";

	/**
	 * app list安装的app列表 
	 */
	public static final String REPORT_TYPE_APP_INFO = "AppList";

	/**
	 * local Cached List 本地的缓存
	 */
	public static final String REPORT_TYPE_LOCAL_CACHE = "LocalCachedList";

	/**
	 * 下载记录 记录 
	 */
	public static final String REPORT_TYPE_DOWNLOAD = "DownloadList";
	/**
	 * 安装的app list 
	 */
	public static final String REPORT_TYPE_INSALL_APP = "InstallationList";

	// app 崩溃的记录
	public static final String REPORT_TYPE_CRASH = "report_type_crash";
	
	/**
	 * ReportManager.postReport sends this type to the "post_ad_req_count" action, which saves the
	 * report without uploading it.
	 */
	public static final String REPORT_TYPE_COUNTER_LIST = "CounterList";

	/**
	 * SaveReportTask sets this only when external storage is mounted, and attaches it to the
	 * request only then and when it is not -1.
	 */
	@Column(indexed = true)
	public long id;

	@Column
	public String url;

	@Column
	public String reportJsonData;

	@Column
	public String type;

	@Column
	public long createTime;
	
	@Column
	public int status;

	@Override
	public String toString() {
		return "ReportData [id=" + id + ", url=" + url + ", reportJsonData=" + reportJsonData + ", type=" + type
				+ ", createTime=" + createTime + ", status=" + status + "]";
	}

}
