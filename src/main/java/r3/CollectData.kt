package r3

import android.content.Context
import history.ActivationHistory

/**
 * Tells the main app whether the data-collection consent question is still to be asked: it is
 * asked once, and CollectDataActivity records in the activation history that it was.
 */
class CollectData(private val context: Context) {
    fun isCollectionNeeded(unused: Any?): Boolean =
        !ActivationHistory(context).preferences.getBoolean("asked_about_data_collection", false)
}
