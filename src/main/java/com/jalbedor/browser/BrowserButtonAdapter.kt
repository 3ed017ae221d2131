/*
 * Builds the keyboard's browser toolbar button from the shared browser component in BrowserHolder.
 * Every collaborator of BrowserToolbarButton comes from that one BrowserBinding.
 */
package com.jalbedor.browser

import android.content.Context
import androidx.annotation.Keep
import browser2.BrowserToolbarButton
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.qualeren.sdk.internal.framework.database.BrowserBinding
import com.jalbedor.buttons.ToolbarButtonAdapter
import injection.BrowserHolder
import app.ime.AppModule as Components
import app.ime.ToolbarButton as Button

@Keep
class BrowserButtonAdapter : ToolbarButtonAdapter {
    override fun create(
        context: Context,
        components: Components,
        button: KeyboardToolbarButton,
    ): Button {
        // The cast needs BrowserHolder.browserComponent to be set and to be a BrowserBinding
        // before create runs. Otherwise it throws, and no button is built.
        val browserBinding = BrowserHolder.browserComponent as BrowserBinding
        return BrowserToolbarButton(
            browserBinding.keyboardHandler(),
            browserBinding.components.editor,
            browserBinding.components.navigator,
            browserBinding.components.viewsHandler,
            browserBinding.dependencies.context,
            browserBinding.analytics(),
            browserBinding.components.lifecycleOwner,
        )
    }
}
