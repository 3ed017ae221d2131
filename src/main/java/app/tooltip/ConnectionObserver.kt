package app.tooltip

import android.content.Context
import androidx.lifecycle.Observer
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView.Companion.updateConnectionState

/** The network changed: the tooltip shows its actions online, its offline notice otherwise. */
class ConnectionObserver(private val view: GarmeRiaTooltipToolbarView, private val context: Context) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        view.updateConnectionState(context, value)
    }
}
