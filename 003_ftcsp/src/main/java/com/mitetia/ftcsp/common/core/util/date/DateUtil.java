/*
 * Formats a Date with a DateStyle pattern, using a new SimpleDateFormat per call so concurrent
 * callers share no formatter.
 */
package com.mitetia.ftcsp.common.core.util.date;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class DateUtil {
    public static String DateToString(Date date, DateStyle dateStyle) {
        return new SimpleDateFormat(dateStyle.getValue()).format(date);
    }
}
