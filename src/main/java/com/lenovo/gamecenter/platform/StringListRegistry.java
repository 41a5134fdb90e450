/*
 * Answers lookups across two static string lists that every instance shares; add changes only the
 * first list, so every instance sees the addition.
 */
package com.lenovo.gamecenter.platform;

import java.util.ArrayList;
import java.util.List;

final class StringListRegistry {

	private static final List<String> firstList;
	private static final List<String> secondList;
	static {
		firstList = new LenovoAppPackageList();
		secondList = new SystemPackageList();
	}

	public List<String> getAll() {
		// Each call builds a new list holding the first list's items before the second's.
		List<String> resultList = new ArrayList<String>(firstList.size()
				+ secondList.size());
		resultList.addAll(firstList);
		resultList.addAll(secondList);
		return resultList;
	}

	public void add(String item) {
		firstList.add(item);
	}

	public boolean contains(String item) {
		return firstList.contains(item) || secondList.contains(item);
	}
}
