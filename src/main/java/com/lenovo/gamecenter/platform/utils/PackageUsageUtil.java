/*
 * Turns usage times into localized strings, such as how long ago a package was last used and how
 * long it ran, using texts from StringResources through a static Context. getInstance creates the
 * single instance on first use and replaces that Context on every call. It must therefore have
 * been called with a usable Context before either format method runs. getLastUsageTime always
 * returns {-1, -1}.
 */
package com.lenovo.gamecenter.platform.utils;

import android.content.Context;

import com.lenovo.resource.StringResources;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class PackageUsageUtil {

    private static PackageUsageUtil instance = null;
    public static Context mContext;
    public static boolean IsCanGetUsagestats = false;


    private PackageUsageUtil() {
    }

    public static PackageUsageUtil getInstance(Context context) {

        mContext = context;

        if (instance == null) {

            instance = new PackageUsageUtil();

        }

        return instance;

    }
    
	/**
	 * 获得软件最后使用时间，当前总是返回(-1,-1)
	 * 
	 * @return 数组的第一个是开始时间，第二个数组是结束时间
	 */
	public long[] getLastUsageTime(String pkg) {
		long start = -1;
		long end = -1;
    	return new long[] { start, end };

	}

    /**
     * 返回距离现在多长时间
     */
    public String getLastUsedTime(Long ms) {
        String showText = null;
        if (0 == ms) {
            showText = mContext.getString(StringResources.unknown);

        } else {
            long nowTime = System.currentTimeMillis();

            int strId = StringResources.unknown;

            long unit = 1000L;

            long lastUseTime = ms;

            long result = (nowTime - lastUseTime) / unit;

            GregorianCalendar gc = new GregorianCalendar();

            gc.setTimeInMillis(nowTime);

            //今天零点的时间戳

            long todayTime = new GregorianCalendar(gc.get(Calendar.YEAR),
                    gc.get(Calendar.MONTH), gc.get(Calendar.DATE))
                    .getTime().getTime();

            boolean needAddDayCount = false;
            long daysTime = result;
            if (lastUseTime > nowTime) {

                strId = StringResources.future;

            } else if (lastUseTime > todayTime) {

                strId = StringResources.today;

            } else {

                // Example: a last use 3 days and 2 hours ago gives result 266400 s, so daysTime is
                // 3 and the text is "3" followed by the daysAgo string. A time before midnight but
                // less than a day ago gives daysTime 0 and the text "0" plus withinOneDay. Ten
                // days gives weeksAgo with no number.
                daysTime = result / (60L * 60L * 24L);
                if (daysTime <= 1L) {

                    strId = StringResources.withinOneDay;

                    needAddDayCount = true;

                } else if (daysTime <= 6L && daysTime > 1L) {

                    strId = StringResources.daysAgo;

                    needAddDayCount = true;

                } else if (daysTime >= 7L && daysTime < 30L) {

                    strId = StringResources.weeksAgo;

                } else if (daysTime >= 30L && daysTime < 365L) {

                    strId = StringResources.monthsAgo;

                } else if (daysTime >= 365L) {

                    strId = StringResources.yearsAgo;

                }

            }
            if (needAddDayCount) {

                showText = Long.toString(daysTime)
                        + mContext.getString(strId);

            } else {

                showText = mContext.getString(strId);

            }

        }
        return showText;
    }

    /**
     * 按秒、分、时格式化使用时长
     */
    public String getUsedDuration(Long ms) {
        String showText = "";
        if (0 == ms) {

            showText = "";

        } else {
            Long tmpCount = 0L;

            String unit = null;

            tmpCount = ms / 1000;

            unit = mContext.getString(StringResources.seconds);

            if (tmpCount >= 60) {

                unit = mContext.getString(StringResources.minutes);

                tmpCount = tmpCount / 60;

                if (tmpCount >= 60) {

                    unit = mContext.getString(StringResources.hours);

                    tmpCount = tmpCount / 60;

                }

            }

            StringBuilder sb = new StringBuilder(Long.toString(tmpCount));

            if (null != unit) {

                sb.append(unit);

            }

            showText = sb.toString();
        }
        return showText;
    }

}
