package core.api;

/**
 * The app's dependencies component as the keyboard's feature graphs take it
 * (app.providers.CoreServiceProvider): ie.DependenciesComponent is the one that implements it.
 */
public interface CoreComponent {
}
