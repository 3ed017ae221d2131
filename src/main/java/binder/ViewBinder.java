package binder;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The AI text graph's (app.di5.AppComponentImpl) main-thread dispatcher, its view models' first. */
public final class ViewBinder {
    public static final Provider<CoroutineDispatcher> binding = Dispatchers::getMain;

    private ViewBinder() {
    }
}
