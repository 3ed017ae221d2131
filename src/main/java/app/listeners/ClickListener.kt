package app.listeners

import android.view.View
import app.vibes2.MediaViewHolder
import vibes.SearchEvent

/** Kind 6: a media cell of the vibes preview row ([app.vibes2.VibeAdapter]) is tapped, so its holder's callbacks get the item. */
class ClickListener(private val kind: Int, private val first: Any, private val second: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            6 -> (first as MediaViewHolder).callbacks(second as SearchEvent)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
