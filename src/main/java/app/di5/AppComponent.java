package app.di5;

/**
 * The AI text features' graph, as the keyboard holds it (TappaTextComponentHolder.garmeRiaComponent,
 * typed app.tooltip.di.TooltipComponent); app.di5.AppComponentImpl implements it.
 */
public interface AppComponent extends app.tooltip.di.TooltipComponent {
}
