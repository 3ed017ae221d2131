/*
 * Animates the toolbar's first button view on each real toggle change, but only when that view is
 * a ViewSwitcher. The four slides are built once and reused. Flipping on slides the current child
 * up and out while the next one enters from below; flipping back does the reverse, down and in
 * from above.
 */
package app.toolbar;

import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;
import android.widget.ViewSwitcher;

import app.ime.ToggleListener;

import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

import kotlin.collections.CollectionsKt;

public final class ToolbarSwitchAnimator implements ToggleListener {
    public final ToolbarView toolbar;
    public final TranslateAnimation forwardOut;
    public final TranslateAnimation forwardIn;
    public final TranslateAnimation backOut;
    public final TranslateAnimation backIn;

    public ToolbarSwitchAnimator(ToolbarView view) {
        this.toolbar = view;
        this.forwardOut = createTranslation(0.0f, -1.0f);
        this.forwardIn = createTranslation(1.0f, 0.0f);
        this.backOut = createTranslation(0.0f, 1.0f);
        this.backIn = createTranslation(-1.0f, 0.0f);
    }

    public static TranslateAnimation createTranslation(float f, float f2) {
        // Type 1 is Animation.RELATIVE_TO_SELF, so X stays 0 and f, f2 are fractions of the view's
        // own height; e.g. (0, -1) moves it up by its full height over 200 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, f, 1, f2);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    @Override
    public final void onToggled(boolean z) {
        ToolbarView toolbar = this.toolbar;
        // A repeated value is ignored, so showNext runs once per change and the shown child stays
        // in step with switcherFlipped.
        if (toolbar.switcherFlipped == z) {
            return;
        }
        // The flag changes even when no switcher is found below.
        toolbar.switcherFlipped = z;
        Object view = CollectionsKt.firstOrNull(toolbar.buttonViews);
        ViewAnimator switcher = view instanceof ViewSwitcher ? (ViewSwitcher) view : null;
        if (switcher != null) {
            if (toolbar.switcherFlipped) {
                switcher.setOutAnimation(this.forwardOut);
                switcher.setInAnimation(this.forwardIn);
            } else {
                switcher.setOutAnimation(this.backOut);
                switcher.setInAnimation(this.backIn);
            }
            // A ViewSwitcher holds two children, so showNext alternates between them.
            switcher.showNext();
        }
    }
}
