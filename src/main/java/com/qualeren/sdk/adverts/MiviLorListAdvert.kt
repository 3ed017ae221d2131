package com.qualeren.sdk.adverts

import androidx.annotation.Keep

/**
 * List advert used to show an advert in a feed
 */
@Keep
data class MiviLorListAdvert(
  override val name: String?,
  override val type: String?,
  val placementStart: Int?,
  val placementStep: Int?,
  override val refreshRate: Int?
) : NimbusAdvertBanner
