package com.qualeren.keyboard.clipboardButton

import android.content.Context

import androidx.annotation.Keep

import clipboard.ClipboardToolbarButton

import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.qualeren.sdk.internal.framework.database.ClipboardButtonComponent
import com.jalbedor.buttons.ToolbarButtonAdapter

import db.SdkHolder

import dagger.internal.Preconditions

import app.ime.AppModule
import app.ime.ToolbarButton

@Keep
class ClipboardButtonAdapter : ToolbarButtonAdapter {
    /**
     * Builds the clipboard toolbar button from the editor, lifecycle owner and analytics of the
     * given button components.
     */
    override fun create(
        context: Context,
        components: AppModule,
        button: KeyboardToolbarButton,
    ): ToolbarButton {
        // The component is assembled by hand and the clipboard button is built from its dependencies.
        val clipboardComponent = ClipboardButtonComponent(SdkHolder.privateInstance, components)
        // Each dependency is passed to Preconditions.checkNotNullFromProvides before it is handed to the button.
        val editor = clipboardComponent.buttonComponents.editor
        Preconditions.checkNotNullFromProvides(editor)
        val lifecycleOwner = clipboardComponent.buttonComponents.lifecycleOwner
        Preconditions.checkNotNullFromProvides(lifecycleOwner)
        val analytics = clipboardComponent.sdkComponent.analytics()
        Preconditions.checkNotNullFromProvides(analytics)

        return ClipboardToolbarButton(editor, lifecycleOwner, analytics)
    }
}
