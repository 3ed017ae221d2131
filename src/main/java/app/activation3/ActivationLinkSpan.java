/*
 * A link span that runs URLSpan's own click handling for its URL and then a callback, drawn bold
 * without an underline.
 */
package app.activation3;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActivationLinkSpan extends URLSpan {
    public final Function0 callback;

    public ActivationLinkSpan(String str, Function0 callback) {
        super(str);
        this.callback = callback;
    }

    @Override // android.text.style.URLSpan, android.text.style.ClickableSpan
    public final void onClick(View view) {
        // The URL is handled first, so the callback always runs after it.
        super.onClick(view);
        this.callback.invoke();
    }

    @Override // android.text.style.URLSpan, android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Turns off the underline the parent just set.
        textPaint.setUnderlineText(false);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
