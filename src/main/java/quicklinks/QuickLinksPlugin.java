/*
 * Feature plugin that hosts a QuickLinksView. createView wraps a new one in a FrameLayout that
 * getView then returns, and destroy empties and drops that layout, so getView gives null before
 * createView and after destroy. The status flow starts at INIT, and nothing in this class changes
 * it.
 */
package quicklinks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.keyboard.adverts.FeaturePlugin;
import app.keyboard.adverts.PluginState;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlowKt;

public final class QuickLinksPlugin implements FeaturePlugin {
    public final Context context;
    public FrameLayout rootLayout;
    public final StateFlow status;

    public QuickLinksPlugin(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        MutableStateFlow state = StateFlowKt.MutableStateFlow(PluginState.INIT);
        this.status = FlowKt.asStateFlow(state);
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
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the links span the full width and take
        // their own height.
        frameLayout.addView(new QuickLinksView(context2), new FrameLayout.LayoutParams(-1, -2));
        rootLayout = frameLayout;
    }

    @Override
    public final void destroy() {
        ViewGroup viewGroup = rootLayout;
        if (viewGroup != null) {
            // If the layout is attached to a window, removing its children detaches
            // QuickLinksView, whose onDetachedFromWindow releases it and cancels its scope.
            viewGroup.removeAllViews();
        }
        this.rootLayout = null;
    }

    @Override
    public final StateFlow getStatus() {
        return status;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }

    @Override
    public final String toString() {
        // Gives, for example, QuickLinksPlugin[12345], with the hash code in brackets.
        return QuickLinksPlugin.class.getSimpleName() + "[" + hashCode() + "]";
    }
}
