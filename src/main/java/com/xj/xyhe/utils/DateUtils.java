package com.xj.xyhe.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Formats a time in milliseconds with the pattern, in the device's time zone.
     */
    public static String dateToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String stampToDate(long millis, String pattern) {
        return dateToString(millis, pattern);
    }
}
