package ads.nimbus

import android.content.Context
import app.keyboard.adverts.FeaturePlugin
import app.keyboard.adverts.PluginState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nimbus.NimbusAdView

/**
 * Feature plugin for the Nimbus inline ad above the keyboard: the NimbusAdView asks the SDK for
 * its advert controller when attached; a failed ad marks the plugin FAILED so AdvertsController
 * falls back to the next plugin.
 */
class InlineAdController(private val context: Context) : FeaturePlugin {
    private val statusFlow = MutableStateFlow(PluginState.INIT)

    override val status: StateFlow<PluginState> = statusFlow.asStateFlow()

    override var view: NimbusAdView? = null
        private set

    override fun createView() {
        view = NimbusAdView(context).also {
            it.adFailedListener = { _: Any? -> statusFlow.value = PluginState.FAILED }
        }
    }

    override fun destroy() {
        view?.removeAllViews()
        view = null
        statusFlow.value = PluginState.INIT
    }

    override fun toString(): String = "${InlineAdController::class.java.simpleName}[${hashCode()}]"
}
