/*
 * One shared formatter for year-month-day with 24-hour time and seconds, fixed to the US locale.
 */
package com.qualeren.sdk.internal.framework.database;

import java.util.Locale;

import org.threeten.bp.format.DateTimeFormatter;

public abstract class DateFormats {
    public static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
}
