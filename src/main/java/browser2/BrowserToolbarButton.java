/*
 * Toolbar button that, on click, logs a toolbar analytics event and pushes a new
 * SearchBrowserController onto the navigator. It registers itself as a lifecycle listener while it
 * is being built. Its enabled state follows connectivity: it is disabled when offline on resume
 * and on refresh. When a refresh finds the device offline while the button is active, it also
 * hides the keyboard, clears the navigator and deactivates itself.
 */
package browser2;

import android.content.Context;
import app.browser.search.SearchBrowserController;
import app.core.AnalyticsTracker;
import app.ime.ToolbarButton;
import app.ime.LifecycleListener;
import app.ime.Editor;
import app.ime.LifecycleOwner;
import app.ime.Navigator;
import app.ime.ViewsHandler;
import browser.KeyboardHandler;
import app.analytics2.AnalyticsConstants;
import app.analytics2.AnalyticsEvent;
import com.qualeren.sdk.MochaSdk;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;
import util.ContextExtKt;
import metrics.BrowserTracker;
import app.events.AnalyticsEvents;

public final class BrowserToolbarButton extends ToolbarButton
        implements LifecycleListener {

    public final KeyboardHandler browserController;
    public final Navigator adHost;
    public final ViewsHandler callbacks;
    public final Context context;
    public final BrowserTracker analytics;

    public BrowserToolbarButton(KeyboardHandler browserController, Editor inputConnection,
                                Navigator adHost, ViewsHandler callbacks,
                                Context context, BrowserTracker analytics,
                                LifecycleOwner lifecycleleOwner) {
        this.browserController = browserController;
        this.adHost = adHost;
        this.callbacks = callbacks;
        this.context = context;
        this.analytics = analytics;

        setIcon(R.drawable.mocha_jalbedor_browser_toolbar_button);

        setLabel(R.string.jalbedor_browser_title);

        // Registration happens inside the constructor, so the button gets lifecycle callbacks for
        // as long as the owner keeps it.
        lifecycleleOwner.addLifecycleListener(this);
    }

    @Override
    public final void onClick() {
        // String.valueOf turns a null format into the text "null" instead of passing null on to
        // the event.
        String urlFormat = String.valueOf(MochaSdk.Config().getIkbSearchUrlFormat());

        BrowserTracker analytics = this.analytics;
        analytics.getClass();
        AnalyticsEvent event = AnalyticsEvents.create(AnalyticsEvent.DEFAULT_CONFIG, "embw", AnalyticsConstants.TOOLBAR,
                urlFormat, null, 8);
        analytics.tracker.track(event, false);

        // The two BrowserCallback instances share this button and differ only by their int
        // argument, 0 and 1.
        SearchBrowserController browser = new SearchBrowserController(
                callbacks, browserController,
                new BrowserCallback(this, 0),
                new BrowserCallback(this, 1),
                this.analytics, context);

        adHost.push(browser);
    }

    @Override
    public final void onPause() {}

    @Override
    public final void onResume() {
        // Disabled exactly when ContextExtKt.isOnline reports the device offline.
        setDisabled(!ContextExtKt.isOnline(context));
    }

    @Override
    public final void onShow() {}

    @Override
    public final void onHide() {}

    @Override
    public final void onRefresh() {
        // The teardown runs only if the button is currently active. The keyboard is hidden and the
        // navigator cleared before the button is marked inactive.
        if (!ContextExtKt.isOnline(context) && active) {
            browserController.hideKeyboard();
            adHost.clear();
            setActive(false);
        }

        // Runs on every refresh, so the disabled flag always matches the current connectivity,
        // whether or not the teardown above ran.
        setDisabled(!ContextExtKt.isOnline(context));
    }

    @Override
    public final void onDestroy() {}

    @Override
    public final void onStart() {}

    @Override
    public final void onStop() {}
}
