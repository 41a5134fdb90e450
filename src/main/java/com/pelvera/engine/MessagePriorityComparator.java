/*
 * Orders Messages by arg1 so that higher values come first, and logs each comparison's outcome.
 */
package com.pelvera.engine;

import android.os.Message;

import com.pelvera.util.PBLog;

import java.util.Comparator;

public final class MessagePriorityComparator implements Comparator {

	@Override
	public final int compare(Object msg1, Object msg2) {
		Message m1 = (Message) msg1;
		Message m2 = (Message) msg2;
		int ret = 0;
		
		// Higher arg1 sorts earlier: arg1 5 against 2 returns -1. A PriorityQueue using this
		// comparator therefore yields the largest arg1 first.
		if (m1.arg1 > m2.arg1) {
			PBLog.d("CoCoAd-ClientMsgCompare", "lhs has high PRI");
			ret = -1;
		} else if (m1.arg1 < m2.arg1) {
			PBLog.d("CoCoAd-ClientMsgCompare", "rhs has high PRI");
			ret = 1;
		} else {
			PBLog.d("CoCoAd-ClientMsgCompare", "lhs and rhs has same PRI");
			ret = 0;
		}
		
		return ret;
	}
}
