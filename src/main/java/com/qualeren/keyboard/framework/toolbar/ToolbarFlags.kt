package com.qualeren.keyboard.framework.toolbar

/**
 * Process-wide toolbar switch (the release build's com.bumptech.glide.c_2.a). When true the toolbar
 * fits the buttons to the screen and moves the rest into the expanded "more" panel; when false it
 * shows every button in one row. The app's start-up hook (app.di4.ActivationInitializer kind 1,
 * run by CalsaraApplication) turns it on.
 */
object ToolbarFlags {
    @JvmField
    var moreButtonEnabled: Boolean = false
}
