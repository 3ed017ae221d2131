package com.jalbedor.browser

import android.content.Context
import androidx.annotation.Keep
import browser2.BrowserToolbarButton
import checks.sskNonNull
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.qualeren.sdk.internal.framework.database.BrowserBinding
import com.jalbedor.buttons.ToolbarButtonAdapter
import injection.BrowserHolder
import toolbar.Button
import toolbar.Components

@Keep
class BrowserButtonAdapter : ToolbarButtonAdapter {
    override fun create(
        context: Context,
        components: Components,
        button: KeyboardToolbarButton,
    ): Button {
        val browserBinding = BrowserHolder.browserComponent as BrowserBinding
        return BrowserToolbarButton(
            keyboardHandler = browserBinding.keyboardHandler(),
            editor = browserBinding.components.editor.sskNonNull(),
            navigator = browserBinding.components.navigator.sskNonNull(),
            viewsHandler = browserBinding.components.viewsHandler.sskNonNull(),
            context = browserBinding.dependencies.context.sskNonNull(),
            analytics = browserBinding.analytics(),
            lifecycleOwner = browserBinding.components.lifecycleOwner.sskNonNull(),
        )
    }
}
