package app.chat

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.content.ClipboardManager
import android.os.Looper
import android.text.Selection
import android.text.Spannable
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import app.ime.NavigationStack
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLog
import preferences.LanguagePreferences
import start.StartKeyboard
import start.startKeyboardHost
import stubs.server.StubServer
import testing.waitFor
import db.SdkHolder
import jalbedor.text.chat.GarmeRiaAdapter

/**
 * In the running keyboard: the toolbar's AI button slides in the text tooltip; its translate
 * control opens the answer screen (ChatPresenter), which sends the field's text to the AI service
 * (the stand-in server); replace puts the answer in the field. The tooltip's requests count toward
 * the AI limits (AiRequestHandler.fetchChoiceJob records each); a pick in an answer's selection menu
 * is carried out by the text and, unlike the chat panel's, reported nowhere.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TooltipAnswerTest {
    private lateinit var keyboard: StartKeyboard
    private val field get() = keyboard.field
    private val ime get() = keyboard.ime

    @Before
    fun setUp() {
        startKeyboardHost()
        // The limiter's record of requests lives on in the SDK's context (one per test JVM): none here.
        tooltipPreferences().edit().remove("registered_network_requests").commit()
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    private fun startKeyboard(text: String) {
        keyboard = StartKeyboard { setText(text) }
    }

    /** The toolbar's AI button shows the tooltip toolbar; its translate control opens the answer screen. */
    private fun translateFromTheToolbar() {
        val toolbar = ime.inputView!!.findViewById<View>(R.id.toolbar)!!
        findStrip(toolbar)!!.tooltipStrip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tooltip = toolbar.findViewById<GarmeRiaTooltipToolbarView>(R.id.jalbedor_text_tooltip_toolbar)!!
        assertEquals(View.VISIBLE, tooltip.visibility)
        tooltip.findViewById<View>(R.id.third_label)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun findStrip(view: View) = keyboard.findAll<SuggestionStripView>(view).firstOrNull()

    /** The tooltip's preferences as the keyboard reads them (the SDK's context: one per test JVM). */
    private fun tooltipPreferences() = LanguagePreferences(SdkHolder.privateInstance.context).sharedPreferences

    private fun rows(): List<View> {
        val list = ime.inputView!!.rootView.findViewById<GarmeRiaChatView>(R.id.list)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text() = findViewById<TextView>(R.id.text)!!.text.toString()

    @Test
    fun translationAnswerReplacesTheFieldText() {
        startKeyboard("helo wrld")
        tooltipPreferences().edit()
            .putString("target_translate_language", "German").commit()
        translateFromTheToolbar()

        waitFor { rows().any { it.findViewById<TextView>(R.id.text)?.text?.startsWith("Stand-in") == true } }
        val answer = rows().first { it.findViewById<TextView>(R.id.text)?.text?.startsWith("Stand-in") == true }
        assertEquals("Stand-in translate (GERMAN): helo wrld", answer.text())
        // A good answer shows no error line.
        assertEquals(View.GONE, ime.inputView!!.rootView.findViewById<View>(R.id.error_text)!!.visibility)

        answer.findViewById<View>(R.id.action_paste)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Stand-in translate (GERMAN): helo wrld", field.text.toString())
        assertTrue((ime.navigator as NavigationStack).stack.isEmpty())

        // The keyboard service's end takes the tooltip's network callback away.
        val tooltip = ime.inputView!!.findViewById<GarmeRiaTooltipToolbarView>(R.id.jalbedor_text_tooltip_toolbar)!!
        val callbacks = { shadowOf(tooltip.viewModel.context.getSystemService(ConnectivityManager::class.java)).networkCallbacks }
        assertTrue(tooltip.viewModel.networkCallback in callbacks())
        ime.onDestroy()
        assertTrue(tooltip.viewModel.networkCallback !in callbacks())
    }

    @Test
    fun aFailedAnswerShowsTheErrorLine() {
        startKeyboard("helo wrld")
        tooltipPreferences().edit().putString("target_translate_language", "German").commit()
        // The AI service does not answer.
        StubServer.stop()
        translateFromTheToolbar()
        val error = ime.inputView!!.rootView.findViewById<TextView>(R.id.error_text)!!
        waitFor { error.visibility == View.VISIBLE }
        assertEquals("Something went wrong", error.text.toString())
        // The list takes the state's entries after its diff, which may come after the error line.
        waitFor { entries().size == 1 }
        assertEquals(1, entries().size)
    }

    /** The answer screen's entries: the action's row, then the answer (or the pending one). */
    private fun entries(): List<ChatEntry> {
        rows()
        return (ime.inputView!!.rootView.findViewById<GarmeRiaChatView>(R.id.list)!!.adapter as GarmeRiaAdapter).currentList
    }

    private fun answerEntry() = entries().singleOrNull { it is MessageEntry && it.index > 0 && !it.isLoading }

    private fun retry() {
        rows().single { it.findViewById<View>(R.id.action_retry)?.visibility == View.VISIBLE }
            .findViewById<View>(R.id.action_retry)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theEleventhTooltipRequestInAMinuteIsRefused() {
        startKeyboard("helo wrld")
        tooltipPreferences().edit().putString("target_translate_language", "German").commit()
        translateFromTheToolbar()
        var last: ChatEntry? = null
        for (request in 1..10) {
            if (request > 1) {
                Thread.sleep(1100) // the limiter allows 2 requests a second
                retry()
            }
            waitFor { answerEntry().let { it != null && it != last } }
            last = answerEntry()
        }
        Thread.sleep(1100)
        retry()
        // Refused before it goes out: only the action's row stays (its retry offers it again).
        waitFor { entries().size == 1 }
        val logs = ShadowLog.getLogsForTag("TooltipAnalytics").map { it.msg }
        assertEquals(10, logs.count { it.startsWith("impression translate") })
        assertTrue(logs.any { it.startsWith("openai_error extra=Limit exceeded: 10 req/m") })
    }

    @Test
    fun aPickInAnAnswersSelectionMenuActsOnItsTextUnreported() {
        startKeyboard("helo wrld")
        tooltipPreferences().edit().putString("target_translate_language", "German").commit()
        translateFromTheToolbar()
        waitFor { rows().any { it.findViewById<TextView>(R.id.text)?.text?.startsWith("Stand-in") == true } }
        val answer = rows().first { it.findViewById<TextView>(R.id.text)?.text?.startsWith("Stand-in") == true }
            .findViewById<TextView>(R.id.text)!!
        answer.requestFocus()
        Selection.setSelection(answer.text as Spannable, 0, 8)
        // The chat's selection events go to the app's analytics (the AI text graph's app.di2.ServiceFactory 18).
        val tracked = mutableListOf<String>()
        (SdkHolder.privateInstance!!.analytics() as app.core.AnalyticsTracker).addListener(object : app.analytics2.AnalyticsTracker {
            override fun trackEvent(event: app.analytics2.AnalyticsEvent) {
                tracked += event.eventName
            }
            override fun setUserProperty(name: String, value: String) {}
            override fun trackError(error: Throwable) {}
        })

        // As the selection toolbar does: the row's menu first, then the text.
        for (item in listOf(android.R.id.selectAll, android.R.id.copy)) {
            answer.customSelectionActionModeCallback.onActionItemClicked(null, RoboMenuItem(item))
            answer.onTextContextMenuItem(item)
        }
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        assertEquals("Stand-in translate (GERMAN): helo wrld", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(tracked.none { it == "openai_text_selector" })
    }

    @Test
    fun translationAsksForTheTargetLanguageFirst() {
        startKeyboard("helo wrld")
        tooltipPreferences().edit().remove("target_translate_language").commit()
        translateFromTheToolbar()
        waitFor { rows().size == 2 }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()

        // The picker and the pending answer: nothing went to the AI service yet.
        val picker = rows()[0].findViewById<ExpandableListView>(R.id.language_list)!!
        assertTrue(picker.isGroupExpanded(0))
        assertTrue(rows().none { it.findViewById<TextView>(R.id.text)?.text?.startsWith("Stand-in") == true })

        val languages = picker.expandableListAdapter
        val german = (1 until languages.getChildrenCount(0)).map { languages.getChildView(0, it, false, null, picker) }
            .first { it.findViewById<TextView>(R.id.text)?.text == "German" }
        german.performClick()
        waitFor { rows().any { it.findViewById<TextView>(R.id.text)?.text?.startsWith("Stand-in") == true } }

        assertEquals("German", tooltipPreferences().getString("target_translate_language", null))
        assertTrue(rows().any { it.findViewById<TextView>(R.id.text)?.text?.toString() == "Stand-in translate (GERMAN): helo wrld" })
        assertTrue(!picker.isGroupExpanded(0))
    }

    @Test
    fun offlineTheTooltipShowsItsNoConnectionNotice() {
        startKeyboard("helo wrld")
        val connectivity = ime.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val toolbar = ime.inputView!!.findViewById<View>(R.id.toolbar)!!
        findStrip(toolbar)!!.tooltipStrip.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val tooltip = toolbar.findViewById<GarmeRiaTooltipToolbarView>(R.id.jalbedor_text_tooltip_toolbar)!!
        assertEquals(View.VISIBLE, tooltip.findViewById<View>(R.id.no_connection_message)!!.visibility)
        assertEquals(View.GONE, tooltip.findViewById<View>(R.id.third_label)!!.visibility)
        assertEquals(View.VISIBLE, tooltip.findViewById<View>(R.id.close_button)!!.visibility)
    }
}
