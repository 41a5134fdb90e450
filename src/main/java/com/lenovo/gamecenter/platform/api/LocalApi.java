/*
 * Declares an empty public class with no members at all.
 */
package com.lenovo.gamecenter.platform.api;

public class LocalApi {
}
