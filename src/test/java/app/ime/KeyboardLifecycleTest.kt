package app.ime

import android.app.Application
import android.os.Looper
import com.qualeren.keyboard.framework.MochaIME
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartKeyboard
import start.startKeyboardHost
import stubs.server.StubServer
import ub.AppInitializer

/**
 * The running keyboard tells its lifecycle listeners that it was created (NotifyCreateCoroutine,
 * which sent onStart before its mend), that it paused and stopped when its input view finishes
 * (NotifyPauseCoroutine, then NotifyStopCoroutine), and that it is destroyed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyboardLifecycleTest {
    private val heard = mutableListOf<String>()
    private var shown: StartKeyboard? = null
    private val listener = object : LifecycleListener {
        override fun onCreate() { heard += "create" }
        override fun onStart() { heard += "start" }
        override fun onPause() { heard += "pause" }
        override fun onStop() { heard += "stop" }
        override fun onDestroy() { heard += "destroy" }
    }

    @Before
    fun setUp() {
        startKeyboardHost()
    }

    @After
    fun tearDown() {
        // The hidden keyboard's stop marked the app's first open as past in the badges' preferences, whose
        // context (AppInitializer's first) outlives this test: later tests start from a first open again.
        shown?.ime?.toolbarButtons?.filterIsInstance<hg.ThemesButton>()?.forEach { it.badge.prefs.edit().clear().commit() }
        StubServer.stop()
    }

    @Test
    fun listenersHearCreateThenPauseAndStopWhenTheInputViewFinishesThenDestroy() {
        // Created as Android creates the service: a listener registered before hears create, not start.
        val service = Robolectric.buildService(MochaIME::class.java)
        service.get().lifecycleOwner.addLifecycleListener(listener)
        service.create()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("create"), heard)
        service.destroy()
        assertEquals(listOf("create", "destroy"), heard)

        // Shown in a field, then hidden: the listeners pause, then stop.
        val keyboard = StartKeyboard().also { shown = it }
        heard.clear()
        keyboard.ime.lifecycleOwner.addLifecycleListener(listener)
        keyboard.ime.hideWindow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("pause", "stop"), heard)
    }
}
