/*
 * Controls one Nimbus ad slot on the main scope. attach stores the container and starts the load
 * coroutine. Messages on adClear either load an ad into that container or clear it. destroy clears
 * the container and cancels the scope, so no further messages are handled.
 */
package com.qualeren.sdk.adverts

import android.view.ViewGroup
import com.adsbynimbus.AdResult
import com.adsbynimbus.NimbusAdManager
import com.adsbynimbus.NimbusError
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Controller of one Nimbus advert: [attach] loads an ad into a container, [events] tells what
 * happened, [destroy] removes the ad.
 */
class AdvertStore private constructor(
  private val adManager: NimbusAdManager,
  private val position: String?,
  private val adServerUrl: String?
) {
  internal constructor(adManager: NimbusAdManager, advert: NimbusAdvertBanner, adServerUrl: String?) :
      this(adManager, advert.name, adServerUrl)

  internal constructor(adManager: NimbusAdManager, advert: NimbusAdvertInterstitial, adServerUrl: String?) :
      this(adManager, advert.name, adServerUrl)

  @JvmField
  internal val events = MutableSharedFlow<NimbusAdvertEvent>(extraBufferCapacity = 8)
  internal val adClear = MutableSharedFlow<AdvertClearEvent>(extraBufferCapacity = 2)

  private val scope = MainScope()
  private var container: ViewGroup? = null

  init {
    // Only Load requests an ad. Every other value, including IMPRESSION or CLICKED, unloads.
    adClear.onEach { if (it == AdvertClearEvent.Load) load() else unload() }.launchIn(scope)
  }

  fun attach(container: ViewGroup) {
    this.container = container
    scope.launch { AdvertLoadCoroutine(this@AdvertStore)() }
  }

  fun destroy() {
    unload()
    scope.cancel()
  }

  private fun load() {
    // With no attached container there is nowhere to show an ad, so the request is skipped.
    val view = container ?: return
    adManager.request(view.context, position, adServerUrl, object : NimbusAdManager.Listener {
      override fun onAdResponse(result: AdResult) {
        // A response that arrives after unload or a new attach is dropped, so an old ad never
        // lands in a different container.
        if (this@AdvertStore.container !== view) return
        view.addView(result.createView(view.context))
        scope.launch { storeSourceEventSuspend(result) }
      }

      override fun onError(error: NimbusError) {
        scope.launch { storeListenerSuspend(error) }
      }
    })
  }

  private fun unload() {
    container?.removeAllViews()
    container = null
  }
}
