/*
 * Supplies a nanosecond clock reading and a short label for each TimeUnit constant. The reading
 * comes from System.nanoTime, so it only means something as a difference between two readings, as
 * in the deadline arithmetic of CommonUtils.
 */
package com.company.util.common;

import java.util.concurrent.TimeUnit;

public final class DatetimeUtils
{
    private static final String NANOSECONDS_NOTATION = "nano sec";
    private static final String MICROSECONDS_NOTATION = "micro sec";
    private static final String MILLISECONDS_NOTATION = "milli sec";
    private static final String SECONDS_NOTATION = "sec";
    private static final String MINUTES_NOTATION = "min";
    private static final String HOURS_NOTATION = "hour";
    private static final String DAYS_NOTATION = "day"; 

    private DatetimeUtils()
    {

    }
    public static long getNanoSecTime()
    {
        return System.nanoTime();
    }
    public static String getTimeUnitNotation(TimeUnit timeUnit)
    {
        // A null timeUnit makes this switch throw NullPointerException; any constant not listed
        // falls to the default branch and yields an empty string.
        switch(timeUnit)
        {
            case DAYS       : return DAYS_NOTATION;
            case HOURS      : return HOURS_NOTATION;
            case MINUTES    : return MINUTES_NOTATION;
            case SECONDS    : return SECONDS_NOTATION;
            case MILLISECONDS : return MILLISECONDS_NOTATION;
            case MICROSECONDS : return MICROSECONDS_NOTATION;
            case NANOSECONDS  : return NANOSECONDS_NOTATION;
            default : return "";
        }
    }
}
