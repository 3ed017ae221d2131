package com.qualeren.keyboard.framework

import android.app.Activity
import android.app.Application
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.TextView
import androidx.work.testing.WorkManagerTestInitHelper
import app.ime.ToolbarStateConstant
import browser2.BrowserToolbarButton
import clipboard.ClipboardToolbarButton
import com.jalbedor.browser.presentation.screen.BrowserWebView
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import stubs.server.StubServer
import ub.AppInitializer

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

    @Before
    fun setUp() {
        StubServer.start(8910)
        val context = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
    }

    private fun startKeyboard(imeOptions: Int = EditorInfo.IME_NULL) {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        field = EditText(activity)
        field.setSingleLine()
        field.imeOptions = imeOptions
        activity.setContentView(field)
        field.requestFocus()
        ime = Robolectric.buildService(MochaIME::class.java).create().get()
        val editorInfo = EditorInfo()
        val inputMethod = ime.onCreateInputMethodInterface() as InputMethod
        // What InputMethod.attachToken does, less the display-area attach that Robolectric lacks.
        val token: IBinder = Binder()
        ReflectionHelpers.setField(ime, "mToken", token)
        ReflectionHelpers.callInstanceMethod<Any>(ReflectionHelpers.getField(ime, "mWindow"), "setToken",
            ReflectionHelpers.ClassParameter.from(IBinder::class.java, token))
        inputMethod.startInput(field.onCreateInputConnection(editorInfo), editorInfo)
        ime.showWindow(true)
        shadowOf(Looper.getMainLooper()).idle()
        keyboardView = ime.inputView!!.findViewById<MainKeyboardView>(R.id.keyboard_view)!!
        if (keyboardView.keyboard == null) {
            // No layout pass ran on the window: lay the input view out at a phone's width.
            val content = ime.inputView!!
            content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            content.layout(0, 0, content.measuredWidth, content.measuredHeight)
        }
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    private fun tap(code: Int) {
        val bounds = keyboardView.keyboard.getKey(code).bounds
        val now = SystemClock.uptimeMillis()
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0))
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bounds.exactCenterX(), bounds.exactCenterY(), 0))
    }

    @Test
    fun keysTypeIntoTheFieldAndTheToolbarStripOffersWords() {
        startKeyboard()
        tap('h'.code)
        tap('e'.code)
        assertEquals("he", field.text.toString())

        // The strip sits in the toolbar of MochaIME's input view.
        val strip = findStrip(ime.inputView!!.findViewById<View>(R.id.toolbar)!!)!!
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
        startKeyboard()
        // The keyboard's start observes the field's text on a background subscription.
        val until = System.nanoTime() + 5_000_000_000L
        while (!ime.textUpdatedSubject.hasObservers() && System.nanoTime() < until) Thread.sleep(10)
        typeAndReport('h'.code)
        typeAndReport('e'.code)
        assertEquals("he", field.text.toString())
        assertEquals(ToolbarStateConstant.SUGGESTIONS, ime.toolbarView.state)

        typeAndReport(Key.CODE_DELETE)
        typeAndReport(Key.CODE_DELETE)
        assertEquals("", field.text.toString())
        assertEquals(ToolbarStateConstant.DEFAULT, ime.toolbarView.state)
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
        // The config (res array mocha_toolbar_buttons) lists clipboard, embeddedBrowser, themes and miviLor.
        assertEquals(listOf(ClipboardToolbarButton::class.java, BrowserToolbarButton::class.java, hg.ThemesButton::class.java,
            hub.SocialHubToolbarButton::class.java),
            ime.toolbarButtons.map { it.javaClass })
        assertEquals(4, toolbarButtonViews().size)
    }

    @Test
    fun theBrowserButtonOfAStartedKeyboardOpensItsPageInTheBrowserSheet() {
        startKeyboard()
        toolbarButtonViews()[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The sheet opens in the keyboard's own view and requests the browser's home page.
        val webView = findAll<BrowserWebView>(ime.inputView!!).single()
        assertEquals(MochaSdk.Config.ikbSearchUrlFormat ?: "https://www.google.com/", shadowOf(webView).lastLoadedUrl)
    }

    // The toolbar's first button view is the suggestions switcher; the configured buttons follow.
    private fun toolbarButtonViews() = findAll<ButtonView>(ime.inputView!!.findViewById<View>(R.id.toolbar)!!).drop(1)

    private inline fun <reified T : View> findAll(view: View): List<T> = descendants(view).filterIsInstance<T>()

    private fun descendants(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it)) } else emptyList()

    private fun findStrip(view: View): SuggestionStripView? {
        if (view is SuggestionStripView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findStrip(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
