package app.tooltip.di

import app.tooltip.TooltipDependencies

/**
 * The AI text tooltip's component, as the keyboard holds it (TappaTextComponentHolder) and the
 * toolbar's tooltip button reads it; app.di5.AppComponentImpl is the one (through app.di5.AppComponent).
 */
interface TooltipComponent {
    fun dependencies(): TooltipDependencies
}
