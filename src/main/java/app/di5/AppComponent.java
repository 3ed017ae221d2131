package app.di5;

/**
 * The AI text features' graph, as the keyboard holds it (TappaTextComponentHolder.garmeRiaComponent);
 * app.di5.AppComponentImpl implements it.
 */
public interface AppComponent {
}
