package com.qualeren.keyboard.livescore

import android.content.Context
import androidx.annotation.Keep
import app.ime.AppModule
import app.ime.ToolbarButton
import com.jalbedor.buttons.ToolbarButtonAdapter
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import db.SdkHolder
import livescore.LiveScoreCardItem
import livescore.LiveScoreComponent

/**
 * The "livescore" toolbar button (named in the keyboard config, built by ButtonAdapterFactory by
 * class name): a LiveScoreCardItem whose presenter, one per button, shows the live-score screen.
 * The screen's graph is livescore.LiveScoreComponent, over the app's component and the keyboard's.
 */
@Keep
class LiveScoreButtonAdapter : ToolbarButtonAdapter {

    override fun create(
        context: Context,
        components: AppModule,
        button: KeyboardToolbarButton,
    ): ToolbarButton {
        val dependencies = checkNotNull(SdkHolder.privateInstance) { "AppInitializer.initialize was not called" }
        val analytics = dependencies.analytics()
        Preconditions.checkNotNullFromProvides(analytics)
        val component = LiveScoreComponent(dependencies, components)
        // One presenter for the button: the card hands itself to it and pushes that same one.
        val presenterProvider = DoubleCheck.provider(component.presenterFactory)
        return LiveScoreCardItem(analytics, components.navigator, presenterProvider, components.lifecycleOwner)
    }
}
