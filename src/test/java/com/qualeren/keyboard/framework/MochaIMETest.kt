package com.qualeren.keyboard.framework

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.chat.ChatToolbarButton
import app.ime.ActionButton
import app.ime.ReturnButtonPresenter
import app.ime.ToolbarStateConstant
import browser2.BrowserToolbarButton
import clipboard.ClipboardToolbarButton
import com.jalbedor.browser.presentation.screen.BrowserWebView
import com.qualeren.keyboard.inputmethod.keyboard.Key
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView
import com.qualeren.sdk.MochaSdk
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartKeyboard
import start.startKeyboardHost
import stubs.server.StubServer

/**
 * The keyboard service as Android starts it in a text field: MochaIME created, input started on an
 * EditText's connection, its input view (toolbar with the strip, keyboard) shown, keys tapped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MochaIMETest {
    private lateinit var field: EditText
    private lateinit var ime: MochaIME
    private lateinit var keyboardView: MainKeyboardView
    private lateinit var keyboard: StartKeyboard

    @Before
    fun setUp() {
        startKeyboardHost()
    }

    private fun startKeyboard(imeOptions: Int = EditorInfo.IME_NULL) {
        keyboard = StartKeyboard(imeOptions)
        field = keyboard.field
        ime = keyboard.ime
        keyboardView = keyboard.keyboardView
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    private fun tap(code: Int) = keyboard.tap(code)

    /** Starts the keyboard and waits until its start observes the field's text (on a background subscription). */
    private fun startTyping() {
        startKeyboard()
        val until = System.nanoTime() + 5_000_000_000L
        while (!ime.textUpdatedSubject.hasObservers() && System.nanoTime() < until) Thread.sleep(10)
    }

    @Test
    fun keysTypeIntoTheFieldAndTheToolbarStripOffersWords() {
        startKeyboard()
        tap('h'.code)
        tap('e'.code)
        assertEquals("he", field.text.toString())

        // The strip sits in the toolbar of MochaIME's input view.
        val strip = findAll<SuggestionStripView>(ime.inputView!!.findViewById<View>(R.id.toolbar)!!).first()
        val words = strip.stripVisibilityGroup.suggestionStripView as ViewGroup
        assertTrue(words.childCount > 0)
        for (i in 0 until words.childCount) {
            val word = (words.getChildAt(i) as TextView).text.toString()
            assertTrue(word, word.startsWith("he") && word != "he")
        }
        val first = (words.getChildAt(0) as TextView).text.toString()
        words.getChildAt(0).performClick()
        assertEquals("$first ", field.text.toString())
    }

    @Test
    fun whileTypingTheToolbarShowsSuggestionsAndBackWhenTheFieldIsEmptied() {
        startTyping()
        typeAndReport('h'.code)
        typeAndReport('e'.code)
        assertEquals("he", field.text.toString())
        assertEquals(ToolbarStateConstant.SUGGESTIONS, ime.toolbarView.state)

        typeAndReport(Key.CODE_DELETE)
        typeAndReport(Key.CODE_DELETE)
        assertEquals("", field.text.toString())
        assertEquals(ToolbarStateConstant.DEFAULT, ime.toolbarView.state)
    }

    @Test
    fun withTheMoreButtonOffTheStripTakesTheToolbarsWidthAndShowsItsWords() {
        // A plain Application (as a first process, before a variant is stored) leaves the "more" button off.
        startTyping()
        typeAndReport('h'.code)
        typeAndReport('e'.code)
        keyboard.layout()
        val strip = findAll<SuggestionStripView>(ime.inputView!!).single()
        val words = strip.stripVisibilityGroup.suggestionStripView as ViewGroup
        assertEquals(ime.toolbarView.width, strip.right)
        assertTrue(words.childCount > 0 && words.getChildAt(0).width > 0)
    }

    // A tap, then the selection update Android sends the keyboard after the field changed.
    private fun typeAndReport(code: Int) {
        val before = field.selectionEnd
        tap(code)
        ime.onUpdateSelection(before, before, field.selectionStart, field.selectionEnd, -1, -1)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun enterInASearchFieldSubmitsTheFieldTextToTheSdk() {
        startKeyboard(EditorInfo.IME_ACTION_SEARCH)
        val submitted = mutableListOf<String>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { MochaSdk.Search.onSubmitPressedEmitter.submits.collect { submitted.add(it) } }
        tap('o'.code)
        tap('k'.code)
        tap(Key.CODE_ENTER)
        scope.cancel()
        assertEquals(listOf("ok"), submitted)
    }

    @Test
    fun theToolbarOfAStartedKeyboardShowsTheConfigsButtons() {
        startKeyboard()
        // The config (res array mocha_toolbar_buttons) lists brand (the return button), garmeRia (the AI chat), clipboard,
        // embeddedBrowser, stickers, gifs, themes, livescore, settings and miviLor.
        assertEquals(listOf(ReturnButtonPresenter::class.java, ChatToolbarButton::class.java, ClipboardToolbarButton::class.java, BrowserToolbarButton::class.java,
                vibes.VibesButton::class.java, app.vibes.MochaSdkQuickLinksCompanion::class.java, hg.ThemesButton::class.java,
                livescore.LiveScoreCardItem::class.java, ActionButton::class.java, hub.SocialHubToolbarButton::class.java),
            ime.toolbarButtons.map { it.javaClass })
        assertEquals(10, ime.toolbarView.buttonViews.size)
    }

    @Test
    fun theBrowserButtonOfAStartedKeyboardOpensItsPageInTheBrowserSheet() {
        startKeyboard()
        keyboard.toolbarButtonView<BrowserToolbarButton>().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The sheet opens in the keyboard's own view and requests the browser's home page.
        val webView = findAll<BrowserWebView>(ime.inputView!!).single()
        assertEquals(MochaSdk.Config.ikbSearchUrlFormat ?: "https://www.google.com/", shadowOf(webView).lastLoadedUrl)
    }

    private inline fun <reified T : View> findAll(view: View): List<T> = keyboard.findAll(view)
}
