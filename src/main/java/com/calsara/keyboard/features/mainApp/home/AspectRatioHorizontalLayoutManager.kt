package com.calsara.keyboard.features.mainApp.home

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AspectRatioHorizontalLayoutManager(
    context: Context,
    private val widthRatio: Float = 1f,
) : LinearLayoutManager(context, HORIZONTAL, false) {

    /**
     * Every layout-params path (default, from XML attributes, from existing params) goes through
     * here, so each child's width is widthRatio of the list's current width minus horizontal
     * padding.
     */
    fun applyWidth(lp: RecyclerView.LayoutParams) {
        lp.width = ((width - paddingLeft - paddingRight) * widthRatio).toInt()
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return super.generateDefaultLayoutParams().apply { applyWidth(this) }
    }

    override fun generateLayoutParams(context: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(context, attrs).apply { applyWidth(this) }
    }

    override fun generateLayoutParams(params: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return super.generateLayoutParams(params).apply { applyWidth(this) }
    }
}
