package app.keyboard2;

/* LEFT OUT: kinds 0-7 and 9 (lists, vibes and preview search screens, suggestion strip, search widget, YouTube seek bar, chat view) are constructed nowhere; their types (analytics.AnalyticsEvent/AnalyticsConstants, injection.AppComponent/ComponentHolder, vibes.PreviewSearchScreen, YouTubePlayerSeekBar, MochaSearchWidget.handlePosted, GarmeRiaChatView.scrollToLastItem, LayoutManager.t0) are not written; kind 8 (ExpandableNestedLayout's settle) and the default are in
import analytics.Analytics;
import analytics.AnalyticsConstants;
import analytics.AnalyticsEvent;
LEFT OUT end */

import android.text.method.LinkMovementMethod;
/* LEFT OUT: kinds 0-7 and 9 are constructed nowhere (see the first LEFT OUT)
import android.view.View;
LEFT OUT end */
import android.widget.TextView;

/* LEFT OUT: kinds 0-7 and 9 are constructed nowhere (see the first LEFT OUT)
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.keyboard.inputmethod.latin.suggestions.StripVisibilityGroup;
import com.qualeren.sdk.search.MochaSearchWidget;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;
LEFT OUT end */
import com.jalbedor.browser.presentation.screen.ExpandableNestedLayout;
/* LEFT OUT: kinds 0-7 and 9 are constructed nowhere (see the first LEFT OUT)
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView;

import databinding.MochaSearchWidgetBinding;

import injection.AppComponent;
import injection.ComponentHolder;

import startup.AppInitializer;

import app.core.AnalyticsTracker;

import util.Checks;

import vibes.PreviewSearchScreen;
LEFT OUT end */

// Runnable whose action is chosen by kind; target is the object the action works on.
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
/* LEFT OUT: kinds 0-7 and 9 are constructed nowhere (see the first LEFT OUT)
            case 0:
                scrollToStart((RecyclerView) target);
                return;
            case 1:
                scrollVibesToStart((SearchScreen) target);
                return;
            case 2:
                postPreviewScroll((PreviewSearchScreen) target);
                return;
            case 3:
                trackStripShown((StripVisibilityGroup) target);
                return;
            case 5:
                MochaSearchWidget.handlePosted((MochaSearchWidget) target);
                return;
            case 6:
                MochaSearchWidget.handlePostedBinding((MochaSearchWidgetBinding) target);
                return;
            case 7:
                clearSeekText((YouTubePlayerSeekBar) target);
                return;
LEFT OUT end */
            case 8:
                ExpandableNestedLayout.onSettled((ExpandableNestedLayout) target);
                return;
/* LEFT OUT: kinds 0-7 and 9 are constructed nowhere (see the first LEFT OUT)
            case 9:
                scrollChat((GarmeRiaChatView) target);
                return;
LEFT OUT end */
            default:
                enableTextSelection((TextView) target);
        }
    }

    /**
     * Scrolling is posted to the list, so it runs after the pending layout pass instead of against
     * stale positions.
     */
/* LEFT OUT: kinds 0-7 and 9 are constructed nowhere (see the first LEFT OUT)
    private static final void postPreviewScroll(final SearchScreen screen) {
        View previewList = screen.contentPreviewList;
        if (previewList != null) {
            previewList.post(new DeferredAction((Object) previewList, 0));
        } else {
            Checks.throwUninitialized("contentPreviewList");
            throw null;
        }
    }

LEFT OUT end */
    /**
     * Requires vibesLayoutManager to be set; otherwise it throws.
     */
/* LEFT OUT: kinds 0-7 and 9 are constructed nowhere (see the first LEFT OUT)
    private static final void scrollVibesToStart(final SearchScreen screen) {
        RecyclerView.LayoutManager layoutManager = screen.vibesLayoutManager;
        if (layoutManager != null) {
            layoutManager.t0(0);
        } else {
            Checks.throwUninitialized("vibesLayoutManager");
            throw null;
        }
    }

LEFT OUT end */
    /**
     * A list without a layout manager is skipped silently.
     */
/* LEFT OUT: kinds 0-7 and 9 are constructed nowhere (see the first LEFT OUT)
    private static final void scrollToStart(final RecyclerView view) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.t0(0);
        }
    }

    private static final void scrollChat(final GarmeRiaChatView view) {
        GarmeRiaChatView.scrollToLastItem(view);
    }

LEFT OUT end */
    /**
     * Logs only when the strip is actually visible on screen. Throws if the app component has not
     * been set.
     */
/* LEFT OUT: kinds 0-7 and 9 are constructed nowhere (see the first LEFT OUT)
    private static final void trackStripShown(final StripVisibilityGroup group) {
        if (group.suggestionStrip.isShown()) {
            AppComponent component = ComponentHolder.component;
            if (component != null) {
                Analytics analytics = component.analytics();
                AppInitializer factory = AnalyticsEvent.factory;
                AnalyticsEvent event = AppInitializer.create(AnalyticsConstants.STRIP_SHOWN, null);
                ((AnalyticsTracker) analytics).track(event, false);
                return;
            }
            Checks.throwUninitialized("component");
            throw null;
        }
    }

    private static final void clearSeekText(final YouTubePlayerSeekBar bar) {
        int i = YouTubePlayerSeekBar.i;
        bar.g.setText("");
    }

LEFT OUT end */
    /**
     * The link movement method makes links in the text respond to taps.
     */
    private static final void enableTextSelection(final TextView view) {
        view.setTextIsSelectable(true);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
