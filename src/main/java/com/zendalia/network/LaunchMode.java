package com.zendalia.network;

/**
 * How NetTaskManager queues a task: addnew always queues it, updateold replaces a waiting task of
 * the same name instead of queueing a second one.
 */
public enum LaunchMode {
	addnew, updateold
}
