package com.qualeren.sdk.adverts

/**
 * Emits an unload event to the advert store.
 */
internal class AdvertUnloadCoroutine(private val controller: AdvertStore) {

  /**
   * Suspends until the Unload event is accepted by adClear.
   */
  suspend operator fun invoke(): Unit {
    controller.adClear.emit(AdvertClearEvent.Unload)
  }
}
