/*
 * Name and probability settings for the fullscreen interstitial advert.
 */
package com.qualeren.sdk.adverts

import androidx.annotation.Keep

@Keep
data class NimbusFullscreenAdvert(
  val probability: Float,
  override val name: String?
) : NimbusAdvertInterstitial
