package com.qualeren.sdk.internal.framework.database;

import java.lang.reflect.Type;
import java.util.Collection;

/* Imports replaced by the mended names, or used only by left-out code:
import bo.DateTime;
*/
import com.qualeren.sdk.internal.framework.triggers.Condition;
/* Imports replaced by the mended names, or used only by left-out code:
import do_.DateBuilder;
import do_.DateFormatter;
import do_.DateParseException;
import jh.Moshi;
import kh.ArrayType;
*/
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import org.threeten.bp.LocalDateTime;

/**
 * Column converters. Each one maps null input to null output.
 */
public abstract class Converters {
    /**
     * Must be assigned before any trigger row with a non-null conditions column is read.
     */
    public static Moshi moshi;
    public static final Type conditionsArrayType = Types.arrayOf(Condition.class);

    public static final String formatDate(LocalDateTime dateTime) {
        if (dateTime != null) {
            return DateFormats.formatter.format(dateTime);
        }
        return null;
    }

    /**
     * Joined with "," and split back on ",". An element containing a comma therefore comes back as
     * two: ["a,b"] gives ["a", "b"].
     */
    public static final String joinStrings(String[] strings) {
        return strings != null ? ArraysKt.joinToString(strings, ",", "", "", -1, "...", null) : null;
    }

    public static final LocalDateTime parseDate(String str) {
        LocalDateTime dateTime;
        if (str != null) {
            // The formatter's own parse exceptions pass through unchanged.
            dateTime = LocalDateTime.parse(str, DateFormats.formatter);
        } else {
            dateTime = null;
        }
        return dateTime;
    }

    public static final String[] splitStrings(String str) {
        if (str != null) {
            if (str.isEmpty()) {
                return new String[0];
            }
            return (String[]) ((Collection) StringsKt.split(str, new String[]{","}, false, 0)).toArray(new String[0]);
        }
        return null;
    }
}
