package com.zendalia.network;

/**
 * HTTP method of a NetTask.
 */
public enum RequestType {
	Get, Post
}
