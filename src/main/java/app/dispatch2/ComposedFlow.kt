package app.dispatch2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * A flow made from [source] by the operators that [kind] picks (one class for several call sites):
 * 1, a plugin's status, its current value first; 2, the network state; each with repeats dropped;
 * 3, an ad view's loading state (NimbusAdView.loadingState): each time it turns true (the ad shows).
 */
class ComposedFlow<T>(private val source: Flow<T>, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val changes = source.distinctUntilChanged()
        (if (kind == 3) changes.filter { it == true } else changes).collect(collector)
    }
}
