package app.ime

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import browser2.BrowserToolbarButton
import com.jalbedor.browser.presentation.screen.ExpandableNestedLayout
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartKeyboard
import start.startKeyboardHost
import stubs.server.StubServer
import java.time.Duration
import testing.setOnline

/**
 * A network change in the running keyboard: the service's NetworkChangeCallback posts
 * androidx.activity.d_2 kind 27, which a second later refreshes the keyboard's lifecycle listeners;
 * the browser button closes an open browser when the connection is gone and is enabled again when
 * it is back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkChangeTest {
    private val connectivity get() = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!

    @Before
    fun setUp() {
        startKeyboardHost()
        setOnline(true)
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun losingTheConnectionClosesTheOpenBrowserASecondLaterAndItsButtonComesBackOnline() {
        val ime = StartKeyboard().ime
        // The device tells the service's registered callback of the network it has (a first refresh); the
        // test then plays the device's loss and return of the network on that callback.
        val callback = shadowOf(connectivity).networkCallbacks.filterIsInstance<NetworkChangeCallback>().single { it.ime === ime }
        val network = connectivity.activeNetwork!!
        setOnline(true)
        idleFor(1100)
        val button = ime.toolbarButtons.filterIsInstance<BrowserToolbarButton>().single()
        button.onClick()
        assertTrue(button.active)
        assertTrue(ime.viewsHandler.contentView is ExpandableNestedLayout)

        setOnline(false)
        callback.onLost(network)
        idleFor(900)
        assertTrue(button.active)
        idleFor(200)
        assertFalse(button.active)
        assertTrue(button.disabled)
        assertNull(ime.viewsHandler.contentView)

        setOnline(true)
        callback.onAvailable(network)
        idleFor(1100)
        assertFalse(button.disabled)
    }
}
