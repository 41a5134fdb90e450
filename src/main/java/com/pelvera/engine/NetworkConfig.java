package com.pelvera.engine;

/**
 * Timeouts, in milliseconds, of the engine's downloads.
 */
final class NetworkConfig {

	private NetworkConfig() {
	}

	static int connectTimeout = 15 * 1000;

	static int readTimeout = 30 * 1000;
}
