package browser

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.testing.WorkManagerTestInitHelper
import app.analytics2.AnalyticsEvent
import app.core.AnalyticsTracker
import app.ime.AppModule
import app.ime.Editor
import app.ime.KeysHandler
import app.ime.LifecycleListener
import app.ime.LifecycleOwner
import app.ime.Navigator
import app.ime.ToggleListener
import app.ime.ToolbarController
import app.ime.ViewsHandler
import app.keyboard.callbacks.LinkNavigator
import cf.VibeButtons
import com.jalbedor.browser.presentation.screen.BrowserToolbarView
import com.jalbedor.browser.presentation.screen.BrowserWebView
import com.jalbedor.browser.presentation.screen.ExpandableNestedLayout
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.qualeren.keyboard.webLinkButton.WebLinkButtonAdapter
import com.jalbedor.browser.BrowserButtonAdapter
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.internal.framework.database.BrowserBinding
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import db.SdkHolder
import injection.BrowserHolder
import metrics.BrowserTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWebView
import ub.AppInitializer
import weblink.WebLinkAction

/**
 * J23: the in-keyboard browser. A web-link toolbar button opens its link in the browser sheet (the
 * page is requested in the sheet's web view), keys typed after the page reports a touched input
 * reach the page's input through the JS bridge and the input connection, a failing page shows its
 * error, and page views name the site only when it is the home page's site. The keyboard's parts
 * (views, editor) stand in for the keyboard service's, which is not in the build yet: the views
 * put the sheet in an activity, the editor records which view it types into.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [InKeyboardBrowserTest.LoadedPage::class])
class InKeyboardBrowserTest {
    /** Robolectric's web view never finishes loading; pages here report they are fully loaded. */
    @Implements(WebView::class)
    class LoadedPage : ShadowWebView() {
        @Implementation
        protected fun getProgress(): Int = 100
    }

    private lateinit var app: Application
    private lateinit var host: FrameLayout
    private lateinit var keyboard: AppModule
    private lateinit var started: Application
    private val editor = PageEditor()
    private val views = object : ViewsHandler {
        var content: View? = null
        override fun getContentView(): View? = content
        override fun setContentView(view: View) {
            content = view
            host.addView(view)
        }
        override fun clearContentView() {
            host.removeView(content)
            content = null
        }
        override fun getCollapsedHeight() = 300
        override fun getCurrentHeight() = 300
        override fun setHeight(height: Int, adjustInsets: Boolean) {}
        override fun updateSettledState() {}
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        AppInitializer.initialize(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        host = FrameLayout(activity)
        activity.setContentView(host)
        keyboard = object : AppModule {
            override val editor: Editor get() = this@InKeyboardBrowserTest.editor
            override val lifecycleOwner: LifecycleOwner = object : LifecycleOwner {
                override fun addLifecycleListener(listener: LifecycleListener) {}
                override fun removeLifecycleListener(listener: LifecycleListener) {}
            }
            // The keyboard's screen stack: a pushed screen is shown at once.
            override val navigator: Navigator = object : Navigator {
                var top: ToolbarController? = null
                override fun peek() = top
                override fun push(controller: ToolbarController) {
                    top = controller
                    controller.dismiss()
                }
                override fun clear() {
                    top?.reset()
                    top = null
                }
                override fun addListener(listener: ToggleListener) {}
                override fun removeListener(listener: ToggleListener) {}
            }
            override val viewsHandler: ViewsHandler get() = views
            override val keysHandler: KeysHandler = object : KeysHandler {}
            override val vibeButtons: VibeButtons get() = throw UnsupportedOperationException()
        }
        // What the keyboard service does when it starts.
        BrowserHolder.browserComponent = BrowserBinding(SdkHolder.privateInstance, keyboard)
        // The app's component (and so the link navigator) keeps the context it started with.
        started = SdkHolder.privateInstance.context as Application
        shadowOf(started.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )
    }

    private fun openLink(link: String): WebLinkAction {
        val button = WebLinkButtonAdapter().create(app, keyboard, KeyboardToolbarButton("web_link", link = link)) as WebLinkAction
        button.onClick()
        return button
    }

    private fun sheetWebView(): BrowserWebView {
        val sheet = views.content as ExpandableNestedLayout
        return sheet.findViewById(R.id.browser_web_view)!!
    }

    @Test
    fun webLinkButtonOpensItsLinkInTheBrowserSheet() {
        openLink("shop.example/offers")

        // A link without a scheme gets https, and the page is requested in the sheet's web view.
        assertEquals("https://shop.example/offers", shadowOf(sheetWebView()).lastLoadedUrl)
        assertEquals("https://shop.example/offers", (views.content!!.findViewById<BrowserToolbarView>(R.id.browser_toolbar)!!).homepageOverride)
        assertNull(shadowOf(started).nextStartedActivity)
    }

    @Test
    fun browserButtonOpensTheHomePageAndItsScreenClosesAgain() {
        val button = BrowserButtonAdapter().create(app, keyboard, KeyboardToolbarButton("embeddedBrowser"))!!
        button.onClick()

        val home = MochaSdk.Config.ikbSearchUrlFormat ?: "https://www.google.com/"
        assertEquals(home, shadowOf(sheetWebView()).lastLoadedUrl)
        assertTrue(button.active)

        keyboard.navigator.clear()
        assertNull(views.content)
        assertTrue(!button.active)
    }

    @Test
    fun googleLinksOpenOutsideTheKeyboard() {
        // A navigator on this test's application, whose started activities Robolectric records.
        val button = WebLinkAction(LinkNavigator(app)).also { it.url = "https://www.google.com/search?q=cats" }
        button.onClick()

        assertNull(views.content)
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

        // The page's touch script reports a touched input: the keyboard now types into the page.
        bridge.beginInput()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(webView, editor.target)

        val connection = editor.target!!.onCreateInputConnection(EditorInfo())
        connection.commitText("cats", 1)
        assertEquals("onTextAdded(\"cats\");", shadowOf(webView).lastEvaluatedJavascript)
        connection.deleteSurroundingText(1, 0)
        assertEquals("onBackspaceClicked()", shadowOf(webView).lastEvaluatedJavascript)
        connection.performEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("onEnterClicked();", shadowOf(webView).lastEvaluatedJavascript)

        // The page submitted its form: the keyboard goes back to the field it was in.
        bridge.onSubmit()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(editor.target)
    }

    @Test
    fun toolbarBackGoesBackAPageAndClosesThePagesKeyboard() {
        openLink("shop.example/offers")
        val webView = sheetWebView()
        (shadowOf(webView).getJavascriptInterface("JSBridge") as JsBridge).beginInput()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(webView, editor.target)
        // A second page was opened from the first.
        shadowOf(webView).setCanGoBack(true)

        views.content!!.findViewById<View>(R.id.back_button)!!.performClick()

        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertNull(editor.target)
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
        client.onReceivedError(webView, request, error)
        client.onPageFinished(webView, "https://shop.example/broken")

        val message = views.content!!.findViewById<TextView>(R.id.browser_error_message)!!
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals(app.getString(R.string.something_went_wrong), message.text.toString())
        assertEquals(View.VISIBLE, views.content!!.findViewById<View>(R.id.no_connection_symbol)!!.visibility)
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
        val client = BrowserWebViewClient(BrowserTracker(tracker)) { "https://www.search.example/" }

        client.logPageShown("https://m.search.example/results?q=cats")
        client.logPageShown("https://www.elsewhere.example/page")

        val shown = events.filter { it.eventName == "web_page_shown" }.map { it.params["extra"] }
        assertEquals(listOf("https://m.search.example", "hidden"), shown)
        assertTrue(events.any { it.eventName == "entered_search" })
    }

    /** The keyboard's editor as the browser uses it: which view the keyboard types into. */
    class PageEditor : Editor {
        var target: View? = null
        override fun replaceInputConnection(view: View) { target = view }
        override fun restoreInputConnection() { target = null }
        override fun getEditorInfo(): EditorInfo = EditorInfo()
        override fun getCurrentText(): CharSequence = ""
        override fun getClipboardText(): String? = null
        override fun commitText(text: String) {}
        override fun commitContent(uri: Uri, mimeType: String, linkUri: Uri?) {}
        override fun setKeyActive(code: Int, active: Boolean) {}
        override fun addTextTypeCallback(callback: Function1<Any?, Any?>) {}
        override fun removeTextTypeCallback(callback: Function1<Any?, Any?>) {}
        override fun getClipboardListeners(): MutableList<Function1<Any?, Any?>> = mutableListOf()
        override fun isTyping() = false
        override fun setTyping(typing: Boolean) {}
    }
}
