/*
 * Holds the service endpoint URLs and a debug flag as non-final statics that can be reassigned at
 * runtime; ConfigFetcher uses configUrl as its request base.
 */
package com.pelvera.v4.config;

public final class Constants2
{
	public static boolean debugMode = false;
	
	public static String adApiUrl = "http://adapi.example/core/url";
	
	public static String counterUrl = "http://adapi.example/core/counter";

	public static String configUrl = "http://adconfig.example/chance/config";
}
