/*
 * Empty public class with no members or behavior.
 */
package com.lenovo.gamecenter.phone.utils;

public class PlaceholderUtils {

}
