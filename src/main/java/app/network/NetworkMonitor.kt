/*
 * Reports whether the device has internet through Android's ConnectivityManager. hasInternet
 * answers once from the active network's capabilities. observeNetwork returns the shared subject
 * on the schedulers that SchedulerTransformer sets. It keeps the system callback registered only
 * while at least one subscription is alive, counted in shared state.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import app.rx.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicInteger

class NetworkMonitor(
    context: Context,
    private val handler: Handler
) : NetworkObserver {

    internal val subject: PublishSubject<Boolean>
    private val connectivityManager: ConnectivityManager
    /**
     * Number of live observeNetwork subscriptions; atomic so increments and decrements from
     * different threads stay consistent.
     */
    private val activeCount: AtomicInteger
    private val networkCallback: NetworkCallback
    private val networkRequest: NetworkRequest

    init {
        this.subject = PublishSubject.create()
        val systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        this.connectivityManager = systemService as ConnectivityManager
        this.activeCount = AtomicInteger(0)
        networkCallback = NetworkCallback(this)

        // Wi-Fi or cellular networks that provide internet access
        val builder: NetworkRequest.Builder = NetworkRequest.Builder()
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

        val build = builder.build()
        this.networkRequest = build
    }

    override fun hasInternet(): Boolean {
        val cm = this.connectivityManager
        val activeNetwork = cm.getActiveNetwork()
        // With no active network the capabilities come back null and the method returns false; a
        // present network counts only if it reports the internet capability.
        val networkCapabilities = cm.getNetworkCapabilities(activeNetwork)

        if (networkCapabilities != null) {
            return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        return false
    }

    override fun observeNetwork(): Observable<Boolean> {
        val subject = this.subject
        val transformer = subject.compose(SchedulerTransformer())
        // Example: two subscribers move the count 0→1 (callback registered) then 1→2; disposing
        // them moves it 2→1, then 1→0, which unregisters. doFinally also runs on error or
        // completion, so the count stays balanced. The subject replays nothing, so subscribers see
        // only later changes.
        val subscribed = transformer.doOnSubscribe { if (activeCount.getAndIncrement() == 0) connectivityManager.registerNetworkCallback(networkRequest, networkCallback) }
        val finallyAction = subscribed.doFinally { if (activeCount.decrementAndGet() == 0) connectivityManager.unregisterNetworkCallback(networkCallback) }
        return finallyAction
    }
}
