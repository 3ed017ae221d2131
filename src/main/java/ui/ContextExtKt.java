package ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.LayoutInflater;

/** Context helpers of the keyboard's views. */
public final class ContextExtKt {
    /** Whether the system has a light and a dark theme mode (Android 10 and later). */
    public static boolean themeModeSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    private ContextExtKt() {
    }

    public static LayoutInflater layoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    /** A tablet-sized screen (large or bigger). */
    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The colour an attribute has in the context's theme; when the theme lacks it and fallback is
     * set, the colour it has in the given style.
     */
    public static int resolveColorAttr(Context context, int attr, int style, boolean fallback) {
        TypedArray own = context.obtainStyledAttributes(new int[]{attr});
        try {
            if (own.hasValue(0) || !fallback) {
                return own.getColor(0, 0);
            }
        } finally {
            own.recycle();
        }
        TypedArray styled = context.obtainStyledAttributes(style, new int[]{attr});
        try {
            return styled.getColor(0, 0);
        } finally {
            styled.recycle();
        }
    }
}
