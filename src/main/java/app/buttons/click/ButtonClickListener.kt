package app.buttons.click

import android.view.View
import app.ime.ToolbarButton
import app.ui.buttons.ExpandedButtonsPresenter
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView

/** A tap on an item of the expanded "more" panel acts as a tap on that toolbar button. */
class ButtonClickListener(
    private val button: ToolbarButton,
    private val presenter: ExpandedButtonsPresenter,
) : View.OnClickListener {
    override fun onClick(view: View) {
        ToolbarView.onButtonClicked(button)
    }
}
