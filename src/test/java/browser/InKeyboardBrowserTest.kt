package browser

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.work.testing.WorkManagerTestInitHelper
import app.analytics2.AnalyticsEvent
import app.browser.search.SearchBrowserPresenter
import app.core.AnalyticsTracker
import app.emoji2.Emoji2Presenter
import app.emoji3.EmojiAdapter
import app.keyboard2.FunctionAdapter
import app.keyboard.callbacks.LinkNavigator
import com.jalbedor.browser.BrowserButtonAdapter
import com.jalbedor.browser.presentation.screen.BrowserToolbarView
import com.jalbedor.browser.presentation.screen.BrowserWebView
import com.jalbedor.browser.presentation.screen.ExpandableNestedLayout
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.qualeren.keyboard.inputmethod.keyboard.Key
import com.qualeren.keyboard.webLinkButton.WebLinkButtonAdapter
import com.qualeren.sdk.MochaSdk
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import db.SdkHolder
import metrics.BrowserTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWebView
import start.StartKeyboard
import testing.waitFor
import stubs.server.StubServer
import ub.AppInitializer
import weblink.WebLinkAction

/**
 * The in-keyboard browser, in the running keyboard. A web-link toolbar button opens its link
 * in the link sheet (LinkNavigator with its SearchBrowserPresenter: the page is requested in the
 * sheet's web view, which takes the keyboard's place), keys typed after the page reports a touched
 * input reach the page's input through the JS bridge and the input connection, the first-use
 * disclaimer shows over the keyboard, a failing page shows its error, and page views name the site
 * only when it is the home page's site.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [InKeyboardBrowserTest.LoadedPage::class])
class InKeyboardBrowserTest {
    /** Robolectric's web view never finishes loading; pages here report they are fully loaded. */
    @Implements(WebView::class)
    class LoadedPage : ShadowWebView() {
        /** The scripts the keyboard ran on the page, in order. */
        val scripts = mutableListOf<String>()

        @Implementation
        protected fun getProgress(): Int = 100

        @Implementation
        override fun evaluateJavascript(script: String, callback: android.webkit.ValueCallback<String>?) {
            scripts += script
            super.evaluateJavascript(script, callback)
        }
    }

    private lateinit var app: Application
    private lateinit var keyboard: StartKeyboard
    private lateinit var started: Application
    private val ime get() = keyboard.ime

    @Before
    fun setUp() {
        StubServer.start(8910)
        app = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        AppInitializer.initialize(app)
        // The app's component (and so the link navigator) keeps the context it started with.
        started = SdkHolder.privateInstance.context as Application
        shadowOf(started.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )
        keyboard = StartKeyboard()
        // The disclaimer is seen once per install: each test starts before it was.
        searchSettings().edit().remove("search_disclaimer").commit()
    }

    @After
    fun tearDown() {
        searchSettings().edit().remove("search_disclaimer").commit()
        StubServer.stop()
    }

    private fun openLink(link: String): WebLinkAction {
        val button = WebLinkButtonAdapter().create(ime, ime, KeyboardToolbarButton("web_link", link = link)) as WebLinkAction
        button.onClick()
        keyboard.layout()
        return button
    }

    private val sheet get() = ime.viewsHandler.contentView as ExpandableNestedLayout

    private fun sheetWebView(): BrowserWebView = sheet.findViewById(R.id.browser_web_view)!!

    /** The preferences in which the browser remembers that its disclaimer was seen. */
    private fun searchSettings() = (injection.BrowserHolder.browserComponent as com.qualeren.sdk.internal.framework.database.BrowserBinding)
        .keyboardHandler().searchSettings.preferences

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun webLinkButtonOpensItsLinkInTheLinkSheet() {
        openLink("shop.example/offers")

        // A link without a scheme gets https, and the page is requested in the sheet's web view.
        assertEquals("https://shop.example/offers", shadowOf(sheetWebView()).lastLoadedUrl)
        assertEquals("https://shop.example/offers", sheet.findViewById<BrowserToolbarView>(R.id.browser_toolbar)!!.homepageOverride)
        assertNull(shadowOf(started).nextStartedActivity)
        // The sheet's presenter hears the keyboard's lifecycle and its keys, and shows the drag bar.
        val presenter = ime.lifecycleEventListeners.filterIsInstance<SearchBrowserPresenter>().single()
        assertTrue((ime.keyPressedCallbacks as Set<Any?>).contains(presenter.keyPressedCallback))
        assertTrue(sheet.expandListeners.contains(presenter.expandListener))
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.drag_bar)!!.visibility)
        assertEquals(View.INVISIBLE, keyboard.keyboardView.visibility)

        // The emoji key closes the sheet on its way to the emoji screen.
        keyboard.tap(Key.CODE_EMOJI)
        idle()
        assertTrue(ime.navigator.peek() is Emoji2Presenter)
        assertFalse(ime.viewsHandler.contentView is ExpandableNestedLayout)
    }

    @Test
    fun browserButtonOpensTheHomePageAndItsScreenClosesAgain() {
        val button = BrowserButtonAdapter().create(ime, ime, KeyboardToolbarButton("embeddedBrowser"))!!
        button.onClick()

        val home = MochaSdk.Config.ikbSearchUrlFormat ?: "https://www.google.com/"
        assertEquals(home, shadowOf(sheetWebView()).lastLoadedUrl)
        assertTrue(button.active)

        ime.navigator.clear()
        assertNull(ime.viewsHandler.contentView)
        assertTrue(!button.active)
    }

    @Test
    fun googleLinksOpenOutsideTheKeyboard() {
        // A navigator on this test's application, whose started activities Robolectric records.
        val button = WebLinkAction(LinkNavigator(app)).also { it.url = "https://www.google.com/search?q=cats" }
        button.onClick()

        assertNull(ime.viewsHandler.contentView)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://www.google.com/search?q=cats"), intent.data)
    }

    @Test
    fun sharedLinkGoesToTheShareChooser() {
        LinkNavigator(app).shareLink("https://shop.example/offers", null)

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://shop.example/offers", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun keysTypedAfterTouchingAPageInputReachThePage() {
        openLink("shop.example/search")
        val webView = sheetWebView()
        val bridge = shadowOf(webView).getJavascriptInterface("JSBridge") as JsBridge

        // The page's touch script reports a touched input: the keyboard shows over the sheet and
        // types into the page, the first-use disclaimer above it.
        bridge.beginInput()
        idle()
        assertTrue(ime.currentInputConnection is InputConnectionImpl)
        assertEquals(View.VISIBLE, keyboard.keyboardView.visibility)
        assertSame(webView.textViewSearchDisclaimer, ime.overlay)

        val scripts = (shadowOf(webView) as LoadedPage).scripts
        scripts.clear()
        for (key in "cat") keyboard.tap(key.code)
        keyboard.tap(Key.CODE_DELETE)
        assertEquals(listOf("onTextAdded(\"c\");", "onTextAdded(\"a\");", "onTextAdded(\"t\");", "onBackspaceClicked()"), scripts)
        // Enter: the typed word is committed in the composed word's place, then the page submits.
        scripts.clear()
        keyboard.tap(Key.CODE_ENTER)
        assertEquals(listOf("onBackspaceClicked()", "onBackspaceClicked()", "onTextAdded(\"ca\");", "onEnterClicked();"), scripts)

        // The page submitted its form: the disclaimer goes and the keyboard types into the field
        // again.
        bridge.onSubmit()
        idle()
        assertNull(ime.overlay)
        assertFalse(ime.currentInputConnection is InputConnectionImpl)
        keyboard.tap('d'.code)
        assertEquals("d", keyboard.field.text.toString())
    }

    @Test
    fun theDisclaimerShowsOnceAndOnlyOnTheFirstPage() {
        openLink("shop.example/search")
        val webView = sheetWebView()
        val bridge = shadowOf(webView).getJavascriptInterface("JSBridge") as JsBridge
        // A second page was opened from the first: no disclaimer there.
        shadowOf(webView).setCanGoBack(true)
        bridge.beginInput()
        idle()
        assertNull(ime.overlay)
        bridge.onSubmit()
        idle()

        // Back on the first page it shows, and is then remembered as seen.
        shadowOf(webView).setCanGoBack(false)
        bridge.beginInput()
        idle()
        assertSame(webView.textViewSearchDisclaimer, ime.overlay)
        assertTrue(searchSettings().getBoolean("search_disclaimer", false))
        bridge.onSubmit()
        idle()
        assertNull(ime.overlay)

        // The next touch on an input of the first page: the keyboard types into it, no disclaimer.
        bridge.beginInput()
        idle()
        assertNull(ime.overlay)
        assertTrue(ime.currentInputConnection is InputConnectionImpl)
    }

    @Test
    @Config(qualifiers = "land")
    fun aLinkSheetTakesAnOpenSearchFieldsFocusUntilItIsDraggedClosed() {
        keyboard.tap(Key.CODE_EMOJI)
        idle()
        val emoji = ime.navigator.peek() as Emoji2Presenter
        val screen = emoji.emojiScreen().emojiScreenViewHandler
        assertSame(emoji.focusListener, screen.binding.search.onFocusChangeListener)
        val grid = screen.binding.vibes.adapter as EmojiAdapter
        waitFor { grid.currentList.isNotEmpty() }
        // The search's text callback (SearchPresenter.onSearchTextChanged through FunctionAdapter).
        val searchCallbacks = { ime.textTypeCallbacks.count { it is FunctionAdapter && it.boundReceiver === emoji } }
        assertEquals(1, searchCallbacks())
        // Searching: the search field has the keys, its back button shows.
        screen.binding.search.requestFocus()
        idle()
        assertEquals(View.VISIBLE, screen.binding.searchBackButton.visibility)

        // A link opens in the sheet: the emoji search field no longer reacts to focus, its back
        // button hides and its text callback is taken off.
        openLink("shop.example/offers")
        assertNull(screen.binding.search.onFocusChangeListener)
        assertEquals(View.GONE, screen.binding.searchBackButton.visibility)
        assertEquals(0, searchCallbacks())

        // The sheet dragged down by its bar closes (its presenter stops): the emoji screen's field
        // has its focus listener and its text callback (once) again, so what the keys type into the
        // field filters the grid.
        val sheet = this.sheet
        val start = SystemClock.uptimeMillis()
        for ((action, y, time) in listOf(Triple(MotionEvent.ACTION_DOWN, 5f, 0L), Triple(MotionEvent.ACTION_MOVE, 100f, 50L),
                Triple(MotionEvent.ACTION_MOVE, 300f, 100L), Triple(MotionEvent.ACTION_UP, 500f, 150L))) {
            sheet.dispatchTouchEvent(MotionEvent.obtain(start, start + time, action, 100f, y, 0))
        }
        idle()
        assertFalse(ime.viewsHandler.contentView is ExpandableNestedLayout)
        assertFalse(ime.lifecycleEventListeners.any { it is SearchBrowserPresenter })
        assertSame(emoji.focusListener, screen.binding.search.onFocusChangeListener)
        assertEquals(1, searchCallbacks())
        screen.binding.search.requestFocus()
        idle()
        keyboard.layout()
        for (key in "ba") keyboard.tap(key.code)
        waitFor { grid.currentList.size == 1 }
        assertEquals(listOf("\uD83C\uDF4C"), grid.currentList)
    }

    @Test
    fun inPortraitATapLeavesTheSheetOpenAndASlowDragOfItsBarMovesIt() {
        // On a phone the keyboard's window is taller than its keys: the sheet has room to open above them.
        (keyboard.inputView as androidx.constraintlayout.widget.ConstraintLayout).minHeight = 470
        keyboard.layout()
        WebLinkButtonAdapter().create(ime, ime, KeyboardToolbarButton("web_link", link = "shop.example/offers")).onClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val sheet = this.sheet
        val open = sheet.expandableViewHandler.position
        val start = SystemClock.uptimeMillis()
        val touch = { action: Int, y: Float, time: Long -> sheet.dispatchTouchEvent(MotionEvent.obtain(start, start + time, action, 100f, y, 0)) }

        // A quick tap on the bar is no fling: the sheet stays open at its height.
        touch(MotionEvent.ACTION_DOWN, 5f, 0L)
        touch(MotionEvent.ACTION_UP, 5f, 5L)
        idle()
        assertSame(sheet, ime.viewsHandler.contentView)
        assertEquals(open, sheet.expandableViewHandler.position)

        // A slow drag down: the sheet's height follows the finger from the first move on.
        touch(MotionEvent.ACTION_DOWN, 5f, 1000L)
        touch(MotionEvent.ACTION_MOVE, 20f, 1500L)
        touch(MotionEvent.ACTION_MOVE, 60f, 2000L)
        idle()
        assertEquals(open - 40, sheet.expandableViewHandler.position)
    }

    @Test
    fun toolbarBackGoesBackAPageAndClosesThePagesKeyboard() {
        openLink("shop.example/offers")
        val webView = sheetWebView()
        (shadowOf(webView).getJavascriptInterface("JSBridge") as JsBridge).beginInput()
        idle()
        assertTrue(ime.currentInputConnection is InputConnectionImpl)
        // A second page was opened from the first.
        shadowOf(webView).setCanGoBack(true)

        sheet.findViewById<View>(R.id.back_button)!!.performClick()

        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(ime.currentInputConnection is InputConnectionImpl)
    }

    @Test
    fun pageThatFailsShowsTheServerError() {
        openLink("shop.example/broken")
        val webView = sheetWebView()
        val client = shadowOf(webView).webViewClient
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://shop.example/broken")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = 500
            override fun getDescription(): CharSequence = "Internal Server Error"
        }

        client.onPageStarted(webView, "https://shop.example/broken", null)
        // The first page has nothing to go back to, and can still be loaded again.
        assertFalse(sheet.findViewById<View>(R.id.back_button)!!.isEnabled)
        assertTrue(sheet.findViewById<View>(R.id.reload_button)!!.isEnabled)
        client.onReceivedError(webView, request, error)
        client.onPageFinished(webView, "https://shop.example/broken")

        val message = sheet.findViewById<TextView>(R.id.browser_error_message)!!
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals(app.getString(R.string.something_went_wrong), message.text.toString())
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.no_connection_symbol)!!.visibility)
    }

    @Test
    fun pageViewsNameTheSiteOnlyForTheHomePagesSite() {
        val events = mutableListOf<AnalyticsEvent>()
        val tracker = SdkHolder.privateInstance.analytics() as AnalyticsTracker
        tracker.addListener(object : app.analytics2.AnalyticsTracker {
            override fun trackEvent(event: AnalyticsEvent) { events.add(event) }
            override fun setUserProperty(name: String, value: String) {}
            override fun trackError(throwable: Throwable) {}
        })
        val client = BrowserWebViewClient(BrowserTracker(tracker)) { "https://search.example/" }

        // The home page's host has no label to drop; a page on a subdomain of it is the same site,
        // another site of the same top-level domain is not.
        client.logPageShown("https://m.search.example/results?q=cats")
        client.logPageShown("https://elsewhere.example/page")

        val shown = events.filter { it.eventName == "web_page_shown" }.map { it.params["extra"] }
        assertEquals(listOf("https://m.search.example", "hidden"), shown)
        assertTrue(events.any { it.eventName == "entered_search" })
    }
}
