/*
 * Builds the themes toolbar button from two sources. The shared application component taken from
 * the holder supplies the app context and the themes repository. The keyboard component supplies
 * the lifecycle owner and the navigator. A ThemesModule built from both provides the themes store,
 * and all five values go straight into the ThemesButton constructor.
 */
package com.qualeren.keyboard.themesButton

import android.content.Context
import androidx.annotation.Keep
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.qualeren.sdk.internal.framework.database.JsonFieldOptions
import com.jalbedor.buttons.ToolbarButtonAdapter
import db.SdkHolder as ComponentHolder
import dagger.internal.Preconditions as ComponentChecks
import hg.ThemesButton
import hg.ThemesModule
import ie.DependenciesComponent
import ii.ThemesStoreFactory
import app.ime.ToolbarButton as Button
import app.ime.AppModule as KeyboardComponent

@Keep
internal class ThemesButtonAdapter : ToolbarButtonAdapter {

    override fun create(
        context: Context,
        components: KeyboardComponent,
        button: KeyboardToolbarButton,
    ): Button {
        // Records the component inputs; the button itself is assembled directly below.
        val builder = JsonFieldOptions(null)
        val appComponent = ComponentHolder.privateInstance
        builder.dependencies = appComponent
        builder.components = components
        val themesModule = ThemesModule(appComponent, components)
        // This cast throws ClassCastException if the holder's instance does not implement
        // DependenciesComponent.
        val dependencies = appComponent as DependenciesComponent
        val appContext = dependencies.context
        // Each checkNotNull throws NullPointerException at once, so a missing context, lifecycle
        // owner, navigator or repository fails while the button is being created rather than later
        // inside it.
        ComponentChecks.checkNotNull(appContext)
        val lifecycleOwner = components.lifecycleOwner
        ComponentChecks.checkNotNull(lifecycleOwner)
        val themesStore = ThemesStoreFactory.create(themesModule.themesStoreProvider)
        val navigator = components.navigator
        ComponentChecks.checkNotNull(navigator)
        val keyboardThemesRepository = dependencies.themesRepository()
        ComponentChecks.checkNotNull(keyboardThemesRepository)

        return ThemesButton(
            appContext,
            lifecycleOwner,
            themesStore,
            navigator,
            keyboardThemesRepository
        )
    }
}
