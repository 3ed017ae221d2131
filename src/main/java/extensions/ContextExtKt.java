package extensions;

import android.content.Context;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** Context helpers of the keyboard's screens. */
public final class ContextExtKt {
    private ContextExtKt() {
    }

    /** The default gap between items of a preview row, in pixels. */
    public static int getDefaultSpacing(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.mocha_default_spacing);
    }
}
