package app.tooltip

import android.view.View
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView

/**
 * The tooltip toolbar's controls: 0 and 1 (icon, label) the first action, 2 and 3 the second, 4
 * and 5 the third; an action hides the toolbar; 6 (close) only hides it.
 */
class ToolbarClickListener(private val view: GarmeRiaTooltipToolbarView, private val control: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (control < 6) {
            view.viewModel.onAction(control / 2)
        }
        view.hideRunnable.run()
    }
}
