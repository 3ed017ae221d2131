package com.qualeren.sdk.internal.framework.database;

import java.util.Collection;

import bo.DateTime;
import com.qualeren.sdk.internal.framework.triggers.Condition;
import do_.DateBuilder;
import do_.DateFormatter;
import do_.DateParseException;
import jh.Moshi;
import kh.ArrayType;

/**
 * Column converters. Each one maps null input to null output.
 */
public abstract class Converters {
    /**
     * Must be assigned before any trigger row with a non-null conditions column is read.
     */
    public static Moshi moshi;
    public static final ArrayType conditionsArrayType = new ArrayType(Condition.class);

    public static final String formatDate(DateTime dateTime) {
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
        return strings != null ? kj.l_2.V2(strings, ",", null, null, null, 62) : null;
    }

    public static final DateTime parseDate(String str) {
        DateTime dateTime;
        if (str != null) {
            DateFormatter formatter = DateFormats.formatter;
            DateBuilder builder;
            try {
                // The formatter's own parse exceptions pass through unchanged; other runtime
                // failures are wrapped with the input text.
                builder = formatter.parseToBuilder(str);
                builder.resolve(formatter.resolverStyle, formatter.resolverFields);
            } catch (DateParseException e) {
                throw e;
            } catch (RuntimeException e) {
                throw DateFormatter.createError(str, e);
            }
            dateTime = DateTime.from(builder);
        } else {
            dateTime = null;
        }
        return dateTime;
    }

    public static final String[] splitStrings(String str) {
        if (str != null) {
            return (String[]) ((Collection) jm.n_2.i3(str, new String[]{","}, 0, 6)).toArray(new String[0]);
        }
        return null;
    }
}
