package com.qualeren.keyboard.inputmethod.latin.settings

import android.app.Application
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.ime.ActionButton
import com.qualeren.keyboard.picker.MochaListPicker
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import start.StartKeyboard
import start.startKeyboardHost
import stubs.server.StubServer
import db.SdkHolder

/** The keyboard's settings panel, opened from the toolbar's settings button of a started keyboard. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsPanelTest {
    // The toolbar's buttons are built on the context the app started with (once per JVM), as are
    // the settings they store.
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(SdkHolder.privateInstance.context)
    private lateinit var keyboard: StartKeyboard

    @Before
    fun setUp() {
        startKeyboardHost()
        prefs.edit().clear().commit()
        keyboard = StartKeyboard()
        settingsButtonView().performClick()
        keyboard.layout()
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun theSettingsButtonOpensThePanelWhoseSwitchPickerAndNumberFieldStoreTheKeyboardsSettings() {
        // The switch row: a tap turns the suggestion strip off.
        row("Show suggestions").performClick()
        assertFalse(prefs.getBoolean(Settings.PREF_SHOW_SUGGESTIONS, true))
        assertFalse(keyboard.findAll<SwitchCompat>(row("Show suggestions")).single().isChecked)

        // The picker row: its dialogue opens on the current value; the wheel turned to 5, OK stores it.
        row("Number of suggestions").performClick()
        val picker = keyboard.findAll<MochaListPicker>().single()
        assertEquals("3", picker.displayedValues[picker.value])
        turn(picker, 4)
        keyboard.inputView.findViewById<View>(R.id.positive_button)!!.performClick()
        keyboard.layout()
        assertEquals(5, prefs.getInt(Settings.PREF_SUGGESTION_COUNT, 3))
        assertTrue(keyboard.findAll<MochaListPicker>().isEmpty())
        assertEquals("5", row("Number of suggestions").findViewById<TextView>(R.id.value)!!.text.toString())

        // The number row: focused, it takes the keys typed on the keyboard (which shows its digits).
        val input = row("Keyboard height adjustment (dp)").findViewById<EditText>(R.id.input_field)!!
        assertTrue(input.requestFocus())
        keyboard.tap('-'.code)
        keyboard.tap('1'.code)
        keyboard.tap('2'.code)
        assertEquals("-12", input.text.toString())
        assertEquals(-12, prefs.getInt(Settings.PREF_KEYBOARD_HEIGHT_OFFSET, 0))
        assertEquals("", keyboard.field.text.toString())

        // The rows bound again after the picker's OK leave the stored number as it is.
        row("Number of suggestions").performClick()
        keyboard.inputView.findViewById<View>(R.id.positive_button)!!.performClick()
        keyboard.layout()
        row("Keyboard height adjustment (dp)")
        assertEquals(-12, prefs.getInt(Settings.PREF_KEYBOARD_HEIGHT_OFFSET, 0))
    }

    @Test
    fun aCancelledPickerKeepsTheStoredValue() {
        row("Number of suggestions").performClick()
        turn(keyboard.findAll<MochaListPicker>().single(), 0)
        keyboard.inputView.findViewById<View>(R.id.negative_button)!!.performClick()
        keyboard.layout()
        assertTrue(keyboard.findAll<MochaListPicker>().isEmpty())
        assertEquals(3, prefs.getInt(Settings.PREF_SUGGESTION_COUNT, 3))
        assertEquals("3", row("Number of suggestions").findViewById<TextView>(R.id.value)!!.text.toString())
    }

    @Test
    fun theLanguagesSubListGoesBackThroughTheToolbarButtonAndKeepsTheLastLanguageOn() {
        row("Languages").performClick()
        keyboard.layout()
        val button = keyboard.ime.toolbarButtons.single { it is ActionButton }
        assertTrue(button.isBack)

        // The only enabled language can't be switched off: the switch turns back on.
        val language = keyboard.findAll<SwitchCompat>(list()).single()
        assertTrue(language.isChecked)
        language.performClick()
        assertTrue(language.isChecked)

        settingsButtonView().performClick()
        keyboard.layout()
        assertFalse(button.isBack)
        row("Show suggestions")
        assertNull(rowOrNull("English (United States)"))
    }

    // The settings button is the one SettingsButtonAdapter makes.
    private fun settingsButtonView(): View = keyboard.toolbarButtonView<ActionButton>()

    private fun list() = keyboard.inputView.findViewById<RecyclerView>(R.id.settings_recycler_view)!!

    // The list shows a few rows at the keyboard's height: it is scrolled to each row in turn.
    private fun rowOrNull(title: String): View? {
        val list = list()
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            keyboard.layout()
            val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            if (keyboard.findAll<TextView>(row).any { it.id == R.id.title && it.text.toString() == title }) return row
        }
        return null
    }

    private fun row(title: String): View = rowOrNull(title) ?: throw AssertionError("no row $title")

    // What turning the wheel does: the picker's value changes and its listener hears of it.
    private fun turn(picker: MochaListPicker, value: Int) {
        ReflectionHelpers.callInstanceMethod<Any>(picker, "setValueInternal",
            ClassParameter.from(Int::class.javaPrimitiveType, value), ClassParameter.from(Boolean::class.javaPrimitiveType, true))
    }
}
