/*
 * Sorts ValueHolder objects by ascending index; the raw compare casts both of its arguments to
 * ValueHolder.
 */
package com.lenovo.game.phone.introduce;

import java.util.Comparator;

/**
 * @Description 按 index 升序排列
 */
final class ItemOrderComparator implements Comparator {

	public int compareByOrder(ValueHolder vhA,
			ValueHolder vhB) {
		// Indexes 2 and 5 give -3, so the holder with index 2 comes first.
		return vhA.index - vhB.index;
	}

	@Override
	public int compare(Object x0, Object x1) {
		return this.compareByOrder((ValueHolder) x0,
				(ValueHolder) x1);
	}
}
