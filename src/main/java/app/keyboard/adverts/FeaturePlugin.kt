package app.keyboard.adverts

import android.view.View
import kotlinx.coroutines.flow.StateFlow

/**
 * A view above the keyboard (Nimbus inline ad, AdMob native row, quick links) that
 * AdvertsController creates, attaches and destroys.
 */
interface FeaturePlugin {
    val view: View?
    val status: StateFlow<PluginState>

    fun start() = Unit
    fun attach() = Unit
    fun onStart() = Unit
    fun onStop() = Unit
    fun createView()
    fun destroy()
}
