package injection

import app.ime.AppModule
import ie.DependenciesComponent
import modules.ButtonModule

/**
 * The toolbar logo button's component, which BrandLogoButtonAdapter assembles by hand from the
 * button's module, the app's dependencies and the configured button's id; its SDK part hands out
 * the action handler that a tap on the logo runs.
 */
class BrandLogoComponent(
    @JvmField val buttonModule: ButtonModule,
    dependencies: DependenciesComponent,
    @JvmField val buttonId: String?,
) {
    @JvmField val sdkComponent = Sdk(dependencies)

    /** What the logo button takes from the SDK. */
    class Sdk(private val dependencies: DependenciesComponent) {
        fun actionHandler(): ActionHandler = ActionHandler(dependencies.context)
    }
}

/** Collects the logo component's parts (the adapter sets each one). */
class BrandLogoComponentBuilder(@Suppress("UNUSED_PARAMETER") marker: Any?) {
    var sdkComponent: DependenciesComponent? = null
    var buttonComponents: AppModule? = null
    var buttonId: String? = null
}
