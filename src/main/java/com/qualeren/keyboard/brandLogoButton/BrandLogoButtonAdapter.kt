/*
 * Builds the keyboard toolbar's logo button. It takes the SDK component and the configured
 * button's id, gets the action handler from the SDK component and returns a button whose press
 * passes that id to the handler. The button is tagged "logo" for analytics. @Keep keeps the class
 * through code shrinking.
 */
package com.qualeren.keyboard.brandLogoButton

import android.content.Context

import androidx.annotation.Keep

import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.jalbedor.buttons.ToolbarButtonAdapter

import db.SdkHolder

import dagger.internal.Preconditions

import injection.BrandLogoComponent
import injection.BrandLogoComponentBuilder

import app.ime.ReturnButtonPresenter
import app.ime.AppModule
import app.ime.ToolbarButton

import modules.ButtonModule

@Keep
class BrandLogoButtonAdapter : ToolbarButtonAdapter {
    override fun create(
        context: Context,
        components: AppModule,
        button: KeyboardToolbarButton,
    ): ToolbarButton {
        // The component is assembled by hand and the logo button is built from its dependencies.
        val builder = BrandLogoComponentBuilder(null)
        val sdkComponent = SdkHolder.privateInstance
        builder.sdkComponent = sdkComponent
        builder.buttonComponents = components
        val buttonId = button.id
        builder.buttonId = buttonId

        val logoComponent = BrandLogoComponent(ButtonModule(23), sdkComponent, buttonId)
        val actionHandler = logoComponent.sdkComponent.actionHandler()
        // Dagger's check throws NullPointerException when the handler is null, so a missing
        // handler fails at creation instead of at the first press.
        Preconditions.checkNotNullFromProvides(actionHandler)

        val id = logoComponent.buttonId
        // The id is captured once here, so every press of this button sends the same id.
        val logoButton: ToolbarButton = ReturnButtonPresenter { actionHandler.handle(id) }
        logoButton.analyticsName = "logo"
        return logoButton
    }
}
