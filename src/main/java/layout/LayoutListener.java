package layout;

import android.view.View;

import nimbus.NimbusAdView;

/**
 * Layout listener on a view's child, by kind. Kind 1 (NimbusAdView.onViewAdded): the ad's view was laid
 * out; the ad view's loadingState tells whether it now shows with a size.
 */
public final class LayoutListener implements View.OnLayoutChangeListener {
    public final Object target;
    public final int kind;

    public LayoutListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 1:
                ((NimbusAdView) this.target).loadingState.setValue(Boolean.valueOf(right > left && bottom > top));
                return;
        }
    }
}
