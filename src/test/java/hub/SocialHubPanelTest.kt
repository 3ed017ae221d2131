package hub

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.work.testing.WorkManagerTestInitHelper
import app.di.ServiceFactory
import app.keyboard.callbacks.ImageState
import com.jalbedor.browser.presentation.screen.BrowserWebView
import app.homefeed.binding.MiviLorInfoBinding
import app.homefeed.binding.NewsItemBinding
import com.qualeren.keyboard.miviLor.internal.data.MiviLorDatabase
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.qualeren.keyboard.utils.PlaceholderImageView
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import db.SdkHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import modules.AppModule
import mivilor.cache.CachePreferences
import mivilor.cache.ItemEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.StartKeyboard
import stubs.server.StubServer
import testing.setOnline
import testing.waitFor
import ub.AppInitializer

/**
 * In the keyboard: the config's social hub button (MiviLorButtonAdapter, by class name) opens the
 * hub's panel, whose row shows placeholder cards while loading, then the info card and the stand-in
 * server's feed (newest first), cached in mivilor.db until the expiry the response's Cache-Control
 * gives; a card shows its item's image, a tap on a video plays it in the YouTube player and a tap on
 * another card opens its link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocialHubPanelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val feed = listOf("Top 5 keyboard themes", "Winter theme gallery", "New stickers this week",
        "Keyboard tips: swipe to type faster")

    @Before
    fun setUp() {
        StubServer.start(8910)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        // The hub's client lets requests through only while the device is online (SdkComponent).
        setOnline(true)
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun theHubButtonOpensThePanelWithTheServersFeed() {
        val keyboard = StartKeyboard()
        expireCache(keyboard)
        open(keyboard)
        // Until the feed is in (nothing posted has run yet), the row shows placeholder cards.
        val list = (keyboard.ime.navigator.peek() as SocialHubPanel).content!!.list
        layOutWithoutRunningPosted(keyboard)
        assertTrue(list.childCount > 0 && (0 until list.childCount).all { list.getChildAt(it) is PlaceholderImageView })
        waitFor { texts(keyboard).containsAll(feed) }
        assertEquals(listOf(context.getString(R.string.mocha_social_hub_info_item_description)) + feed, texts(keyboard))
    }

    @Test
    fun theCacheAnswersUntilItsExpiryThenTheServerAgain() {
        val keyboard = StartKeyboard()
        val hubContext = expireCache(keyboard)
        val preferences = CachePreferences(hubContext)
        val before = System.currentTimeMillis()
        open(keyboard)
        waitFor { texts(keyboard).containsAll(feed) }
        // The server's "public, max-age=600" sets the expiry 600 s ahead.
        val expiry = preferences.cacheExpiryTime
        assertTrue(expiry >= before + 600_000 && expiry <= System.currentTimeMillis() + 600_000)

        // Before expiry the panel shows what the cache holds, without asking the server.
        // mivilor.db as the hub's graph builds it (app.di.ServiceFactory kind 0).
        val dao = (ServiceFactory(AppModule(), { hubContext }, 0).get() as MiviLorDatabase).getMiviLorDao()
        runBlocking(Dispatchers.IO) {
            dao.deleteAll()
            dao.insertAll(listOf(ItemEntity(0, "text", "2026-12-15T00:00:00Z", "Only in the cache", null,
                "https://social.example/posts/9", null, null, null)))
        }
        open(keyboard)
        waitFor { "Only in the cache" in texts(keyboard) }
        assertEquals(listOf("Only in the cache"), texts(keyboard).drop(1))

        // Once expired, the server's feed replaces the cache.
        preferences.cacheExpiryTime = System.currentTimeMillis() - 1
        open(keyboard)
        waitFor { texts(keyboard).containsAll(feed) }
        assertEquals(feed, texts(keyboard).drop(1))
    }

    @Test
    fun aTapOnAVideoPlaysItInTheYouTubePlayer() {
        val keyboard = StartKeyboard()
        open(keyboard)
        waitFor { texts(keyboard).containsAll(feed) }
        rows(keyboard).filterIsInstance<NewsItemBinding>().single { it.title.text == "Top 5 keyboard themes" }.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val panel = keyboard.ime.navigator.peek() as SocialHubPanel
        assertEquals("hub0001", panel.player!!.currentVideo!!.youtubeVideoId)
        val playerView = descendants(keyboard.inputView).filterIsInstance<YouTubePlayerView>().single()
        assertEquals("javascript:playVideo()", shadowOf(playerView.legacyTubePlayerView.youTubePlayer.webView).lastLoadedUrl)
    }

    @Test
    fun anImagePostShowsItsImageAndATapOpensItsLink() {
        val keyboard = StartKeyboard()
        expireCache(keyboard)
        open(keyboard)
        waitFor { texts(keyboard).containsAll(feed) }
        val card = card(keyboard, "Winter theme gallery")
        // The image comes from the stand-in server's /img/.
        waitFor { card.placeholderImage.state == ImageState.IMAGE }
        assertEquals(ImageState.IMAGE, card.placeholderImage.state)

        // On a device with a WebView the link opens in the keyboard's browser sheet. The app's
        // component (and so the link navigator) keeps the context it started with.
        val contexts = listOf(context, SdkHolder.privateInstance.context as Application)
        val webView = contexts.map { it.packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW) }
        contexts.forEach { shadowOf(it.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true) }
        try {
            card.root.performClick()
            keyboard.layout()
            assertEquals(listOf("https://social.example/posts/2"), keyboard.findAll<BrowserWebView>().map { shadowOf(it).lastLoadedUrl })
        } finally {
            contexts.zip(webView).forEach { (it, had) -> shadowOf(it.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, had) }
        }
    }

    @Test
    fun thePanelTakesTheKeyboardsPlace() {
        val keyboard = StartKeyboard()
        open(keyboard)
        keyboard.layout()
        val panel = (keyboard.ime.navigator.peek() as SocialHubPanel).content!!.root
        // The keys are hidden under the panel, which fills the keyboard's bounds and no more.
        assertEquals(View.INVISIBLE, keyboard.keyboardView.visibility)
        assertEquals(listOf(keyboard.keyboardView.top, keyboard.keyboardView.bottom), listOf(panel.top, panel.bottom))
    }

    @Test
    fun offlineTheHubAsksNoServerAndShowsTheErrorBar() {
        val keyboard = StartKeyboard()
        val preferences = CachePreferences(expireCache(keyboard))
        setOnline(false)
        open(keyboard)
        val content = (keyboard.ime.navigator.peek() as SocialHubPanel).content!!
        waitFor { content.error.visibility == View.VISIBLE }
        assertEquals(context.getString(R.string.mocha_social_hub_error), content.errorText.text.toString())
        // Nothing was fetched, so nothing was cached: the cache stays expired.
        assertEquals(0L, preferences.cacheExpiryTime)
    }

    /**
     * The SDK, which hands the adapter its context, lives once per test JVM: the button's context
     * holds the cache. It is made to start expired, so the next open asks the server.
     */
    private fun expireCache(keyboard: StartKeyboard): Context {
        val hubContext = keyboard.ime.toolbarButtons.filterIsInstance<SocialHubToolbarButton>().single().context
        CachePreferences(hubContext).cacheExpiryTime = 0
        return hubContext
    }

    private fun open(keyboard: StartKeyboard) {
        keyboard.toolbarButtonView<SocialHubToolbarButton>().performClick()
    }

    /** The cards' texts in the row's order (the info card's description, then each item's title), scrolled through. */
    private fun texts(keyboard: StartKeyboard): List<String> {
        val list = (keyboard.ime.navigator.peek() as? SocialHubPanel)?.content?.list ?: return emptyList()
        val adapter = list.adapter as? SocialHubFeedAdapter ?: return emptyList()
        val texts = sortedMapOf<Int, String>()
        for (position in 0 until adapter.itemCount) {
            list.scrollToPosition(position)
            keyboard.layout()
            for (child in (0 until list.childCount).map { list.getChildAt(it) }) {
                val text = when (val binding = DataBindingUtil.getBinding<ViewDataBinding>(child)) {
                    is MiviLorInfoBinding -> binding.description.text
                    is NewsItemBinding -> binding.title.text
                    else -> continue
                }
                texts[list.getChildAdapterPosition(child)] = text.toString()
            }
        }
        return texts.values.toList()
    }

    /** The bindings of the row's cards on screen, scrolled back to its start. */
    private fun rows(keyboard: StartKeyboard): List<ViewDataBinding> {
        val list = (keyboard.ime.navigator.peek() as SocialHubPanel).content!!.list
        list.scrollToPosition(0)
        keyboard.layout()
        return (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) }
    }

    /** The card of the item with this title, scrolled to. */
    private fun card(keyboard: StartKeyboard, title: String): NewsItemBinding {
        val list = (keyboard.ime.navigator.peek() as SocialHubPanel).content!!.list
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            keyboard.layout()
            (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? NewsItemBinding }
                .firstOrNull { it.title.text == title }?.let { return it }
        }
        throw AssertionError("no card $title")
    }

    /** Lays the input view out as StartKeyboard.layout does, but runs nothing that is posted. */
    private fun layOutWithoutRunningPosted(keyboard: StartKeyboard) {
        keyboard.inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        keyboard.inputView.layout(0, 0, keyboard.inputView.measuredWidth, keyboard.inputView.measuredHeight)
    }

    private fun descendants(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it)) } else emptyList()
}
