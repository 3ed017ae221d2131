/*
 * Stateless helpers for image URL parameters, colours, density conversion, a main-thread guard,
 * locale-aware lowercasing and SQL LIKE patterns. The precompiled regexes find parameter tokens
 * such as w_320 or dpr_2.0 inside image URLs, and the resize and density helpers rewrite those
 * tokens in place.
 */
package com.qualeren.sdk.internal;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Looper;

import com.qualeren.sdk.MochaSdkException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.Locale;

import org.threeten.bp.ZoneId;

public abstract class SdkUtilsKt {
    public static final Regex heightParam = new Regex("h_\\d+");
    public static final Regex widthParam = new Regex("w_\\d+");
    public static final Regex qualityParam = new Regex("q_\\d+");
    /**
     * Needs a digit, a dot and at least one more digit, so dpr_2.0 matches but dpr_2 does not.
     */
    public static final Regex densityParam = new Regex("dpr_\\d\\.\\d+");
    public static final Regex nonWordChars = new Regex("\\W+");
    public static final ZoneId utcZone;

    static {
        ZoneId zone = ZoneId.of("UTC");
        Intrinsics.checkNotNullExpressionValue(zone, "of(...)");
        utcZone = zone;
    }

    public static final String applyDensityParam(String str) {
        if (str == null) {
            return null;
        }
        // Uses the device density as a float, so 2.75 gives dpr_2.75; every dpr token in the URL
        // is replaced.
        String densityValue = "dpr_" + Resources.getSystem().getDisplayMetrics().density;
        return densityParam.replace(str, densityValue);
    }

    /** The value, or 0 for null. */
    public static final int orZero(Integer value) {
        return value != null ? value : 0;
    }

    public static final int withAlpha(int i, int i2) {
        // Maps a 0–100 percentage to 0–255 alpha and keeps the RGB channels; for example, 50 gives
        // round(127.5) = 128.
        return Color.argb(MathKt.roundToInt(i2 / 100.0f * 255.0f), Color.red(i), Color.green(i), Color.blue(i));
    }

    public static final void ensureBackgroundThread() {
        try {
            // Comparing loopers detects the main thread; a background thread without a looper has
            // a null looper and passes.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                throw new MochaSdkException("Must not be invoked from the main thread.");
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown unchanged, including the MochaSdkException raised by the
            // check.
            throw rethrow(thrown);
        }
    }

    public static final Locale defaultLocale() {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        return locale;
    }

    public static final String resizeImageUrl(String str) {
        if (str == null) {
            return null;
        }
        // Replaces every width, height and quality token, so w_640, h_480 and q_100 become w_96,
        // h_96 and q_80; tokens that are absent are not added.
        String withWidth = widthParam.replace(str, "w_96");
        String withHeight = heightParam.replace(withWidth, "h_96");
        return qualityParam.replace(withHeight, "q_80");
    }

    public static final int dpToPx(int i) {
        // The cast truncates toward zero; for example, 10 dp at density 2.75 gives 27 px.
        return (int) (i * Resources.getSystem().getDisplayMetrics().density);
    }

    public static final String toLowerCaseLocale(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        String lowerCase = str.toLowerCase(defaultLocale());
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        return lowerCase;
    }

    public static final int unboxOrZero(Integer num) {
        return num != null ? num.intValue() : 0;
    }

    // Escapes LIKE wildcards, then adds a trailing % (and a leading one when z is set)
    public static final String toLikePattern(String str, boolean z) {
        String trimmed = StringsKt.trim((CharSequence) str).toString();
        // Escapes % and _ so they match literally; for example, " 50_off " becomes 50\_off%, or
        // %50\_off% when z is set.
        String escaped = trimmed.replace("%", "\\%").replace("_", "\\_");
        if (z) {
            escaped = "%" + escaped + "%";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(escaped);
            stringBuilder.append("%");
            escaped = stringBuilder.toString();
        }
        return escaped;
    }

    // Throws any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
