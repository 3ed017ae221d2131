package app.tooltip.di

import app.tooltip.TooltipDependencies

/** The AI text tooltip's component, as the toolbar's tooltip button reads it. */
interface TooltipComponent {
    fun dependencies(): TooltipDependencies
}
