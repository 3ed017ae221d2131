/*
 * Loads drawable resources and returns copies tinted either with one colour or with a colour state
 * list. Both methods mutate the loaded drawable before tinting. The tint therefore stays on the
 * returned instance and does not spread to other drawables loaded from the same resource.
 */
package app.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableFactory {
    public final Context context;

    public final KeyStyles styles;


    public DrawableFactory(Context context, KeyStyles styles) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(styles, "styles");
        this.context = context;
        this.styles = styles;
    }

    public final Drawable tintedDrawable(int id, int color) {
        Context appContext = this.context;
        Intrinsics.checkNotNullParameter(appContext, "context");

        Drawable drawable = ContextCompat.getDrawable(appContext, id);
        // A missing resource throws a NullPointerException here rather than returning null.
        Intrinsics.checkNotNull(drawable);
        drawable = drawable.mutate();
        // Zero means no tint, so fully transparent black cannot be used as a tint colour.
        if (color != 0) {
            drawable.setTint(color);
        }

        Intrinsics.checkNotNullExpressionValue(drawable, "let(...)");
        return drawable;
    }

    public final Drawable stateTintedDrawable(int id, ColorStateList colors) {
        Context appContext = this.context;
        Intrinsics.checkNotNullParameter(appContext, "context");

        Drawable drawable = ContextCompat.getDrawable(appContext, id);
        Intrinsics.checkNotNull(drawable);
        drawable = drawable.mutate();
        Intrinsics.checkNotNullExpressionValue(drawable, "let(...)");
        // Applied even when colors is null, which clears any tint.
        drawable.setTintList(colors);

        return drawable;
    }
}
