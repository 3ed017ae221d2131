package component;

/**
 * The app's dependencies component as the social hub's graph (app.di.ServiceGraph) takes it: both
 * the core providers' component and the switching providers' host; ie.DependenciesComponent is the
 * one that implements it.
 */
public interface Component extends core.api.CoreComponent, services.ServiceHost {
}
