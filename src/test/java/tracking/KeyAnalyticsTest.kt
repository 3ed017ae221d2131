package tracking

import android.app.Application
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.testing.WorkManagerTestInitHelper
import app.analytics2.AnalyticsEvent
import app.core.AnalyticsTracker
import com.qualeren.keyboard.inputmethod.keyboard.Key
import db.SdkHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.StartKeyboard
import stubs.server.StubServer
import ub.AppInitializer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Key analytics: the keys typed in a field open a typing session whose counters the keyboard
 * keeps (MochaIME's key press and release, ImeComponent's KeyboardAnalyticsImpl); the enter key of a
 * search or send field ends it, and the app's analytics get one "typing_session" event. The app's
 * start also registers the framework's app-lifecycle observer: background and foreground are tracked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyAnalyticsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A copy-on-write list, so a read taken while an event is being added sees a complete
     * snapshot.
     */
    private val events = CopyOnWriteArrayList<AnalyticsEvent>()
    /**
     * Records tracked events only; user properties and errors are ignored.
     */
    private val listener = object : app.analytics2.AnalyticsTracker {
        override fun trackEvent(event: AnalyticsEvent) {
            events += event
        }
        override fun setUserProperty(name: String, value: String) = Unit
        override fun trackError(throwable: Throwable) = Unit
    }

    @Before
    fun setUp() {
        StubServer.start(8910)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // The SDK is started before the next line looks up its analytics tracker through the
        // holder.
        AppInitializer.initialize(context)
        (SdkHolder.privateInstance.analytics() as AnalyticsTracker).addListener(listener)
    }

    @After
    fun tearDown() {
        (SdkHolder.privateInstance.analytics() as AnalyticsTracker).listeners.remove(listener)
        StubServer.stop()
    }

    /**
     * Only "typing_session" events count, whatever else was tracked.
     */
    private fun sessions() = events.filter { it.eventName == "typing_session" }

    @Test
    fun keysTypedInASearchFieldAreOneTypingSessionReportedWhenTheSearchIsSent() {
        val keyboard = StartKeyboard(EditorInfo.IME_ACTION_SEARCH)
        keyboard.tap('h'.code)
        keyboard.tap('e'.code)
        // Three letters are typed and one is deleted, so the field reads "hy" and the session is
        // expected to hold 2 characters and 1 backspace.
        keyboard.tap(Key.CODE_DELETE)
        keyboard.tap('y'.code)
        assertEquals("hy", keyboard.field.text.toString())
        assertTrue(sessions().isEmpty())

        // Enter on a search field ends the session; its name comes from the field's search action.
        keyboard.tap(Key.CODE_ENTER)
        val session = sessions().single()
        assertEquals("KEYBOARD_SEARCH", session.params["name"])
        assertEquals(2, session.params["char_count"])
        assertEquals(1, session.params["backspace_count"])
    }

    @Test
    fun aSendEndsTheSessionAndAnotherSendWithNothingTypedReportsNothing() {
        val keyboard = StartKeyboard(EditorInfo.IME_ACTION_SEND)
        // Backspace before any character is typed counts in no session.
        keyboard.tap(Key.CODE_DELETE)
        keyboard.tap('o'.code)
        keyboard.tap('k'.code)
        keyboard.tap(Key.CODE_ENTER)
        // The second enter has nothing typed since the first, so single() still finds one session.
        keyboard.tap(Key.CODE_ENTER)
        val session = sessions().single()
        assertEquals("KEYBOARD_SEND", session.params["name"])
        assertEquals(0, session.params["backspace_count"])
    }

    @Test
    fun theAppGoingToTheBackgroundAndBackIsTracked() {
        // The process registry is driven by hand to move the app between states.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.RESUMED
        // Dropping from RESUMED to CREATED passes through pause and stop (background); going back
        // to RESUMED is the foreground. Only the last two events are checked, since the first move
        // to RESUMED may add its own.
        process.currentState = Lifecycle.State.CREATED
        process.currentState = Lifecycle.State.RESUMED
        assertEquals(listOf("our_app_background", "our_app_foreground"),
            events.map { it.eventName }.filter { it.startsWith("our_app_") }.takeLast(2))
    }
}
