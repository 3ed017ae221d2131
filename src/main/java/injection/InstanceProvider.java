package injection;

import javax.inject.Provider;

/**
 * A provider as the AI text graph (app.di5.AppComponentImpl) holds it: what caching.Providers
 * hands out.
 */
public interface InstanceProvider<T> extends Provider<T> {
}
