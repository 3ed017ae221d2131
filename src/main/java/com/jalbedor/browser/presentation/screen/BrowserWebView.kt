/*
 * Hosts browser pages inside an ExpandableNestedLayout parent with JavaScript, DOM storage, a JS
 * bridge and a custom input connection that feeds keyboardHandler. On each scroll it reports
 * whether the page is at the top, middle or bottom to that parent. It also animates the sibling
 * BrowserToolbarView out once scrolled down and back in at the top. The page listeners, typed-text
 * tracking and the initial-load flag are all passed on to the one BrowserWebViewClient. Init must
 * assign the BrowserHolder collaborators before the bridge and client are built, because both use
 * them.
 */
package com.jalbedor.browser.presentation.screen

import metrics.BrowserTracker
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.WebSettings
import android.webkit.WebView
import browser.BrowserWebViewClient
import com.qualeren.sdk.MochaSdk
import browser.InputConnectionImpl
import browser.JsBridge
import browser.KeyboardHandler
import com.qualeren.sdk.internal.SdkUtilsKt.dpToPx
import com.qualeren.sdk.internal.framework.database.BrowserBinding
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import injection.BrowserHolder
import kotlinx.coroutines.CoroutineScope
import views.PagePosition
import views.PagePositionListener
import app.browser.search.SearchDisclaimerView
import views.ToolbarAnimationListener
import views.ToolbarAnimationUpdate

@SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
class BrowserWebView(context: Context, attrs: AttributeSet?) :
    WebView(context, attrs, 0) {
    /**
     * While true, expandNestedLayout does nothing.
     */
    var expansionLocked = false

    private val browserWebViewClient: BrowserWebViewClient by lazy {
        // The client is built on first access, in init, after analytics is assigned. The fallback
        // URL lambda reads the SDK config at each call, not once.
        BrowserWebViewClient(analytics) { MochaSdk.Config.ikbSearchUrlFormat ?: "https://www.google.com/" }
    }

    private val browserToolbar: BrowserToolbarView by lazy {
        (parent as View).findViewById<BrowserToolbarView>(R.id.browser_toolbar)!!
    }

    lateinit var keyboardHandler: KeyboardHandler
    lateinit var analytics: BrowserTracker
    lateinit var mainScope: CoroutineScope
    /**
     * This one instance is kept so the listener added on attach is the same object removed on
     * detach.
     */
    private val expandListener: PagePositionListener = PagePositionListener(this)
    val textViewSearchDisclaimer = SearchDisclaimerView(context)

    init {
        if (!isInEditMode) {
            val browserBinding = BrowserHolder.browserComponent as BrowserBinding
            keyboardHandler = browserBinding.keyboardHandler()
            analytics = browserBinding.analytics()
            mainScope = browserBinding.mainScope()
        }
        isFocusable = true
        isFocusableInTouchMode = true
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Page scripts reach the bridge under the name JSBridge, and it calls into keyboardHandler
        // on mainScope.
        addJavascriptInterface(
            JsBridge(this, keyboardHandler, mainScope),
            "JSBridge"
        )
        webViewClient = browserWebViewClient
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        getExpandableNestedLayout()?.let {
            // A fresh PagePositionListener becomes the expand listener, while the kept instance
            // goes into expandListeners. Only the kept one is removed on detach.
            it.setOnExpandListener(PagePositionListener(this))
            it.expandListeners.add(expandListener)
        }
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        // Each call returns a new connection tied to keyboardHandler. The keyboard is told to show
        // a Done action and plain text input.
        return InputConnectionImpl(this, keyboardHandler).also {
            outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE
            outAttrs.inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        getExpandableNestedLayout()?.expandListeners?.remove(expandListener)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // If the parent is not an ExpandableNestedLayout, scrolling changes neither position nor
        // toolbar.
        getExpandableNestedLayout()?.let { expandableNestedLayout ->
            val browserPagePosition = when {
                // Bottom is checked first. For example, range 3000, offset 2200 and extent 800
                // gives 3000 <= 3000, so BOTTOM. A page shorter than the view is also BOTTOM at
                // offset 0, never TOP.
                computeVerticalScrollRange() <= computeVerticalScrollOffset() +
                        computeVerticalScrollExtent() -> PagePosition.BOTTOM

                computeVerticalScrollOffset() == 0 -> PagePosition.TOP
                else -> PagePosition.MIDDLE
            }
            expandableNestedLayout.browserPagePosition = browserPagePosition

            // The toolbar animates only if it is not GONE and there is back history, so on the
            // first page it never hides on scroll.
            if (browserToolbar.visibility != View.GONE && canGoBack()) {
                // An offset of at least 50 dp hides it and an offset of exactly 0 shows it.
                // Offsets in between start nothing.
                when (computeVerticalScrollOffset()) {
                    in dpToPx(50)..Int.MAX_VALUE ->
                        if (browserToolbar.visibilityAnimator?.isRunning != true &&
                            browserToolbar.visibility != View.INVISIBLE
                        ) {
                            // Hide the toolbar once the page is scrolled down
                            val animator = ValueAnimator.ofInt(
                                browserToolbar.height,
                                0
                            )
                            // Hiding takes 500 ms, shrinking from the current height to 0.
                            animator.duration = 500L
                            animator.addUpdateListener(
                                ToolbarAnimationUpdate(
                                    browserToolbar,
                                    isAppearing = false,
                                )
                            )
                            animator.addListener(
                                ToolbarAnimationListener(
                                    browserToolbar,
                                    isAppearing = false,
                                )
                            )
                            animator.start()
                            // Storing the animator lets later scroll events and
                            // onDetachedFromWindow see it is running.
                            browserToolbar.visibilityAnimator = animator
                        }

                    0 ->
                        if (browserToolbar.visibilityAnimator?.isRunning != true &&
                            browserToolbar.visibility != View.VISIBLE
                        ) {
                            // Show the toolbar when scrolled back to the top
                            val animator = ValueAnimator.ofInt(0, browserToolbar.toolbarHeight)
                            animator.duration = 500L
                            animator.addUpdateListener(
                                ToolbarAnimationUpdate(
                                    browserToolbar,
                                    isAppearing = true,
                                )
                            )
                            animator.addListener(
                                ToolbarAnimationListener(
                                    browserToolbar,
                                    isAppearing = true,
                                )
                            )
                            animator.start()
                            browserToolbar.visibilityAnimator = animator
                        }
                }
            }
        }
    }

    private fun getExpandableNestedLayout(): ExpandableNestedLayout? {
        // This returns null for any other parent type, which turns scroll reporting and expansion
        // into no-ops.
        return parent as? ExpandableNestedLayout
    }

    fun expandNestedLayout() {
        if (!expansionLocked) {
            getExpandableNestedLayout()?.expandFully()
        }
    }

    fun trackEnteredText(text: String) {
        browserWebViewClient.trackEnteredText(text)
    }

    fun addPageListener(listener: Function0<Unit>) {
        // Each listener is called by the client when a page starts loading. pageFinishedListeners
        // is the matching list for page finish.
        browserWebViewClient.pageStartedListeners.add(listener)
    }

    fun removePageListener(listener: Function0<Unit>) {
        browserWebViewClient.pageStartedListeners.remove(listener)
    }

    fun addPageLoadListener(listener: Function0<Unit>) {
        browserWebViewClient.pageFinishedListeners.add(listener)
    }

    fun removePageLoadListener(listener: Function0<Unit>) {
        browserWebViewClient.pageFinishedListeners.remove(listener)
    }

    fun markInitialLoad() {
        // BrowserToolbarView sets this before loading the home page.
        browserWebViewClient.clearHistoryPending = true
    }

    fun loadPage(url: String) {
        // The URL is passed only to the client's logPageShown.
        browserWebViewClient.logPageShown(url)
    }
}
