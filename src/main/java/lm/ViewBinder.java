package lm;

import app.themes.ThemeRepository;

import db.SdkHolder;

import ie.DependenciesComponent;

import javax.inject.Provider;

/**
 * The app's dependencies component (db.SdkHolder.privateInstance) as a provider: the home presenter
 * follows its sync and content status; and its keyboard themes' repository.
 */
public final class ViewBinder {
    public static final Provider<DependenciesComponent> handlerFactory = () -> {
        DependenciesComponent component = SdkHolder.privateInstance;
        if (component == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
            throw null;
        }
        return component;
    };

    /** The keyboard themes' repository of the app's component (the main app's themes screens). */
    public static final Provider<ThemeRepository> themesRepositoryFactory = () -> (ThemeRepository) handlerFactory.get().themesRepository();

    private ViewBinder() {
    }
}
