package com.zendalia.network;

/**
 * The filter of a processor that has no gate of its own.
 */
public class AcceptAllFilter implements TaskFilter {
	@Override
	public boolean accept() {
		return true;
	}
}
