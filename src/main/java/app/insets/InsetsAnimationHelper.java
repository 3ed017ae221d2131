/*
 * Walks a view tree and drives window-insets animations for each view tagged with an InsetsTag.
 * captureInsets stores the new insets and records the on-screen start position. updateTranslation
 * then offsets each tagged view so it stays at that start position, and resetTranslation clears
 * the offset. dispatchProgress hands animation progress to each tagged view's state.
 * updateTranslation reads the startY that captureInsets recorded, so capture must run first.
 */
package app.insets;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.PathInterpolator;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import animation.MochaSdkPropertiesCompanion;
import interpolation.SharedState;
import translation.InsetsState;

import java.util.List;

public final class InsetsAnimationHelper extends InsetsAnimationCallback {
    public static final SharedState sharedState = new SharedState();
    /**
     * The y control point of 1.1 makes the output rise slightly above 1, about 1.0016 near t =
     * 0.8, before it ends at 1.
     */
    public static final PathInterpolator overshootInterpolator = new PathInterpolator(0, 1.1f, 0, 1);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * The capture flag is passed by value, so setting it below affects only this view's
     * descendants; siblings still get the parent's value and can record their own position.
     */
    public static void captureInsets(View view, WindowInsets insets, boolean capture) {
        InsetsState state = getAnimationCallback(view);
        if (state != null) {
            state.insets = insets;
            // Only the first callback found in the hierarchy records its on-screen position.
            if (!capture) {
                state.view.getLocationOnScreen(state.location);
                state.startY = state.location[1];
                capture = true;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Unlike the other walks, this recursion continues below a tagged view, so nested
                // tagged views also receive the insets.
                captureInsets(group.getChildAt(i), insets, capture);
            }
        }
    }

    public static void updateTranslation(View view, MochaSdkPropertiesCompanion state) {
        InsetsState animationCallback = getAnimationCallback(view);
        if (animationCallback != null) {
            animationCallback.view.getLocationOnScreen(animationCallback.location);
            int i = animationCallback.location[1];
            // The offset cancels the layout move: if startY was 800 and the view now sits at 500,
            // the translation is 300 and the view is drawn at 800 again. The value is also kept in
            // the state.
            animationCallback.view.setTranslationY((animationCallback.translation = animationCallback.startY - i));
            // Descendants of a tagged view are not visited.
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i2 = 0; i2 < childCount; i2++) {
                updateTranslation(group.getChildAt(i2), state);
            }
        }
    }

    public static void dispatchProgress(View view, InsetsCompat insetsCompat, List list) {
        InsetsState animationCallback = getAnimationCallback(view);
        if (animationCallback != null) {
            animationCallback.dispatch(insetsCompat, list);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                dispatchProgress(group.getChildAt(i), insetsCompat, list);
            }
        }
    }

    public static void resetTranslation(View view) {
        InsetsState animationCallback = getAnimationCallback(view);
        if (animationCallback != null) {
            // Only the tagged view is reset; the stored translation in its state keeps its last
            // value.
            animationCallback.view.setTranslationY(0);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                resetTranslation(group.getChildAt(i));
            }
        }
    }

    protected InsetsAnimationHelper() {
        super(0, null, 0L);
    }

    public static WindowInsets applyWindowInsets(View view, WindowInsets windowInsets) {
        // Views carrying the apply-listener tag get the insets back unchanged; the others run
        // their own onApplyWindowInsets.
        return view.getTag(R.id.tag_on_apply_window_listener) != null ? windowInsets : view.onApplyWindowInsets(windowInsets);
    }

    public static InsetsState getAnimationCallback(View view) {
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        // Returns null for untagged views or tags of another type, and the walks then descend into
        // children.
        return tag instanceof InsetsTag ? ((InsetsTag) tag).state : null;
    }
}
