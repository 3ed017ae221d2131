package app.keyboard2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The place under a search screen's results where the screen puts its own bar (the emoji screen's
 * sections and backspace): the bar takes the holder's width.
 */
public final class ContextViewHolder extends FrameLayout {
    public ContextViewHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContextView(View view) {
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, view.getLayoutParams() != null ? view.getLayoutParams().height : LayoutParams.WRAP_CONTENT));
    }
}
