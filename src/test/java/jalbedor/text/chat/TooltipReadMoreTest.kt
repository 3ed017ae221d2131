package jalbedor.text.chat

import android.app.Application
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import db.SdkHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.LanguagePreferences
import start.StartKeyboard
import start.startKeyboardHost
import stubs.server.StubServer
import testing.waitFor

/**
 * A long answer in the keyboard's text tooltip shows its start and a "Read more" link; a tap on
 * the link shows the answer whole and scrolls the answer list to its end. A short answer shows whole.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TooltipReadMoreTest {
    private lateinit var keyboard: StartKeyboard

    @Before
    fun setUp() {
        startKeyboardHost()
        // The limiter's record of requests lives on in the SDK's context (one per test JVM): none here.
        LanguagePreferences(SdkHolder.privateInstance.context).sharedPreferences.edit().remove("registered_network_requests").commit()
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    private fun list() = keyboard.ime.inputView!!.rootView.findViewById<GarmeRiaChatView>(R.id.list)!!

    private fun answers(): List<TextView> {
        val list = list()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.text) }
            .filter { it.text.startsWith("Stand-in") }
    }

    /** Starts the keyboard on [text] and asks the tooltip (from the toolbar's AI button) for its German translation. */
    private fun translate(text: String): TextView {
        keyboard = StartKeyboard { setText(text) }
        LanguagePreferences(SdkHolder.privateInstance.context).sharedPreferences.edit()
            .putString("target_translate_language", "German").commit()
        val toolbar = keyboard.ime.inputView!!.findViewById<View>(R.id.toolbar)!!
        keyboard.findAll<SuggestionStripView>(toolbar).first().tooltipStrip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        toolbar.findViewById<GarmeRiaTooltipToolbarView>(R.id.jalbedor_text_tooltip_toolbar)!!.findViewById<View>(R.id.third_label)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { answers().isNotEmpty() }
        return answers().single()
    }

    @Test
    fun aLongAnswerShowsWholeThroughItsReadMoreLink() {
        val words = (1..40).joinToString(" ") { "word$it" }
        val answer = translate(words)
        val whole = "Stand-in translate (GERMAN): $words"
        val shown = answer.text as Spanned
        assertTrue(shown.toString().endsWith("\u2026 Read more"))
        // The start is cut at a word, within the preview's length.
        val start = shown.toString().removeSuffix("\u2026 Read more")
        assertTrue(start.length <= GarmeRiaAdapter.PREVIEW_LENGTH && whole.startsWith("$start "))
        val link = shown.getSpans(0, shown.length, ClickableTextSpan::class.java).single()
        assertEquals("Read more", shown.subSequence(shown.getSpanStart(link), shown.getSpanEnd(link)).toString())

        link.onClick(answer)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(whole, answer.text.toString())
        val list = list()
        assertEquals(list.adapter!!.itemCount - 1, (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
    }

    @Test
    fun aShortAnswerShowsWholeWithoutTheLink() {
        val answer = translate("helo wrld")
        assertEquals("Stand-in translate (GERMAN): helo wrld", answer.text.toString())
        assertTrue((answer.text as Spanned).getSpans(0, answer.text.length, ClickableTextSpan::class.java).isEmpty())
    }
}
