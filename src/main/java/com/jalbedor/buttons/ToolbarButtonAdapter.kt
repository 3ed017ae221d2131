package com.jalbedor.buttons

import android.content.Context
import app.ime.AppModule
import app.ime.ToolbarButton
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton

/**
 * Builds one toolbar button from its entry in the keyboard config. Implementations are created by
 * class name (see ButtonAdapterFactory), so each keeps a public no-argument constructor.
 */
interface ToolbarButtonAdapter {
    fun create(context: Context, components: AppModule, button: KeyboardToolbarButton): ToolbarButton?
}
