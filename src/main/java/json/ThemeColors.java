package json;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The AI text graph's (app.di5.AppComponentImpl) default dispatcher, its view models' second. */
public final class ThemeColors {
    public static final Provider<CoroutineDispatcher> colors = Dispatchers::getDefault;

    private ThemeColors() {
    }
}
