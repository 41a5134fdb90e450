/*
 * Holds four column-annotated string fields that describe one finished download.
 */
package com.pelvera.data;

import com.pelvera.database.Column;

public class DownloadCompleteInfo {
	
	@Column
	public String packageName;
	@Column
	public String fileName;
	@Column
	public String url;
	@Column
	public String adInfo;
}
