/*
 * Builds the toolbar button for a web link: it fetches the link navigator from the SDK holder,
 * checks it is not null, and wraps it in a WebLinkAction carrying the configured link.
 */
package com.qualeren.keyboard.webLinkButton

import android.content.Context

import androidx.annotation.Keep

import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.jalbedor.buttons.ToolbarButtonAdapter

import db.SdkHolder

import dagger.internal.Preconditions



import app.ime.AppModule
import app.ime.ToolbarButton

import weblink.WebLinkAction

@Keep
class WebLinkButtonAdapter : ToolbarButtonAdapter {
    override fun create(
        context: Context,
        components: AppModule,
        button: KeyboardToolbarButton,
    ): ToolbarButton {
        val linkNavigator =
            SdkHolder.privateInstance.linkNavigator()
        // Throws here if the SDK holder supplies no navigator.
        Preconditions.checkNotNullFromProvides(linkNavigator)

        return WebLinkAction(linkNavigator).also {
            it.url = button.link
            // Runs after url is set, so link copies the button's link.
            it.link = it.url
        }
    }
}
