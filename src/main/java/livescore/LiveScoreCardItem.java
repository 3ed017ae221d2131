package livescore;

import ce.Analytics;
import ce.AnalyticsConstants;
import ce.AnalyticsEvent;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import app.core.AnalyticsTracker;

import gi.InstanceProvider;

import app.ime.Button2;
import app.ime.ButtonListener;
import app.ime.KeyboardLifecycleOwner;
import app.ime.LifecycleListenerRegistry;
import app.ime.NavigationStack;
import app.ime.Navigator;
import app.ime.ToolbarController;

import ub.AnalyticsEventFactory;

import uj.RuntimeChecks;

/**
 * Toolbar button for live scores: it tracks clicks, opens the presenter and refreshes on a timer
 * while started.
 */
public final class LiveScoreCardItem extends Button2 implements ButtonListener {
    public final Analytics analytics;
    public final Navigator navigator;
    public final InstanceProvider viewModelProvider;
    public final LiveScoreRefreshTimer timer;

    public LiveScoreCardItem(Analytics analyticsTracker,
                             Navigator navigator, InstanceProvider livescoreProvider,
                             KeyboardLifecycleOwner lifecycleOwner) {
        RuntimeChecks.checkNotNullParameter(analyticsTracker, "analytics");
        RuntimeChecks.checkNotNullParameter(navigator, "navigator");
        RuntimeChecks.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.analytics = analyticsTracker;
        this.navigator = navigator;
        this.viewModelProvider = livescoreProvider;
        this.timer = new LiveScoreRefreshTimer(this);

        setIcon(R.drawable.mocha_live_score_icon);
        setTitle(R.string.mocha_livescore_live_match);
        LiveScorePresenterImpl livescorePresenter = (LiveScorePresenterImpl) ((LiveScorePresenter) livescoreProvider.get());
        // The presenter is given this button as its live score button.
        livescorePresenter.liveScoreButton = this;

        LifecycleListenerRegistry lifecycleRegistry = (LifecycleListenerRegistry) lifecycleOwner;
        // Registered as a lifecycle observer so onStart and onStop drive the refresh timer.
        lifecycleRegistry.addObserver(this);
    }

    @Override
    public final void onClick() {
        // The label records whether a badge count was showing at the time of the click.
        AnalyticsEvent event = AnalyticsEventFactory.createWithDefaults(AnalyticsEvent.Companion, "livescore", AnalyticsConstants.FEATURE_CLICKED, this.badgeCount == 0 ? "notification_off" : "notification_on", null, 8);
        ((AnalyticsTracker) this.analytics).track(event, false);
        Object observer = this.viewModelProvider.get();
        RuntimeChecks.checkNotNullExpressionValue(observer, "get(...)");
        ToolbarController controller = (ToolbarController) observer;
        ((NavigationStack) this.navigator).push(controller);
        // Opening the screen stops the periodic refresh.
        this.timer.cancel();
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void onViewCreated() {
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onStart() {
        // Refreshes run only between onStart and onStop.
        this.timer.start();
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStop() {
        this.timer.cancel();
    }
}
