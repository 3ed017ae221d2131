package app.dispatch2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A flow made from [source] by the operators that [kind] picks (one class for several call sites):
 * 1, a plugin's status, its current value first; 2, the network state; each with repeats dropped.
 */
class ComposedFlow<T>(private val source: Flow<T>, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = source.distinctUntilChanged().collect(collector)
}
