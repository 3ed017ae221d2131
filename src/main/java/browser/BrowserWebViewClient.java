/*
 * A WebViewClient for an embedded browser that links page input fields to the native keyboard,
 * shows load errors in the parent layout, and logs page views and searches. onPageStarted clears
 * the load state and the injection flag. onReceivedError marks main-frame failures. onPageFinished
 * injects the page scripts once per load. When progress reaches 100, it runs the finish listeners,
 * settles pageState from connectivity and earlier errors, updates the error views and toolbar, and
 * then calls logPageShown. The injected scripts call back through window.JSBridge, whose method
 * names match those of JsBridge. Only http and https navigations stay inside the WebView.
 */
package browser;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;
import com.jalbedor.browser.presentation.screen.ExpandableNestedLayout;

import app.analytics2.AnalyticsConstants;
import app.analytics2.AnalyticsEvent;
import app.events.AnalyticsEvents;

import androidx.core.net.UriKt;

import util.ContextExtKt;

import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import metrics.BrowserTracker;

import org.jetbrains.annotations.NotNull;



public final class BrowserWebViewClient extends WebViewClient {
    @NotNull public final BrowserTracker analytics;
    /**
     * Called for a fresh base URL each time a page is logged. Its host decides whether the page's
     * origin is reported or replaced by "hidden".
     */
    @NotNull public final Function0 urlSource;
    /**
     * Defines the page functions that native input code runs through evaluateJavascript.
     * onTextAdded inserts text at the cursor and replaces any selection: value "cat" with the
     * cursor at 1 plus "x" gives "cxat" with the cursor at 2. onBackspaceClicked removes the
     * selection or the one character before the cursor. onEnterClicked submits the focused field's
     * form and then calls JSBridge.onSubmit. Values are written through the native prototype
     * setter, and an input event is dispatched so that the page's own listeners see the change.
     */
    @NotNull public final String keyboardScript;
    /**
     * Calls JSBridge.beginInput on touchend over an INPUT or TEXTAREA. The listener is registered
     * in the capture phase, so it runs before the page's handlers.
     */
    @NotNull public final String touchScript;
    /**
     * On focusout of any element, sends its value, or '' when it has none, to JSBridge.endInput.
     */
    @NotNull public final String focusScript;
    /**
     * On every DOM change, scrolls the page's first input to mid-screen plus 40px: scrollTop =
     * rect.top - innerHeight/2 + rect.height/2 + 40. With top 500, innerHeight 800 and height 40,
     * that gives 160.
     */
    @NotNull public final String scrollScript;
    /**
     * Reports location changes that happen without a page load, detected on DOM mutations, through
     * JSBridge.onUrlChanged. It reports once per new URL because previousPageUrl is updated after
     * each report.
     */
    @NotNull public final String urlScript;
    /**
     * Set once the scripts have run for the current load. onPageStarted clears it, so each new
     * page gets the scripts again.
     */
    public boolean scriptInjected;
    /**
     * The last URL that produced a web_page_shown event. It starts as "", so the first non-blank
     * URL always differs from it.
     */
    public String lastUrl;
    /**
     * When set, the next page that finishes at full progress clears the WebView history, and the
     * flag is then dropped.
     */
    public boolean clearHistoryPending;
    /**
     * Null from page start until onReceivedError or onPageFinished decides the state.
     */
    public PageState pageState;
    /**
     * Callbacks run at every page start, in insertion order. The same callback added twice runs
     * once.
     */
    @NotNull public final LinkedHashSet pageStartedListeners;
    /**
     * Callbacks run only when a page finishes at progress 100, before pageState is settled.
     */
    @NotNull public final LinkedHashSet pageFinishedListeners;
    
    public BrowserWebViewClient(@NotNull BrowserTracker analytics, @NotNull Function0 urlSource) {
        super();
        // Only analytics is null-checked. A null urlSource fails later, in logPageShown.
        Intrinsics.checkNotNullParameter(analytics, "analytics");

        this.analytics = analytics;
        this.urlSource = urlSource;
        this.keyboardScript = "\n            function onEnterClicked() {\n                const activeElement = document.activeElement;\n                const form = activeElement.closest('form');\n                if(!form) {\n                    return;\n                }\n                const submitButton = form.querySelector('input[type=\"submit\"], button[type=\"submit\"]');\n                if (submitButton) {\n                    submitButton.click();\n                } else {\n                    const googleButton = form.querySelector(\"button.gsc-search-button, button.gsc-search-button-v2\");\n                    if (googleButton) {\n                        googleButton.click();\n                    } else {\n                        form.submit();\n                    }\n                }\n                window.JSBridge.onSubmit();\n            }\n            function onTextAdded(textToAdd) {\n                var activeElement = document.activeElement;\n                if (!activeElement || (activeElement.tagName !== 'INPUT' && activeElement.tagName !== 'TEXTAREA')) {\n                    return;\n                }\n                var txt = activeElement.value;\n                var cursorPosition = (typeof activeElement.selectionStart === \"number\" && activeElement.selectionStart >= 0) ?\n                    activeElement.selectionStart :\n                    txt.length;\n                if(cursorPosition < activeElement.selectionEnd) {\n                    txt = [txt.slice(0, cursorPosition), txt.slice(activeElement.selectionEnd)].join('');\n                }\n                txt = [txt.slice(0, cursorPosition), textToAdd, txt.slice(cursorPosition)].join(\"\");\n\n                if (activeElement.tagName === 'INPUT') {\n                    var nativeInputValueSetter = Object.getOwnPropertyDescriptor(window.HTMLInputElement.prototype, \"value\").set;\n                    nativeInputValueSetter.call(activeElement, txt);\n                } else if (activeElement.tagName === 'TEXTAREA') {\n                    var nativeTextAreaValueSetter = Object.getOwnPropertyDescriptor(window.HTMLTextAreaElement.prototype, \"value\").set;\n                    nativeTextAreaValueSetter.call(activeElement, txt);\n                }\n\n                activeElement.focus();\n                const addedTextLength = textToAdd.length;\n                activeElement.setSelectionRange(cursorPosition+addedTextLength, cursorPosition+addedTextLength);\n                var ev = new Event('input', { bubbles: true});\n                activeElement.dispatchEvent(ev);\n                scrollToCursor(activeElement);\n            }\n            function onBackspaceClicked() {\n                const activeElement = document.activeElement;\n                var txt = activeElement.value;\n                var cursorPosition = (typeof activeElement.selectionStart === \"number\" && activeElement.selectionStart >= 0) ?\n                    activeElement.selectionStart :\n                    txt.length;\n                if(cursorPosition < activeElement.selectionEnd) {\n                    txt = [txt.slice(0, cursorPosition), txt.slice(activeElement.selectionEnd)].join('');\n                } else if(cursorPosition>0) {\n                    txt = [txt.slice(0, cursorPosition-1), txt.slice(cursorPosition)].join('');\n                    cursorPosition--;\n                }\n                var nativeInputValueSetter = Object.getOwnPropertyDescriptor(activeElement.tagName === 'TEXTAREA' ? window.HTMLTextAreaElement.prototype : window.HTMLInputElement.prototype, \"value\").set;\n                nativeInputValueSetter.call(activeElement, txt);\n                activeElement.focus();\n                activeElement.setSelectionRange(cursorPosition, cursorPosition);\n                const ev = new Event('input', { bubbles: true});\n                activeElement.dispatchEvent(ev);\n                scrollToCursor(activeElement);\n            }\n            function scrollToCursor(activeElement) {\n                const txt = activeElement.value;\n                const cursorPosition = (typeof activeElement.selectionStart === \"number\" && activeElement.selectionStart >= 0) ?\n                         activeElement.selectionStart :\n                         txt.length;\n                const inputWidth = activeElement.clientWidth;\n                const charWidthApproximation = inputWidth / activeElement.size;\n                const scrollPos = cursorPosition * charWidthApproximation - inputWidth / 2;\n                activeElement.scrollLeft = scrollPos;\n            }\n        ";
        this.touchScript = "\n            window.addEventListener('touchend', function(event) {\n              if (event.target.tagName.toUpperCase() === 'INPUT' || event.target.tagName.toUpperCase() === 'TEXTAREA') {\n                    window.JSBridge.beginInput();\n                }\n            }, true);\n        ";
        this.focusScript = "\n            document.addEventListener('focusout', function(event) {\n                const text = event.target.value ? event.target.value : '';\n                window.JSBridge.endInput(text);\n            });\n        ";
        this.scrollScript = "\n        function scrollToInput(inputField) {\n            const offsetToShowSubmitButton = 40;\n            const inputRect = inputField.getBoundingClientRect();\n            const scrollTop = inputRect.top - (window.innerHeight / 2) + (inputRect.height / 2) + offsetToShowSubmitButton;\n\n            window.scrollTo(0, scrollTop);\n        }\n        function waitForInput() {\n            var observer = new MutationObserver(function(mutations) {\n                const inputField = document.querySelector('input');\n                if (inputField) {\n                    scrollToInput(inputField);\n                }\n            })\n            observer.observe(document.body, {childList: true, subtree: true});\n        }\n        waitForInput();\n    ";
        this.urlScript = "\n            var previousPageUrl = window.location.href;\n            const urlObserver = new MutationObserver(function(mutations) {\n                mutations.forEach(function(mutation) {\n                    if (window.location.href !== previousPageUrl) {\n                         window.JSBridge.onUrlChanged(window.location.href);\n                         previousPageUrl = window.location.href;\n                    }\n                })\n            })\n            urlObserver.observe(document.body, { childList: true, subtree: true });\n    ";
        this.lastUrl = "";
        this.pageStartedListeners = new LinkedHashSet();
        this.pageFinishedListeners = new LinkedHashSet();
    }


    /**
     * Logs a page view, and a search event when the URL has a search query. It skips blank URLs,
     * repeats of lastUrl, and URLs whose query matches the last logged one.
     */
    public final void logPageShown(String url) {
        boolean blankUrl = url == null || StringsKt.isBlank(url);
        if (!blankUrl && !Intrinsics.areEqual(url, lastUrl)) {
            String previousUrl = lastUrl;
            String query = extractSearchQuery(url);
            String previousQuery = extractSearchQuery(previousUrl);

            boolean urlParamChanged;
            // An event is sent when either URL lacks a query, or when both have one and they
            // differ. For example, ?q=cats followed by ?q=cats&page=2 logs nothing, and lastUrl
            // stays on the first URL.
            if (query != null && previousQuery != null) {
                urlParamChanged = !Intrinsics.areEqual(query, previousQuery);
            } else {
                urlParamChanged = true;
            }

            if (urlParamChanged) {

                // lastUrl moves only when an event is sent, so later URLs are compared with the
                // last logged page.
                lastUrl = url;
                BrowserTracker analytics = this.analytics;

                Uri uri = UriKt.toUri(url);
                Uri baseUri = UriKt.toUri((String) urlSource.invoke());

                String host = uri != null ? uri.getHost() : null;
                String baseHost = baseUri != null ? baseUri.getHost() : null;

                if (host != null) {
                    host = stripLeadingLabel(host);
                }

                if (baseHost != null) {
                    baseHost = stripLeadingLabel(baseHost);
                }

                // The page origin is only reported when it belongs to the same site as the source URL.
                String webPageURLValue;
                if (!Intrinsics.areEqual(host, baseHost) || uri == null) {
                    webPageURLValue = "hidden";
                } else {
                    webPageURLValue = uri.getScheme() + "://" + uri.getHost();
                }

                String searchQuery = extractSearchQuery(url);
                // The event carries the query's character count rather than its text: q=cats
                // records "4".
                if (searchQuery != null && searchQuery.length() > 0) {
                    AnalyticsEvent searchEvent = AnalyticsEvents.create(AnalyticsEvent.DEFAULT_CONFIG, "entered_search", AnalyticsConstants.EMBW, String.valueOf(searchQuery.length()), null, 8);
                    analytics.tracker.track(searchEvent, false);
                }

                // Sent after any search event for every page that gets past the checks above.
                AnalyticsEvent pageEvent = new AnalyticsEvent("web_page_shown", 0);
                pageEvent.putString("name", "embw");
                pageEvent.putString("extra", webPageURLValue);
                analytics.tracker.track(pageEvent, false);
            }
        }
    }

    /** Logs the length of the text the user entered in a page field, as for a URL's search query. */
    public final void trackEnteredText(String text) {
        // Empty text, which focusScript sends when a field had no value, logs nothing.
        if (text != null && text.length() > 0) {
            AnalyticsEvent searchEvent = AnalyticsEvents.create(AnalyticsEvent.DEFAULT_CONFIG, "entered_search", AnalyticsConstants.EMBW, String.valueOf(text.length()), null, 8);
            analytics.tracker.track(searchEvent, false);
        }
    }

    @Override
    public void onPageFinished(@NotNull final WebView webView, final String url) {
        Intrinsics.checkNotNullParameter(webView, "webView");

        // onPageFinished can fire more than once per load. The flag keeps the functions and
        // observers from being added twice.
        if (!scriptInjected) {
            scriptInjected = true;
            webView.evaluateJavascript("" + keyboardScript + touchScript + focusScript + urlScript, null);
            // The auto-scroll runs only on the first entry of the WebView's history.
            if (!webView.canGoBack()) {
                webView.evaluateJavascript(scrollScript, null);
            }
        }

        // Earlier, partial finishes only inject the scripts. State, UI and logging wait for a full
        // load.
        if (webView.getProgress() == 100) {
            if (clearHistoryPending) {
                webView.clearHistory();
                clearHistoryPending = false;
            }

            // Listeners run before pageState changes, so they still see the value from during the
            // load.
            Iterator it = pageFinishedListeners.iterator();
            while (it.hasNext()) {
                ((Function0) it.next()).invoke();
            }

            final boolean networkAvailable = ContextExtKt.isOnline(webView.getContext());

            // Being offline overrides everything. When online, a SERVER_ERROR set by
            // onReceivedError is kept, and anything else becomes ONLINE.
            if (!networkAvailable) {
                pageState = PageState.NO_CONNECTION;
            } else if (!Intrinsics.areEqual(pageState, PageState.SERVER_ERROR)) {
                pageState = PageState.ONLINE;
            }

            if (pageState != null) {
                final ViewParent instance = webView.getParent();
                ExpandableNestedLayout layout;
                // The error views and toolbar are updated only when the WebView sits directly
                // inside an ExpandableNestedLayout.
                if (instance instanceof ExpandableNestedLayout) {
                    layout = (ExpandableNestedLayout)instance;
                } else {
                    layout = null;
                }

                if (layout != null) {
                    ImageView noConnectionSymbol = (ImageView)layout.findViewById(R.id.no_connection_symbol);
                    if (noConnectionSymbol != null) {
                        boolean showSymbol;
                        // ONLINE hides the symbol and both error states show it. Any other
                        // PageState instance throws.
                        if (Intrinsics.areEqual(pageState, PageState.ONLINE)) {
                            showSymbol = false;
                        } else if (Intrinsics.areEqual(pageState, PageState.SERVER_ERROR) || Intrinsics.areEqual(pageState, PageState.NO_CONNECTION)) {
                            showSymbol = true;
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }

                        // 0 and 8 are View.VISIBLE and View.GONE.
                        noConnectionSymbol.setVisibility(showSymbol ? 0 : 8);
                    }

                    TextView errorMessage = (TextView)layout.findViewById(R.id.browser_error_message);
                    if (errorMessage != null) {
                        if (Intrinsics.areEqual(pageState, PageState.ONLINE)) {
                            errorMessage.setVisibility(8);
                        } else if (Intrinsics.areEqual(pageState, PageState.SERVER_ERROR)) {
                            errorMessage.setText(layout.getContext().getText(R.string.something_went_wrong));
                            errorMessage.setVisibility(0);
                        } else if (Intrinsics.areEqual(pageState, PageState.NO_CONNECTION)) {
                            errorMessage.setText(layout.getContext().getText(R.string.no_connection));
                            errorMessage.setVisibility(0);
                        }
                    }

                    // The page position is cleared both at page start and at full load.
                    layout.setBrowserPagePosition(null);
                    View toolbar = layout.findViewById(R.id.browser_toolbar);
                    // Throws if the layout has no browser_toolbar view.
                    Intrinsics.checkNotNullExpressionValue(toolbar, "findViewById(...)");
                    // The toolbar is only shown for a loaded page that has history to go back to.
                    boolean showToolbar = Intrinsics.areEqual(pageState, PageState.ONLINE) && webView.canGoBack();
                    toolbar.setVisibility(showToolbar ? 0 : 8);
                }
            }

            // Logging runs after the UI update and whatever pageState is, including when offline.
            this.logPageShown(url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Clearing both values makes the next onPageFinished inject the scripts again and work out
        // the state from scratch.
        pageState = null;
        scriptInjected = false;
        ViewParent instance = view != null ? view.getParent() : null;
        ExpandableNestedLayout layout;
        if (instance instanceof ExpandableNestedLayout) {
            layout = (ExpandableNestedLayout)instance;
        } else {
            layout = null;
        }

        if (layout != null) {
            layout.setBrowserPagePosition(null);
        }

        // Listeners run before the superclass callback.
        Iterator it = pageStartedListeners.iterator();
        while (it.hasNext()) {
            ((Function0)it.next()).invoke();
        }

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        var pageState = this.pageState;
        boolean subFrameError;
        if (request != null) {
            // A null request counts as a main-frame error.
            subFrameError = !request.isForMainFrame();
        } else {
            subFrameError = false;
        }

        // Failures in sub-frames leave pageState as it is, so only a main document error shows the
        // error message.
        if (!subFrameError) {
            pageState = PageState.SERVER_ERROR;
        }

        this.pageState = pageState;
        super.onReceivedError(view, request, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        var url = request.getUrl().toString();
        if (url != null) {
            if (StringsKt.startsWith(url, "https://", false)) return false;
            if (StringsKt.startsWith(url, "http://", false)) return false;
            return true;
        }

        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Same scheme rule as the request-based overload, for the String form of the callback.
        if (url != null) {
            if (StringsKt.startsWith(url, "https://", false)) return false;
            if (StringsKt.startsWith(url, "http://", false)) return false;
            return true;
        }

        return false;
    }

    /**
     * @return mobile.domain.com becomes domain.com
     */
    public static String stripLeadingLabel(String host) {
        // A host of one or two labels (domain.com) is already the site itself.
        if (host.indexOf('.') == host.lastIndexOf('.')) return host;
        // Finds the first dot. The early return above guarantees the host has at least two dots.
        var i = 0;
        int length = host.length();

        while (true) {
            if (i >= length) {
                host = "";
                break;
            }

            if (host.charAt(i) != '.' ? false : true) {
                // Keeps the text from the first dot on: "m.a.b" becomes ".a.b".
                host = host.substring(i);
                break;
            }

            i++;
        }

        // Dropping the leading dot gives "a.b".
        return StringsKt.drop(host, 1);
    }

    public static String extractSearchQuery(String url) {
        var uri = Uri.parse(url);

        // "q" wins over "search_term": ?q=a&search_term=b gives "a", and ?search_term=b gives "b".
        // A URL with neither returns null.
        String query = uri.getQueryParameter("q");
        if (query == null) {
            query = uri.getQueryParameter("search_term");
        }

        return query;
    }
}
