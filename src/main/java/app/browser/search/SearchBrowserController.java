/*
 * Hosts the in-keyboard search browser. The constructor inflates the browser layout and starts
 * loading the configured search URL. Dismiss places the inflated root into the views handler, logs
 * a screen event and fires the shown callback. Reset hides the keyboard, clears the content view,
 * drops the binding and fires the closed callback. The binding is the only state these calls
 * share, so a dismiss after reset no longer shows a view but still tracks and notifies.
 */
package app.browser.search;

import android.content.Context;
import android.webkit.WebView;

import app.analytics2.AnalyticsConstants;
import app.analytics2.AnalyticsEvent;
import app.ime.ToolbarController;
import app.ime.ViewsHandler;
import bindings.BrowserViewBinding;
import browser.KeyboardHandler;
import browser2.BrowserCallback;
import com.qualeren.sdk.MochaSdk;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;
import com.jalbedor.browser.presentation.screen.BrowserWebView;
import com.jalbedor.browser.presentation.screen.ExpandableNestedLayout;
import app.events.AnalyticsEvents;
import ext.ContextExtKt;
import metrics.BrowserTracker;

public final class SearchBrowserController implements ToolbarController {
    public final ViewsHandler viewsHandler;
    public final KeyboardHandler keyboardHandler;
    public final BrowserCallback shownCallback;
    public final BrowserCallback closedCallback;
    public final BrowserTracker analytics;
    public BrowserViewBinding binding;

    public SearchBrowserController(ViewsHandler viewsHandler, KeyboardHandler keyboardHandler, BrowserCallback shownCallback,
            BrowserCallback closedCallback, BrowserTracker analytics, Context context) {
        this.viewsHandler = viewsHandler;
        this.keyboardHandler = keyboardHandler;
        this.shownCallback = shownCallback;
        this.closedCallback = closedCallback;
        this.analytics = analytics;
        WebView webView = (BrowserWebView) (binding = BrowserViewBinding.bind(ContextExtKt.getLayoutInflater(context)
                .inflate(R.layout.mocha_jalbedor_browser_view, null, false))).webView;
        if (webView != null) {
            // The configured search URL format is loaded as it is, and the public Google page is
            // used when the SDK config gives none.
            String ikbSearchUrlFormat = MochaSdk.Config().getIkbSearchUrlFormat();
            webView.loadUrl(ikbSearchUrlFormat == null ? "https://www.google.com/" : ikbSearchUrlFormat);
        }
    }

    @Override
    public final AnalyticsConstants getMode() {
        return null;
    }

    @Override
    public final void reset() {
        keyboardHandler.hideKeyboard();
        viewsHandler.clearContentView();
        binding = null;
        closedCallback.call();
    }

    @Override
    public final void dismiss() {
        BrowserViewBinding binding = this.binding;
        if (binding != null) {
            ExpandableNestedLayout root = (ExpandableNestedLayout) binding.root;
            viewsHandler.setContentView(root);
        }
        // Recomputes the same URL the constructor loaded, so the event records either the
        // configured format or the fallback page.
        String ikbSearchUrlFormat = MochaSdk.Config().getIkbSearchUrlFormat();
        String url = ikbSearchUrlFormat == null ? "https://www.google.com/" : ikbSearchUrlFormat;
        BrowserTracker analytics = this.analytics;
        AnalyticsEvent event = AnalyticsEvents.forScreen(AnalyticsConstants.EMBW, url);
        analytics.tracker.track(event, false);
        shownCallback.call();
    }
}
