package com.lenovo.resource;

import com.lenovo.gameworldphone.R;

/**
 * String ids of the "last played" and "played for" texts of the installed games.
 */
public final class StringResources {
    public static final int unknown = R.string.unknown;
    public static final int future = R.string.gw_just_now;
    public static final int today = R.string.gw_today;
    public static final int withinOneDay = R.string.gw_yesterday;
    public static final int daysAgo = R.string.gw_some_day;
    public static final int weeksAgo = R.string.gw_some_weeks;
    public static final int monthsAgo = R.string.gw_some_month;
    public static final int yearsAgo = R.string.gw_some_year;
    public static final int seconds = R.string.gw_second;
    public static final int minutes = R.string.gw_minute;
    public static final int hours = R.string.gw_hour;

    private StringResources() {
    }
}
