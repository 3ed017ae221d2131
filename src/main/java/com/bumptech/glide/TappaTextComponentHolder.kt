package com.bumptech.glide

import app.tooltip.di.TooltipComponent

/** Holds the AI text tooltip's component; the keyboard service sets it when it starts. */
object TappaTextComponentHolder {
    @JvmField
    var garmeRiaComponent: TooltipComponent? = null
}
