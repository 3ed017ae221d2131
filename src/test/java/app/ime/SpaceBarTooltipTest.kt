package app.ime

import android.app.Application
import android.content.Context
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodSubtype
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.qualeren.keyboard.framework.MochaIME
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputMethodManager
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import start.StartKeyboard
import stubs.server.StubServer
import ub.AppInitializer

/**
 * Space-bar language tooltip: when the keyboard's input view starts with more than one enabled
 * language, MochaIME posts the tooltip (TaskRunner kind 2) on the keyboard view; it shows over the
 * input view (its bubble placed over the space bar) until tapped, and is shown once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [SpaceBarTooltipTest.EnabledSubtypesShadow::class])
class SpaceBarTooltipTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The system's list of this keyboard's enabled languages, which Robolectric does not keep. */
    @Implements(InputMethodManager::class)
    class EnabledSubtypesShadow : ShadowInputMethodManager() {
        @Implementation
        fun getEnabledInputMethodSubtypeList(imi: InputMethodInfo?, allowsImplicitlyEnabledSubtypes: Boolean): List<InputMethodSubtype> = enabled

        companion object {
            var enabled = emptyList<InputMethodSubtype>()
        }
    }

    @Before
    fun setUp() {
        StubServer.start(8910)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    /** The system lists this keyboard with English and French, both enabled. */
    private fun enableTwoLanguages() {
        val subtypes = listOf("en_US", "fr_FR").map {
            InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeLocale(it).setLanguageTag(it.replace('_', '-'))
                .setSubtypeMode("keyboard").build()
        }
        val service = ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply {
                packageName = context.packageName
                name = MochaIME::class.java.name
                applicationInfo = context.applicationInfo
            }
        }
        val info = ReflectionHelpers.callConstructor(InputMethodInfo::class.java,
            ClassParameter.from(ResolveInfo::class.java, service), ClassParameter.from(Boolean::class.javaPrimitiveType, false),
            ClassParameter.from(String::class.java, null), ClassParameter.from(List::class.java, subtypes),
            ClassParameter.from(Int::class.javaPrimitiveType, 0), ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        shadowOf(imm).setInputMethodInfoList(listOf(info))
        EnabledSubtypesShadow.enabled = subtypes
    }

    private fun tooltipText(keyboard: StartKeyboard): TextView? =
        keyboard.ime.fullScreenView?.let { keyboard.findAll<TextView>(it).singleOrNull() }

    @Test
    fun withTwoLanguagesTheTooltipShowsUntilTappedAndIsNotShownAgain() {
        enableTwoLanguages()
        val keyboard = StartKeyboard()
        val bubble = tooltipText(keyboard)!!
        assertEquals(context.getString(R.string.jalbedor_tooltip_space_key), bubble.text.toString())
        assertTrue(keyboard.ime.fullScreenView!!.parent === keyboard.inputView)
        // It covers the input view, its bubble drawn right above the space bar.
        keyboard.layout()
        assertEquals(keyboard.inputView.height, keyboard.ime.fullScreenView!!.height)
        val space = keyboard.keyboardView.keyboard.getKey(' '.code).bounds
        assertEquals(keyboard.keyboardView.top + space.top, (bubble.top + bubble.translationY).toInt() + bubble.height)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("space_bar_tooltip_displayed", false))
        // An ad shown above the toolbar meanwhile is put in place among the input view's views.
        val ad = android.view.View(context)
        (keyboard.ime.viewsHandler as ViewsController).attachView(ad, false)
        assertTrue(keyboard.ime.viewAboveToolbar === ad)

        val tooltip = keyboard.ime.fullScreenView!!
        tooltip.performClick()
        assertNull(keyboard.ime.fullScreenView)
        assertNull(tooltip.parent)

        // The keyboard opened again later does not show it again.
        assertNull(tooltipText(StartKeyboard()))
    }

    @Test
    fun withOneLanguageNoTooltipIsShown() {
        val keyboard = StartKeyboard()
        assertNull(keyboard.ime.fullScreenView)
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains("space_bar_tooltip_displayed"))
    }
}
