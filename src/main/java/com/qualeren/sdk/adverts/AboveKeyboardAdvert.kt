/*
 * Banner advert settings for the above-keyboard slot, with an enabled flag.
 */
package com.qualeren.sdk.adverts

import androidx.annotation.Keep

@Keep
data class AboveKeyboardAdvert(
  val enabled: Boolean,
  override val name: String?,
  override val type: String?,
  override val refreshRate: Int?
) : NimbusAdvertBanner
