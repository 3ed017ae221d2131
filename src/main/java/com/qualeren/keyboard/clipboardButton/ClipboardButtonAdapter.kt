package com.qualeren.keyboard.clipboardButton

import android.content.Context

import androidx.annotation.Keep

import clipboard.ClipboardToolbarButton

import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.qualeren.sdk.internal.framework.database.ClipboardButtonComponent
import com.jalbedor.buttons.ToolbarButtonAdapter

import db.SdkHolder

import g7.h0_2

import ime.Button
import ime.ButtonComponents

@Keep
class ClipboardButtonAdapter : ToolbarButtonAdapter {
    /**
     * Builds the clipboard toolbar button from the editor, lifecycle owner and analytics of the
     * given button components.
     */
    override fun create(
        context: Context,
        components: ButtonComponents,
        button: KeyboardToolbarButton,
    ): Button {
        // The component is assembled by hand and the clipboard button is built from its dependencies.
        val clipboardComponent = ClipboardButtonComponent(SdkHolder.privateInstance, components)
        // Each dependency is passed to h0_2.G before it is handed to the button.
        val editor = clipboardComponent.buttonComponents.getEditor()
        h0_2.G(editor)
        val lifecycleOwner = clipboardComponent.buttonComponents.getLifecycleOwner()
        h0_2.G(lifecycleOwner)
        val analytics = clipboardComponent.sdkComponent.analytics()
        h0_2.G(analytics)

        return ClipboardToolbarButton(editor, lifecycleOwner, analytics)
    }
}
