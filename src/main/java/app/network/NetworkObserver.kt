package app.network

import io.reactivex.Observable

/** Whether the device is online now, and a stream of the changes (NetworkMonitor is the one kept). */
interface NetworkObserver {
    fun hasInternet(): Boolean

    fun observeNetwork(): Observable<Boolean>
}
