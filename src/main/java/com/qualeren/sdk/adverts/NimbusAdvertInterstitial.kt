package com.qualeren.sdk.adverts

/**
 * Config of a Nimbus fullscreen (interstitial) advert.
 */
interface NimbusAdvertInterstitial {
  val name: String?
}
