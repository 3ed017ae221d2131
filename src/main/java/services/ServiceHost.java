package services;

/**
 * The app's dependencies component as the AI text graph (app.di5.AppComponentImpl) takes it:
 * ie.DependenciesComponent is the one that implements it.
 */
public interface ServiceHost {
}
