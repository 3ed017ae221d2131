/*
 * Wraps the NimbusError in an AdvertListenerEvent and emits it on events.
 */
package com.qualeren.sdk.adverts

import com.adsbynimbus.NimbusError

internal suspend fun AdvertStore.storeListenerSuspend(listener: NimbusError) {
    events.emit(AdvertListenerEvent(error = listener))
}
