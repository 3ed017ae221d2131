package com.jalbedor.garmeria.presentation.button

import android.content.Context
import androidx.annotation.Keep
import app.di5.AppComponentImpl
import app.ime.AppModule
import app.ime.ToolbarButton
import com.bumptech.glide.TappaTextComponentHolder
import com.jalbedor.buttons.ToolbarButtonAdapter
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton

/**
 * The "garmeRia" toolbar button (named in the keyboard config, built by ButtonAdapterFactory by
 * class name): the AI chat panel, the button the keyboard's AI text graph launches
 * (app.di5.AppComponentImpl's launcherProvider): each tap pushes a ChatScreen over the graph's view model.
 */
@Keep
class GarmeRiaButtonAdapter : ToolbarButtonAdapter {

    override fun create(
        context: Context,
        components: AppModule,
        button: KeyboardToolbarButton,
    ): ToolbarButton {
        // The keyboard's AI text graph, which MochaIME puts in the holder before it builds the
        // toolbar's buttons: its launcher is the chat's button (launcher.LauncherFactory).
        val component = TappaTextComponentHolder.garmeRiaComponent as AppComponentImpl
        return component.launcherProvider.get() as ToolbarButton
    }
}
