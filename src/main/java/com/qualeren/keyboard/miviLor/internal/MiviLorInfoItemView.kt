/*
 * A ConstraintLayout that gives the info card a fixed width and takes the full height offered by
 * its parent. If the description text needs more room than is left under the title, the card is
 * widened in small steps until the text fits or the card reaches the screen width. It then
 * measures itself again at the wider size.
 */
package com.qualeren.keyboard.miviLor.internal

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.homefeed.binding.InfoBaseBinding
import com.redraw.keyboard.theme.free2017goldkeyboard.R

internal class MiviLorInfoItemView : ConstraintLayout {
    /**
     * This must be assigned before the first measure pass, or the lateinit access throws.
     */
    lateinit var binding: InfoBaseBinding
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first pass measures the children at the fixed width so their heights can be read.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                resources.getDimensionPixelSize(R.dimen.mocha_social_hub_info_width),
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec),
                MeasureSpec.EXACTLY
            )
        )

        val availableHeight = measuredHeight -
                resources.getDimensionPixelSize(R.dimen.mocha_social_hub_content_vertical_margin)

        // For example, a measured height of 500 with a 20 margin, a 100 title and a 16 top margin
        // leaves 364.
        val descriptionHeightEstimate =
            availableHeight -
                    binding.title.measuredHeight - resources.getDimensionPixelSize(
                R.dimen.mocha_social_hub_info_description_margin_top
            )
        // The card keeps its width when the text already fits, or when there is no positive space
        // left to fit it into.
        if (binding.description.measuredHeight < descriptionHeightEstimate || descriptionHeightEstimate <= 0) {
            return
        }

        // Each step is 10dp in pixels, which is 30px at a density of 3.
        val delta = (resources.displayMetrics.density * 10).toInt()
        val originalWidth = binding.description.measuredWidth
        var width = originalWidth
        // widen the description step by step until its text fits into the available height
        do {
            // The width grows before the first measure, so the loop always adds at least one step.
            width += delta
            binding.description.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(descriptionHeightEstimate, MeasureSpec.AT_MOST)
            )
        } while (binding.description.measuredHeight >= descriptionHeightEstimate &&
            width < resources.displayMetrics.widthPixels)

        // Only the width gained is added. For example, a description that grew from 200 to 260
        // widens the card by 60.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                measuredWidth + width - originalWidth,
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec),
                MeasureSpec.EXACTLY
            )
        )
    }
}
