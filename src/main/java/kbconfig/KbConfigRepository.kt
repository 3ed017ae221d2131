package kbconfig

import android.content.Context
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/**
 * The keyboard config, read from the app's resources: here its activation part.
 */
class KbConfigRepository(private val context: Context) {
    fun activationConfig(): KeyboardActivationConfig {
        val resources = context.resources
        val slides = resources.getStringArray(R.array.mocha_activation_slide_titles).map { KeyboardActivationConfig.Slide(it) }
        return KeyboardActivationConfig(slides, resources.getInteger(R.integer.mocha_activation_slide_delay_millis).toLong())
    }

    /** The toolbar's buttons, in order, by id (app.core.SwitchLambda case 3 turns them into buttons). */
    fun toolbarButtons(): List<KeyboardToolbarButton> =
        context.resources.getStringArray(R.array.mocha_toolbar_buttons).map { KeyboardToolbarButton(it) }
}
