package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, not served by Maven Central):
 * the home screen's pager dots. A plain view that draws nothing; the app only lays it out, shows
 * or hides it and invalidates it.
 */
public class PageIndicatorView extends View {
    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
