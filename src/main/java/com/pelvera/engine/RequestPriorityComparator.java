/*
 * Orders DownloadRequests so that a higher priority ordinal comes first, and logs both operands
 * and the outcome.
 */
package com.pelvera.engine;

import com.pelvera.util.PBLog;

import java.util.Comparator;

public final class RequestPriorityComparator implements Comparator {

	@Override
	public final int compare(Object req1, Object req2) {
		DownloadRequest r1 = (DownloadRequest)req1;
		DownloadRequest r2 = (DownloadRequest)req2;
		int ret = 0;
		
		PBLog.d("CoCoAdSDK-Comparable", "lhs.name:" + r1.fileName
				+ ", lhs.PRI:" + r1.priority
				+ ", rhs.name:" + r2.fileName
				+ ", rhs.PRI:" + r2.priority
				);
		
		// A larger ordinal wins: ordinals 2 against 0 return -1. A PriorityQueue with this
		// comparator therefore polls the highest-ordinal priority first.
		if (r1.priority.ordinal() > r2.priority.ordinal()) {
			PBLog.d("CoCoAdSDK-Comparable", "lhs has high PRI");
			ret = -1;
		} else if (r1.priority.ordinal() < r2.priority.ordinal()) {
			PBLog.d("CoCoAdSDK-Comparable", "rhs has high PRI");
			ret = 1;
		} else {
			PBLog.d("CoCoAdSDK-Comparable", "lhs and rhs has same PRI");
			ret = 0;
		}
		
		return ret;
	}
}
