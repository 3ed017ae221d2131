package com.qualeren.sdk.adverts

import com.adsbynimbus.AdResult
import com.adsbynimbus.NimbusError

/**
 * What an advert store tells its view: an ad was loaded, loading failed, or a plain ad event.
 */
interface NimbusAdvertEvent

/**
 * The plain ad events, and the load and unload requests an advert store sends itself.
 */
enum class AdvertClearEvent : NimbusAdvertEvent {
  IMPRESSION,
  CLICKED,
  CLOSED,
  Load,
  Unload,
}

/**
 * An ad was loaded.
 */
class AdvertSourceEvent(@JvmField val result: AdResult) : NimbusAdvertEvent

/**
 * No ad could be loaded.
 */
class AdvertListenerEvent(@JvmField val error: NimbusError) : NimbusAdvertEvent
