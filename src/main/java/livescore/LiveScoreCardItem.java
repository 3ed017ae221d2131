/*
 * Toolbar button that opens the live score screen and keeps a live-match badge current. The
 * constructor sets the icon and label, hands itself to the presenter as its button, and registers
 * for lifecycle callbacks, so onStart starts the refresh timer and onStop cancels it. Each timer
 * tick writes notificationCount and redraws the badge. A click tracks whether that badge was on,
 * pushes the presenter onto the navigator and stops the timer.
 */
package livescore;

import analytics.Analytics;
import app.analytics2.AnalyticsConstants;
import app.analytics2.AnalyticsEvent;
import app.events.AnalyticsEvents;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import javax.inject.Provider;

import app.ime.LifecycleListener;
import app.ime.LifecycleOwner;
import app.ime.Navigator;
import app.ime.ToolbarButton;
import app.ime.ToolbarController;

import kotlin.jvm.internal.Intrinsics;

public final class LiveScoreCardItem extends ToolbarButton implements LifecycleListener {
    public final Analytics analytics;
    public final Navigator navigator;
    public final Provider viewModelProvider;
    public final LiveScoreRefreshTimer timer;

    public LiveScoreCardItem(Analytics analyticsTracker,
                             Navigator navigator, Provider livescoreProvider,
                             LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(analyticsTracker, "analytics");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.analytics = analyticsTracker;
        this.navigator = navigator;
        this.viewModelProvider = livescoreProvider;
        this.timer = new LiveScoreRefreshTimer(this);

        setIcon(R.drawable.mocha_live_score_icon);
        setLabel(R.string.mocha_livescore_live_match);
        // The provider must yield a LiveScorePresenter2, or the cast throws ClassCastException;
        // the presenter's button field then points back at this card.
        LiveScorePresenter2 livescorePresenter = (LiveScorePresenter2) ((LiveScorePresenter) livescoreProvider.get());
        livescorePresenter.button = this;

        // From here on, the owner's onStart and onStop calls start and cancel the timer.
        lifecycleOwner.addLifecycleListener(this);
    }

    @Override
    public final void onClick() {
        // A notificationCount of 0 gives the label notification_off; any other count, such as the
        // 1 a tick sets for a live match, gives notification_on.
        AnalyticsEvent event = AnalyticsEvents.create(AnalyticsEvent.DEFAULT_CONFIG, "livescore", AnalyticsConstants.TOOLBAR, this.notificationCount == 0 ? "notification_off" : "notification_on", null, 8);
        this.analytics.track(event, false);
        Object observer = this.viewModelProvider.get();
        Intrinsics.checkNotNullExpressionValue(observer, "get(...)");
        ToolbarController controller = (ToolbarController) observer;
        this.navigator.push(controller);
        // Refreshes stop while the screen is shown, and only the next onStart starts them again.
        this.timer.cancel();
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    public final void onShown() {
    }

    public final void onViewCreated() {
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onStart() {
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
