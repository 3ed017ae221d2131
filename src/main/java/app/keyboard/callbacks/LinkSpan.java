/*
 * A clickable text span that runs a no-argument callback when tapped and draws its text underlined
 * in a fixed color.
 */
package app.keyboard.callbacks;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final kotlin.jvm.functions.Function0 onClickCallback;
    public final int color;

    public LinkSpan(kotlin.jvm.functions.Function0 callback, int i) {
        this.onClickCallback = callback;
        this.color = i;
    }

    @Override
    public final void onClick(View widget) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widget, "widget");
        this.onClickCallback.invoke();
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ds, "ds");
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        // This is set after the super call, so the given color replaces the link color that the
        // base class applies to the paint.
        ds.setColor(color);
    }
}
