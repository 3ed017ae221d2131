package quicklinks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.keyboard.adverts.FeaturePlugin;
import app.keyboard.adverts.PluginState;

import oa.StateFlowFactory;

import om.MutableState;
import om.PluginStatus;

import uj.RuntimeChecks;

/**
 * Feature plugin that hosts a single QuickLinksView inside a FrameLayout created on demand; the
 * view exists only between createView and destroy.
 */
public final class QuickLinksPlugin implements FeaturePlugin {
    public final Context context;
    public FrameLayout rootLayout;
    public final PluginStatus status;

    public QuickLinksPlugin(Context context) {
        RuntimeChecks.checkNotNullParameter(context, "context");
        this.context = context;
        // Status starts in INIT; nothing in this class moves it to another state.
        MutableState state = StateFlowFactory.create(PluginState.INIT);
        this.status = new PluginStatus(state);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void createView() {
        FrameLayout frameLayout = new FrameLayout(this.context);
        Context context2 = frameLayout.getContext();
        RuntimeChecks.checkNotNullExpressionValue(context2, "getContext(...)");
        // The links view fills the width but only takes the height of its content.
        frameLayout.addView(new QuickLinksView(context2), new FrameLayout.LayoutParams(-1, -2));
        rootLayout = frameLayout;
    }

    @Override
    public final void destroy() {
        // Safe to call before createView or twice: with no root layout there is nothing to clear.
        ViewGroup viewGroup = rootLayout;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        this.rootLayout = null;
    }

    @Override
    public final PluginStatus getStatus() {
        return status;
    }

    @Override
    public final View getView() {
        // Null until createView runs and again after destroy.
        return rootLayout;
    }

    @Override
    public final String toString() {
        return QuickLinksPlugin.class.getSimpleName() + "[" + hashCode() + "]";
    }
}
