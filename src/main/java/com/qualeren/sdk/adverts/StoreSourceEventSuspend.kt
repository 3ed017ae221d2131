/*
 * Wraps the AdResult in an AdvertSourceEvent and emits it on events.
 */
package com.qualeren.sdk.adverts

import com.adsbynimbus.AdResult

internal suspend fun AdvertStore.storeSourceEventSuspend(source: AdResult) {
    events.emit(AdvertSourceEvent(source))
}
