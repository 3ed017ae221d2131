package com.qualeren.sdk.adverts

/**
 * Emits a load event to the advert store.
 */
internal class AdvertLoadCoroutine(private val controller: AdvertStore) {

  /**
   * Suspends until the Load event is accepted by adClear.
   */
  suspend operator fun invoke(): Unit {
    controller.adClear.emit(AdvertClearEvent.Load)
  }
}
