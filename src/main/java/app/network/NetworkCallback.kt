package app.network

import android.net.ConnectivityManager
import android.net.Network

/** Tells [monitor]'s observers whether the device is online whenever a network comes or goes. */
class NetworkCallback(private val monitor: NetworkMonitor) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        monitor.subject.onNext(monitor.hasInternet())
    }

    override fun onLost(network: Network) {
        monitor.subject.onNext(monitor.hasInternet())
    }
}
