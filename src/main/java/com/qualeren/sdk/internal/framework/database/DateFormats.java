package com.qualeren.sdk.internal.framework.database;

import java.util.Locale;

import do_.DateFormatter;

public abstract class DateFormats {
    /**
     * Fixed-width, zero-padded fields in Locale.US digits make stored strings sort in time order
     * as text.
     */
    public static final DateFormatter formatter = DateFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
}
