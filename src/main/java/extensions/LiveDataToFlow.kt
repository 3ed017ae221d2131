package extensions

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

/** The LiveData's values as a flow (conversions.toFlow). */
fun <T> LiveData<T>.toFlow(): Flow<T> = conversions.toFlow(this)
