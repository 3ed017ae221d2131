package app.keyboard.callbacks;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final vj.a_2 onClickCallback;
    public final int color;

    public LinkSpan(vj.a_2 callback, int i) {
        this.onClickCallback = callback;
        this.color = i;
    }

    @Override
    public final void onClick(View widget) {
        uj.a_2.q(widget, "widget");
        this.onClickCallback.c();
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        uj.a_2.q(ds, "ds");
        // The default styling is applied first, so the underline and colour set below override it.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.setColor(color);
    }
}
