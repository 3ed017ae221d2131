/*
 * Pushes AdvertClearEvent.CLOSED into the AdvertStore's events stream from a coroutine.
 */
package com.qualeren.sdk.adverts

internal suspend fun AdvertStore.storeFlowCollectSuspend() {
    events.emit(AdvertClearEvent.CLOSED)
}
