package com.qualeren.sdk.search

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.MochaApp
import app.ime.ViewsController
import com.qualeren.sdk.Brand
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.Search
import com.qualeren.sdk.search.internal.SearchResultSnapshot
import com.qualeren.sdk.search.internal.impressions.ImpressionType
import com.qualeren.sdk.search.internal.recents.RecentSearchStorageImpl
import com.qualeren.sdk.search.internal.viewholder.QuickLinksTitleViewHolder
import com.qualeren.sdk.sync.BrandSyncHandler
import com.qualeren.sdk.sync.MiviLorDao
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import java.time.Duration
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowPopupMenu
import start.StartKeyboard
import start.startSdkHost
import stubs.server.StubServer
import testing.waitFor

/**
 * The search widget view above the started keyboard, placed as the SDK's host places it: made with
 * the keyboard's editor, shown over the input view, and the host searches what is typed in the
 * keyboard's field. Typing a
 * synced brand's name on the keys shows the brand in the widget's list, counts its impression and a tap opens it;
 * recent searches and the synced quick links (after their title) show while nothing is typed; the cogwheel menu turns search off (the
 * private-search panel takes its place) and clears the history, after which it no longer offers to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchWidgetViewTest {
    private val background = Executors.newSingleThreadExecutor()
    private lateinit var keyboard: StartKeyboard
    private val field get() = keyboard.field
    private val ime get() = keyboard.ime

    @Before
    fun setUp() {
        startSdkHost()
        background.submit { BrandSyncHandler(false) { false }.build() }.get()
        // The quick-links sync (MiviLorDao kind 1), then the app's load of them.
        background.submit { MiviLorDao({ false }, 1).build() }.get()
        MochaSdk.QuickLinks.getQuickLinks()
        waitFor { MochaSdk.QuickLinks.quickLinksLiveData.value.orEmpty().size == 2 }
    }

    @After
    fun tearDown() {
        background.shutdownNow()
        StubServer.stop()
    }

    private fun layOut() {
        val content = ime.inputView!!
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        content.layout(0, 0, content.measuredWidth, content.measuredHeight)
    }

    private fun type(text: String) {
        // The keyboard's start observes the field's text on a background subscription.
        waitFor { ime.textUpdatedSubject.hasObservers() }
        for (c in text) {
            val before = field.selectionEnd
            keyboard.tap(c.code)
            // The selection update Android sends the keyboard after the field changed.
            ime.onUpdateSelection(before, before, field.selectionStart, field.selectionEnd, -1, -1)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun shownTexts(list: RecyclerView): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.label)?.text?.toString() }

    @Test
    fun typingABrandOnTheKeyboardShowsItInTheWidget() {
        val storage = RecentSearchStorageImpl(MochaApp.framework.moshi, MochaApp.framework.preferences, Dispatchers.IO)
        runBlocking { storage.clear(); storage.add("cheap flights") }
        MochaApp.framework.preferences.personalisedSearchPreference.set(false)
        // The device is online.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        keyboard = StartKeyboard {}

        // The host: the widget gets the keyboard's editor, sits above the toolbar and is given the
        // space there; each text update is searched.
        val widget = MochaSearchWidget(ime, ime.editor)
        widget.id = View.generateViewId()
        ime.editor.addTextTypeCallback { text: CharSequence -> MochaSdk.Search.search(Search(text.toString()).brands().editorInfo(ime.editor.editorInfo)) }
        (ime.viewsHandler as ViewsController).showOverlay(widget, true)
        widget.layoutParams.height = 900
        layOut()
        shadowOf(Looper.getMainLooper()).idle()

        // Nothing typed: the recent searches show.
        MochaSdk.Search.search(Search("").brands().editorInfo(ime.editor.editorInfo))
        val recents = widget.binding.recentSearches.list
        waitFor { layOut(); shownTexts(recents) == listOf("cheap flights") }
        assertEquals(listOf("cheap flights"), shownTexts(recents))
        // ... and, online, the synced quick links in the row below.
        val quickLinks = widget.binding.mochaQuickLinksHorizontalList
        waitFor { layOut(); shownTexts(quickLinks).size == 2 }
        assertEquals(setOf("Travel deals", "Order pizza"), shownTexts(quickLinks).toSet())
        assertTrue(quickLinks.isShown)
        // The row begins with its title.
        val titleRow = quickLinks.findViewHolderForAdapterPosition(0) as QuickLinksTitleViewHolder
        assertEquals("Quick links", titleRow.binding.title.text.toString())
        // What the app's analytics hear: the SDK's analytic events come to them as the app's own
        // events (app.ime.AnalyticsEventForwarder, registered at the app's start). A tapped quick
        // link is a click named by its title at the quick links, its link as the value.
        val tracked = mutableListOf<String>()
        val appAnalytics = db.SdkHolder.privateInstance.analytics() as app.core.AnalyticsTracker
        appAnalytics.addListener(object : app.analytics2.AnalyticsTracker {
            override fun trackEvent(event: app.analytics2.AnalyticsEvent) { tracked += event.eventName + event.params }
            override fun setUserProperty(name: String, value: String) = Unit
            override fun trackError(throwable: Throwable) = Unit
        })
        val travelDeals = MochaSdk.QuickLinks.quickLinksLiveData.value.orEmpty().single { it.title == "Travel deals" }
        (0 until quickLinks.childCount).map { quickLinks.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.label)?.text?.toString() == "Travel deals" }.performClick()
        waitFor { tracked.any { it.startsWith("Travel deals") } }
        assertEquals(listOf("Travel deals{screen_name=quicklinks, screen_type=ql, value=${travelDeals.link.url}, index=-1}"),
            tracked.filter { it.startsWith("Travel deals") })

        type("travelnest")
        val list = widget.binding.mochaRecyclerView
        waitFor { layOut(); shownTexts(list) == listOf("travelnest", "TravelNest") }
        assertEquals("travelnest", field.text.toString())
        // The typed text leads as a suggestion; the brand follows the suggestions.
        assertEquals(listOf("travelnest", "TravelNest"), shownTexts(list))
        assertTrue(widget.binding.mochaRecyclerView.isShown)
        assertEquals(View.GONE, widget.binding.recentSearches.root.visibility)
        // The shown brand counts as an impression.
        val results = widget.controller.uiState.value.searchListResults
        val brandRow = results.indexOfFirst { (it as? SearchResultSnapshot)?.result is Brand }
        val shown = (results[brandRow] as SearchResultSnapshot).result
        assertTrue(shown.hashCode() in widget.searchImpressions.hashesByType[ImpressionType.BRAND].orEmpty())
        // A tap on the brand's row (BrandViewHolder) opens it through the brand navigator, which
        // counts the click at the row's position on the analytics stream.
        val events = mutableListOf<AnalyticEvent>()
        MochaSdk.Analytics.analyticEventLiveData().observeForever { events.add(it) }
        list.getChildAt(brandRow).performClick()
        waitFor { events.any { it is AnalyticEvent.BrandClickEvent } }
        assertEquals(AnalyticEvent.BrandClickEvent(shown as Brand, brandRow), events.filterIsInstance<AnalyticEvent.BrandClickEvent>().single())
        // ... and the app's analytics a click on the suggestion box's brand row, at its position.
        assertEquals(listOf("brandSuggestion{screen_name=suggestion_box, screen_type=bs, value=${shown.link.url}, index=$brandRow}"),
            tracked.filter { it.startsWith("brandSuggestion") })

        // The cogwheel opens its menu (app/background/SwitchLambda case 13), offering "clear
        // history" as there are recent searches. Its "search off": the widget folds away and its
        // private-search panel takes the results' place.
        widget.binding.mochaSettingsCogwheel.performClick()
        waitFor { ShadowPopupMenu.getLatestPopupMenu()?.let { shadowOf(it).isShowing } == true }
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        assertTrue(menu.menu.findItem(R.id.action_clear_all).isVisible)
        val onItem = shadowOf(menu).onMenuItemClickListener
        assertTrue(onItem.onMenuItemClick(menu.menu.findItem(R.id.action_search_off)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, widget.binding.privateSearch.visibility)
        assertEquals(View.GONE, widget.binding.mainContent.visibility)
        // Its "turn on" brings the results back.
        widget.binding.privateSearch.binding.privateSearchInfoTurnOnButton.performClick()
        assertEquals(View.VISIBLE, widget.binding.mainContent.visibility)
        // Each switch reaches the app's analytics (through the settings router the analytics SDK
        // observes) as a personalised-search click with its state.
        waitFor { tracked.count { it.startsWith("personalised_search{") } == 2 }
        assertEquals(listOf("personalised_search{screen_name=suggestion_box, value=OFF}", "personalised_search{screen_name=suggestion_box, value=ON}"),
            tracked.filter { it.startsWith("personalised_search{") })

        // "Clear history" empties the recent searches.
        onItem.onMenuItemClick(menu.menu.findItem(R.id.action_clear_all))
        waitFor { runBlocking { storage.getRecentSearches() }.isEmpty() }
        assertEquals(emptyList<String>(), runBlocking { storage.getRecentSearches() })
        // With no history left, the menu opened again no longer offers to clear it.
        widget.binding.mochaSettingsCogwheel.performClick()
        waitFor { ShadowPopupMenu.getLatestPopupMenu().let { it !== menu && shadowOf(it).isShowing } }
        assertFalse(ShadowPopupMenu.getLatestPopupMenu().menu.findItem(R.id.action_clear_all).isVisible)
    }
}
