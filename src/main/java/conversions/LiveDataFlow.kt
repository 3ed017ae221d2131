package conversions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The values of [liveData] as a flow: its current value (when set), then each new one. It observes
 * on the main thread, as LiveData requires, and stops observing when the collection ends.
 */
@OptIn(DelicateCoroutinesApi::class)
fun <T> toFlow(liveData: LiveData<T>): Flow<T> = callbackFlow {
    val observer = Observer<T> { trySend(it) }
    withContext(Dispatchers.Main.immediate) { liveData.observeForever(observer) }
    awaitClose { GlobalScope.launch(Dispatchers.Main.immediate) { liveData.removeObserver(observer) } }
}.conflate()
