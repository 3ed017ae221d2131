package ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import tooltip.RectBounds;

/** Tooltips shown over the whole keyboard. */
public final class TooltipUtils {
    private TooltipUtils() {
    }

    /**
     * A view covering the keyboard with the text in a bubble just above the given bounds (centred
     * on them, kept inside the view). A tap anywhere on it calls hide.
     */
    public static View createTooltip(Context context, int textRes, Function0<?> hide, RectBounds bounds) {
        FrameLayout root = new FrameLayout(context);
        TextView bubble = new TextView(context);
        bubble.setText(textRes);
        bubble.setTextColor(Color.WHITE);
        bubble.setBackgroundColor(0xE0303030);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        bubble.setPadding(padding, padding, padding, padding);
        root.addView(bubble, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        root.setOnClickListener(view -> hide.invoke());
        // The bounds are on screen: the bubble is placed relative to where the view itself lies.
        root.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int[] location = new int[2];
            root.getLocationOnScreen(location);
            int x = bounds.rect.centerX() - location[0] - bubble.getWidth() / 2;
            bubble.setTranslationX(Math.max(0, Math.min(x, root.getWidth() - bubble.getWidth())));
            bubble.setTranslationY(Math.max(0, bounds.rect.top - location[1] - bubble.getHeight()));
        });
        return root;
    }
}
