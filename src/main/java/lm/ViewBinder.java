package lm;

import db.SdkHolder;

import ie.DependenciesComponent;

import javax.inject.Provider;

/**
 * The app's dependencies component (db.SdkHolder.privateInstance) as a provider: the home presenter
 * follows its sync and content status.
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

    private ViewBinder() {
    }
}
