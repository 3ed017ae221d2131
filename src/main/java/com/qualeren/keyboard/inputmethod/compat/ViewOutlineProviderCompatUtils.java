/*
 * Installs on a view an outline provider that also takes IME insets, so the view's outline starts
 * at the visible top inset. The caller passes each new Insets to the returned InsetsUpdater; until
 * the first call the view keeps its background's outline.
 */
package com.qualeren.keyboard.inputmethod.compat;

import android.graphics.Outline;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Gives the input view an outline that starts at the visible top inset, so the shadow and the
 * clip of the input view follow the part of it that is shown.
 */
public final class ViewOutlineProviderCompatUtils {
    private ViewOutlineProviderCompatUtils() {
    }

    public interface InsetsUpdater {
        void setInsets(InputMethodService.Insets insets);
    }

    public static InsetsUpdater setInsetsOutlineProvider(View view) {
        InsetsOutlineProvider provider = new InsetsOutlineProvider(view);
        view.setOutlineProvider(provider);
        return provider;
    }

    private static final class InsetsOutlineProvider extends ViewOutlineProvider implements InsetsUpdater {
        private final View mView;
        /**
         * -1 means no insets received yet, which getOutline treats as a fallback to the background
         * outline.
         */
        private int mLastVisibleTopInsets = -1;

        InsetsOutlineProvider(View view) {
            this.mView = view;
        }

        @Override
        public void setInsets(InputMethodService.Insets insets) {
            int visibleTopInsets = insets.visibleTopInsets;
            // The outline is invalidated only when the visible top changes, not on every insets
            // pass with the same value.
            if (mLastVisibleTopInsets != visibleTopInsets) {
                mLastVisibleTopInsets = visibleTopInsets;
                mView.invalidateOutline();
            }
        }

        @Override
        public void getOutline(View view, Outline outline) {
            if (mLastVisibleTopInsets == -1) {
                ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
                return;
            }
            // A visibleTopInsets of 120 on a 1080x900 view gives the rect (0, 120) to (1080, 900).
            outline.setRect(0, mLastVisibleTopInsets, view.getWidth(), view.getHeight());
        }
    }
}
