/*
 * Holds two String keys for passing a database URI and a selection.
 */
package com.lenovo.gamecenter.platform;

public class DBConstants {

    public static final String LOAD_DATABASE_URI = "load_database_uri";

    public static final String LOAD_DATABASE_SELECTION = "load_database_selection";
}
