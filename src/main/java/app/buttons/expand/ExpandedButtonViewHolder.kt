package app.buttons.expand

import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.framework.internal.buttons.expand.ExpandedButtonView

/** Holds one item of the expanded "more" panel. */
internal class ExpandedButtonViewHolder(val view: ExpandedButtonView) : RecyclerView.ViewHolder(view)
