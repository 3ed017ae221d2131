/*
 * Builds the settings toolbar button: each call makes a new settings view and presenter, and the
 * returned action button pushes that same presenter onto the keyboard's navigator on every tap.
 */
package app.toolbar.buttons

import android.content.Context
import app.ime.ActionButton
import app.ime.AppModule
import app.ime.SettingsManager
import app.ime.ToolbarButton
import app.providers.Styles
import app.theme.BackgroundStyles
import com.jalbedor.buttons.ToolbarButtonAdapter
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsPresenter
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsView
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import db.SdkHolder

/**
 * The toolbar's "settings" button: a tap pushes the settings panel over the keyboard, styled by
 * the selected keyboard theme.
 */
class SettingsButtonAdapter : ToolbarButtonAdapter {
    override fun create(context: Context, components: AppModule, button: KeyboardToolbarButton): ToolbarButton {
        // One themes repository feeds both Styles and BackgroundStyles, so the panel and its
        // background read the same theme source.
        val themes = SdkHolder.privateInstance.themesRepository()
        val view = SettingsView(context, components.viewsHandler, components.editor, components.lifecycleOwner,
            Styles(context, themes, BackgroundStyles(themes)))
        val presenter = SettingsPresenter(view, SettingsManager(context))
        return ActionButton { components.navigator.push(presenter) }.also {
            it.setIcon(R.drawable.mocha_toolbar_settings)
            it.setLabel(R.string.mocha_settings_title)
            // Links the presenter back to the button that opens it; the tap lambda above already
            // captures the presenter, so both ends exist before either is used.
            presenter.button = it
        }
    }
}
