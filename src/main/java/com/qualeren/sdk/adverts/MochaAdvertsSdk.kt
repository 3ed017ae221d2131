package com.qualeren.sdk.adverts

import androidx.annotation.Keep
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader
import events.AdClickedListener
import java.net.URLEncoder
import app.MochaApp
import com.adsbynimbus.NimbusAdManager

/**
 * SDK for adverts
 *
 * Provides access to fullscreen, above-keyboard and in-feed adverts.
 *
 * @see AdvertStore
 */
@Keep
class MochaAdvertsSdk internal constructor(
  private val clientConfigLoader: ClientConfigLoader
) {
  /**
   * Cached after the first successful build, so the campaign template and publisher id are read
   * only once.
   */
  private var formattedAdServerUrl: String? = null
  private val adManager: NimbusAdManager = NimbusAdManager()

  private fun buildAdServerUrl(): String? {
    // A null cache means the template was absent; it is retried on each call.
    formattedAdServerUrl?.let { return it }

    val campignIdTemplate = clientConfigLoader.config.adServerUrlFormat
    if (campignIdTemplate != null) {
      val publisherId = MochaApp.framework.campaignId
      // The publisher id is URL-encoded in UTF-8 before substitution, so the result stays a valid
      // URL.
      formattedAdServerUrl = campignIdTemplate.replace("[[CAMPAIGN_ID]]",
          URLEncoder.encode(publisherId, "UTF-8"))
    }

    return formattedAdServerUrl
  }

  /**
   * Listener that is notified when an advert is clicked.
   */
  val adClickedListener: AdClickedListener
    get() = MochaApp.advertsComponent.adClickedListener

  /**
   * Returns the Above-Keyboard advert configuration
   */
  fun getNimbusAdAboveKbConfig(): AboveKeyboardAdvert {
    // Without an above-keyboard config, a disabled advert is returned rather than null.
    val nimbusAboveKb =
        clientConfigLoader.config.advertsConfig?.nimbusAboveKb
            ?: return AboveKeyboardAdvert(enabled = false, name = null,
                type = null, refreshRate = null)

    return AboveKeyboardAdvert(
        enabled = nimbusAboveKb.enabled ?: false,
        name = NIMBUS_AD_ABOVE_KEYBOARD_NAME,
        type = "banner",
        refreshRate = nimbusAboveKb.refreshRateSeconds)
  }

  /**
   * Returns the in-feed advert configuration
   */
  fun getMiviLorListAdvert(): MiviLorListAdvert? {
    val miviLor =
        clientConfigLoader.config.advertsConfig?.miviLor ?: return null
    return MiviLorListAdvert(
        name = miviLor.name,
        type = miviLor.type,
        placementStart = miviLor.placementStart,
        placementStep = miviLor.placementStep,
        refreshRate = null
    )
  }

  /**
   * Returns the fullscreen advert configuration
   */
  fun getNimbusFullscreenAdvert(): NimbusFullscreenAdvert {
    val nimbusFullscreen =
        clientConfigLoader.config.advertsConfig?.nimbusFullscreen
            ?: return NimbusFullscreenAdvert(name = "", probability = 0.0f)

    return NimbusFullscreenAdvert(
        probability = nimbusFullscreen.probability ?: 0.0f,
        name = NIMBUS_AD_FULLSCREEN_NAME
    )
  }

  /**
   * Create new advert store for the Above-Keyboard advert.
   *
   * @return An advert store to manage the advert.
   *
   * @see AdvertStore
   */
  fun newAboveKeyboardAdvertController(): AdvertStore =
      AdvertStore(adManager, getNimbusAdAboveKbConfig(), buildAdServerUrl())

  /**
   * Create new advert store for the in-feed display advert.
   *
   * @return An advert store to manage the advert, or null when no in-feed advert is configured.
   *
   * @see AdvertStore
   */
  fun newMiviLorAdvertController(): AdvertStore? =
      getMiviLorListAdvert()?.let{ AdvertStore(adManager, it, buildAdServerUrl()) }

  /**
   * Create new advert store for the fullscreen advert.
   *
   * @return An advert store to manage the advert.
   *
   * @see AdvertStore
   */
  fun newFullscreenAdvertController(): AdvertStore =
      AdvertStore(adManager, getNimbusFullscreenAdvert(), buildAdServerUrl())

  companion object {
    private const val NIMBUS_AD_ABOVE_KEYBOARD_NAME = "nimbus-ad-above-keyboard"
    private const val NIMBUS_AD_FULLSCREEN_NAME = "nimbus-ad-fullscreen"
  }
}
