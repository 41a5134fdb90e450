/*
 * Declares an empty public class with no fields or methods.
 */
package com.lenovo.gamecenter.platform.api;

public class ApiResponseParseHelper {
}
