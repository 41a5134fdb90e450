/*
 * Column-annotated record for one download segment: a download_id, a from/to position range, the
 * bytes received, and a segment index.
 */
package com.pelvera.engine;

import com.pelvera.database.Column;

public class DownloadSubData {
	
	@Column(indexed = true)
	public long id;
	@Column
	public long download_id;
	@Column
	public long from_position;
	@Column
	public long to_position;
	@Column
	public long buffer_received;
	@Column
	public int download_index;
}
