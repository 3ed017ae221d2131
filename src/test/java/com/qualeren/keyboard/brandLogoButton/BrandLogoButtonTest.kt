package com.qualeren.keyboard.brandLogoButton

import android.app.Application
import android.app.Instrumentation
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ViewSwitcher
import app.chat.ChatToolbarButton
import app.emoji2.Emoji2Presenter
import browser2.BrowserToolbarButton
import hg.ThemesButton
import vibes.VibesButton
import app.ime.ReturnButtonPresenter
import com.qualeren.keyboard.inputmethod.keyboard.Key
import db.SdkHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import start.StartKeyboard
import start.startKeyboardHost
import stubs.server.StubServer

/**
 * The keyboard's config lists the "brand" button first, which gets the logo button
 * (BrandLogoButtonAdapter, made by class name through SwitchLambda case 3) as the toolbar's return
 * button: the first slot shows the theme's logo, whose tap opens the app; while a screen or panel is
 * open the slot shows the keyboard button, whose tap closes it and brings the keyboard back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrandLogoButtonTest {
    private lateinit var keyboard: StartKeyboard

    @Before
    fun setUp() {
        startKeyboardHost()
        keyboard = StartKeyboard()
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun theLogoOpensTheAppAndItsReturnButtonClosesAnOpenScreen() {
        val ime = keyboard.ime
        // The keyboard's config lists the brand button first: it leads the toolbar as its return button.
        assertTrue(ime.toolbarButtons[0] is ReturnButtonPresenter)
        assertEquals("logo", ime.toolbarButtons[0].analyticsName)
        val slot = ime.toolbarView.buttonViews[0] as ViewSwitcher
        assertEquals(0, slot.displayedChild)

        // The logo opens the app's launcher activity. It starts it from the application the SDK was
        // started with (AppInitializer keeps the first one in this JVM), so that one's instrumentation records it.
        val app = SdkHolder.privateInstance.context as Application
        slot.getChildAt(0).performClick()
        val mainThread = ReflectionHelpers.getField<Any>(app.baseContext, "mMainThread")
        val instrumentation = ReflectionHelpers.callInstanceMethod<Instrumentation>(mainThread, "getInstrumentation")
        val started = ReflectionHelpers.callInstanceMethod<Intent>(shadowOf(instrumentation), "getNextStartedActivity")
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, started.component)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // With the emoji screen open the slot shows the keyboard button; its tap closes the screen.
        keyboard.tap(Key.CODE_EMOJI)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ime.navigator.peek() is Emoji2Presenter)
        assertEquals(1, slot.displayedChild)
        slot.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ime.navigator.peek())
        assertEquals(0, slot.displayedChild)
        assertNull(ime.keyboardContent)
        assertEquals(View.VISIBLE, keyboard.keyboardView.visibility)

        // So it does from the toolbar's panels.
        for (panelButton in listOf(keyboard.toolbarButtonView<ChatToolbarButton>(), keyboard.toolbarButtonView<BrowserToolbarButton>(),
                keyboard.toolbarButtonView<VibesButton>(), keyboard.toolbarButtonView<ThemesButton>())) {
            panelButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, slot.displayedChild)
            slot.getChildAt(1).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(ime.navigator.peek())
            assertNull(ime.keyboardContent)
            assertEquals(View.VISIBLE, keyboard.keyboardView.visibility)
        }
    }
}
