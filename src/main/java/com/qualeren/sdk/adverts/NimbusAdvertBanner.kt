package com.qualeren.sdk.adverts

/**
 * Config of a Nimbus banner advert (above the keyboard, in a feed).
 */
interface NimbusAdvertBanner {
  val name: String?
  val type: String?
  val refreshRate: Int?
}
