/*
 * Column-annotated record for one download: its file name and path, URL, ad info, version, network
 * type, request time, total size, package name and status. id is marked as indexed.
 */
package com.pelvera.engine;

import com.pelvera.database.Column;

public class DownloadData {
	
	@Column(indexed=true)
	public long id;
	@Column
	public String file_name;
	@Column
	public String file_path;
	@Column
	public String url;
	@Column
	public String adInfo;
	@Column
	public String version;
	@Column
	public long network_type;
	@Column
	public long request_time;
	@Column
	public long total_size;
	@Column
	public String pkg_name;
	@Column
	public long download_status;
	
}
