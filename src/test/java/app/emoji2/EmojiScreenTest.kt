package app.emoji2

import android.app.Activity
import android.app.Application
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import androidx.work.testing.WorkManagerTestInitHelper
import app.emoji3.EmojiAdapter
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.keyboard.inputmethod.keyboard.Key
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
 * J16: in the keyboard started in a text field, the emoji screen opens over the keyboard, text typed
 * into its search field filters the emojis, and a picked emoji goes into the text field and leads
 * the recent emojis the next time the screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmojiScreenTest {
    private lateinit var field: EditText
    private lateinit var ime: MochaIME

    @Before
    fun setUp() {
        StubServer.start(8910)
        val context = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        field = EditText(activity)
        activity.setContentView(field)
        field.requestFocus()
        ime = Robolectric.buildService(MochaIME::class.java).create().get()
        val editorInfo = EditorInfo()
        val inputMethod = ime.onCreateInputMethodInterface() as InputMethod
        val token: IBinder = Binder()
        ReflectionHelpers.setField(ime, "mToken", token)
        ReflectionHelpers.callInstanceMethod<Any>(ReflectionHelpers.getField(ime, "mWindow"), "setToken",
            ReflectionHelpers.ClassParameter.from(IBinder::class.java, token))
        inputMethod.startInput(field.onCreateInputConnection(editorInfo), editorInfo)
        ime.showWindow(true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        EmojiScreenFactory.database(ime).clearAllTables()
        StubServer.stop()
    }

    @Test
    fun searchFiltersTheEmojisAndAPickedOneIsCommittedAndKeptAsRecent() {
        // The keyboard's emoji key opens the emoji screen.
        layOut()
        val keyboardView = ime.inputView!!.findViewById<MainKeyboardView>(R.id.keyboard_view)!!
        tap(keyboardView, Key.CODE_EMOJI)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = (ime.navigator.peek() as Emoji2Presenter).screenView!!.emojiScreenViewHandler
        assertSame(screen.binding.root, ime.keyboardContent)
        val grid = screen.binding.vibes.adapter as EmojiAdapter
        // No recent emojis yet: the first category shows.
        assertEquals(EmojiRepository.EMOJI_LIST[0].items.map { it.text }, grid.currentList)

        // A tap on the search field: the keyboard shows under the screen, and what its keys type
        // into the field filters the grid.
        screen.binding.search.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, keyboardView.visibility)
        layOut()
        for (key in "piz") tap(keyboardView, key.code)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("piz", screen.binding.search.text.toString())
        assertEquals(listOf("\uD83C\uDF55"), grid.currentList)

        // A tap on the emoji commits it to the text field.
        layOut()
        screen.binding.vibes.getChildAt(0).performClick()
        assertEquals("\uD83C\uDF55", field.text.toString())

        // Closed and opened again, the screen leads with the recent emoji.
        ime.navigator.clear()
        assertEquals(View.VISIBLE, keyboardView.visibility)
        tap(keyboardView, Key.CODE_EMOJI)
        shadowOf(Looper.getMainLooper()).idle()
        val reopened = (ime.navigator.peek() as Emoji2Presenter).screenView!!.emojiScreenViewHandler
        assertEquals(listOf("\uD83C\uDF55"), (reopened.binding.vibes.adapter as EmojiAdapter).currentList)
    }

    // No layout pass runs on the service's window: lay the input view out at a phone's width.
    private fun layOut() {
        val content = ime.inputView!!
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        content.layout(0, 0, content.measuredWidth, content.measuredHeight)
    }

    private fun tap(keyboardView: MainKeyboardView, code: Int) {
        val bounds = keyboardView.keyboard.getKey(code).bounds
        val now = SystemClock.uptimeMillis()
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0))
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bounds.exactCenterX(), bounds.exactCenterY(), 0))
    }
}
