package app.analytics2;

/**
 * The app's analytics as the AI text graph's setup holds it (app.di5.AppComponentImpl.buildSetup);
 * analytics.Analytics extends it, and readers cast to the tracker they use.
 */
public interface Analytics {
}
