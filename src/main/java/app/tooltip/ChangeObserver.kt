package app.tooltip

import androidx.lifecycle.Observer
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView.Companion.applyThemeColors
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView.Companion.updateConnectionState

/** Kind 0: the tooltip's state changed, its controls are shown again for the connection; 1: the theme changed, they are recoloured. */
class ChangeObserver<T>(private val view: GarmeRiaTooltipToolbarView, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            0 -> view.updateConnectionState(view.context, Unit)
            else -> view.applyThemeColors(Unit)
        }
    }
}
