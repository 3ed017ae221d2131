package com.qualeren.sdk.adverts

import app.ads.render.KeyEvent2

/**
 * Emits a sync event carrying only the listener; other fields keep defaults.
 */
internal suspend fun AdvertStore.storeListenerSuspend(listener: KeyEvent2) {
    events.emit(SyncStore(listener = listener))
}
