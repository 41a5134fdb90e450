package com.zendalia.network;

/**
 * Decides whether a processor's task may run now.
 */
public interface TaskFilter {
	boolean accept();
}
