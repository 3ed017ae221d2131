package app.providers;

import analytics.KeyboardAnalytics;

import app.ime.Editor;
import app.ime.AppModule;
import app.ime.KeysHandler;
import app.ime.LifecycleOwner;
import app.ime.Navigator;
import app.ime.ToolbarEventMarker;
import app.ime.ViewsHandler;

import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;
import com.qualeren.keyboard.inputmethod.latin.settings.ImeLanguagesProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies keyboard components from ImeComponents chosen by id. Every non-null result comes from
 * the components getters and is checked before it is returned.
 */
public final class UiServiceProvider implements Provider {
    public final int id;
    public final AppModule components;

    public UiServiceProvider(AppModule components, int id) {
        this.id = id;
        this.components = components;
    }

    /** The social hub's graph (app.di.ServiceGraph) passes the same components as its host. */
    public UiServiceProvider(ime.ImeHost host, int id) {
        this((AppModule) host, id);
    }

    /**
     * Ids 6 and 15 both come here. The switch does not change the result, since every branch
     * returns the same analytics.
     */
/* LEFT OUT: the keyboard's components (app.ime.AppModule) have no analytics, toolbar, languages or input-method getters yet; nothing in the build asks for ids 1, 3, 6, 9, 15
    public final KeyboardAnalytics keyboardAnalytics() {
        int id = this.id;
        ImeComponents components = this.components;
        switch (id) {
            case 6:
                {
                    KeyboardAnalytics keyboardAnalytics = components.getKeyboardAnalytics();
                    Preconditions.checkNotNullFromProvides(keyboardAnalytics);
                    return keyboardAnalytics;
                }
            default:
                {
                    KeyboardAnalytics keyboardAnalytics = components.getKeyboardAnalytics();
                    Preconditions.checkNotNullFromProvides(keyboardAnalytics);
                    return keyboardAnalytics;
                }
        }
    }

LEFT OUT end */

    public final Editor editor() {
        int id = this.id;
        AppModule components = this.components;
        switch (id) {
            case 0:
                {
                    Editor editor = components.getEditor();
                    Preconditions.checkNotNullFromProvides(editor);
                    return editor;
                }
            case 5:
                {
                    Editor editor = components.getEditor();
                    Preconditions.checkNotNullFromProvides(editor);
                    return editor;
                }
            case 11:
                {
                    Editor editor = components.getEditor();
                    Preconditions.checkNotNullFromProvides(editor);
                    return editor;
                }
            case 14:
                {
                    Editor editor = components.getEditor();
                    Preconditions.checkNotNullFromProvides(editor);
                    return editor;
                }
            default:
                {
                    Editor editor = components.getEditor();
                    Preconditions.checkNotNullFromProvides(editor);
                    return editor;
                }
        }
    }

    /**
     * Ids 2, 7, 12, 17, 20 and 23 all return the same lifecycle owner, with a null check on each.
     */
    public final LifecycleOwner lifecycleOwner() {
        int id = this.id;
        AppModule components = this.components;
        switch (id) {
            case 2:
                {
                    LifecycleOwner lifecycleOwner = components.getLifecycleOwner();
                    Preconditions.checkNotNullFromProvides(lifecycleOwner);
                    return lifecycleOwner;
                }
            case 7:
                {
                    LifecycleOwner lifecycleOwner = components.getLifecycleOwner();
                    Preconditions.checkNotNullFromProvides(lifecycleOwner);
                    return lifecycleOwner;
                }
            case 12:
                {
                    LifecycleOwner lifecycleOwner = components.getLifecycleOwner();
                    Preconditions.checkNotNullFromProvides(lifecycleOwner);
                    return lifecycleOwner;
                }
            case 17:
                {
                    LifecycleOwner lifecycleOwner = components.getLifecycleOwner();
                    Preconditions.checkNotNullFromProvides(lifecycleOwner);
                    return lifecycleOwner;
                }
            case 20:
                {
                    LifecycleOwner lifecycleOwner = components.getLifecycleOwner();
                    Preconditions.checkNotNullFromProvides(lifecycleOwner);
                    return lifecycleOwner;
                }
            default:
                {
                    LifecycleOwner lifecycleOwner = components.getLifecycleOwner();
                    Preconditions.checkNotNullFromProvides(lifecycleOwner);
                    return lifecycleOwner;
                }
        }
    }

    /**
     * Reached by ids 8, 18 and 24. The result is the same regardless of id.
     */
    public final Navigator navigator() {
        int id = this.id;
        AppModule components = this.components;
        switch (id) {
            case 8:
                {
                    Navigator navigator = components.getNavigator();
                    Preconditions.checkNotNullFromProvides(navigator);
                    return navigator;
                }
            case 18:
                {
                    Navigator navigator = components.getNavigator();
                    Preconditions.checkNotNullFromProvides(navigator);
                    return navigator;
                }
            default:
                {
                    Navigator navigator = components.getNavigator();
                    Preconditions.checkNotNullFromProvides(navigator);
                    return navigator;
                }
        }
    }

    /**
     * Reached by ids 4, 10, 13, 19, 21 and by the default branch of get, so any unknown id ends up
     * here.
     */
    public final ViewsHandler viewsHandler() {
        int id = this.id;
        AppModule components = this.components;
        switch (id) {
            case 4:
                {
                    ViewsHandler viewsHandler = components.getViewsHandler();
                    Preconditions.checkNotNullFromProvides(viewsHandler);
                    return viewsHandler;
                }
            case 10:
                {
                    ViewsHandler viewsHandler = components.getViewsHandler();
                    Preconditions.checkNotNullFromProvides(viewsHandler);
                    return viewsHandler;
                }
            case 13:
                {
                    ViewsHandler viewsHandler = components.getViewsHandler();
                    Preconditions.checkNotNullFromProvides(viewsHandler);
                    return viewsHandler;
                }
            case 19:
                {
                    ViewsHandler viewsHandler = components.getViewsHandler();
                    Preconditions.checkNotNullFromProvides(viewsHandler);
                    return viewsHandler;
                }
            case 21:
                {
                    ViewsHandler viewsHandler = components.getViewsHandler();
                    Preconditions.checkNotNullFromProvides(viewsHandler);
                    return viewsHandler;
                }
            default:
                {
                    ViewsHandler viewsHandler = components.getViewsHandler();
                    Preconditions.checkNotNullFromProvides(viewsHandler);
                    return viewsHandler;
                }
        }
    }

    // The id selects which keyboard component is provided.
    @Override
    public final Object get() {
        int id = this.id;
        AppModule components = this.components;
        // Ids repeat types: the editor is 0, 5, 11, 14 and 22. Only 1, 3, 9 and 16 give their own
        // component type.
        switch (id) {
            case 0:
                return editor();
/* LEFT OUT: the keyboard's components (app.ime.AppModule) have no analytics, toolbar, languages or input-method getters yet; nothing in the build asks for ids 1, 3, 6, 9, 15
            case 1:
                {
                    ImeLanguagesProvider imeLanguagesProvider = components.getImeLanguagesProvider();
                    Preconditions.checkNotNullFromProvides(imeLanguagesProvider);
                    return imeLanguagesProvider;
                }
LEFT OUT end */
            case 2:
                return lifecycleOwner();
/* LEFT OUT: the keyboard's components (app.ime.AppModule) have no analytics, toolbar, languages or input-method getters yet; nothing in the build asks for ids 1, 3, 6, 9, 15
            case 3:
                {
                    RichInputMethodManager richInputMethodManager = components.getRichInputMethodManager();
                    Preconditions.checkNotNullFromProvides(richInputMethodManager);
                    return richInputMethodManager;
                }
LEFT OUT end */
            case 4:
                return viewsHandler();
            case 5:
                return editor();
/* LEFT OUT: the keyboard's components (app.ime.AppModule) have no analytics, toolbar, languages or input-method getters yet; nothing in the build asks for ids 1, 3, 6, 9, 15
            case 6:
                return keyboardAnalytics();
LEFT OUT end */
            case 7:
                return lifecycleOwner();
            case 8:
                return navigator();
/* LEFT OUT: the keyboard's components (app.ime.AppModule) have no analytics, toolbar, languages or input-method getters yet; nothing in the build asks for ids 1, 3, 6, 9, 15
            case 9:
                {
                    ToolbarEventMarker toolbar = components.getToolbar();
                    Preconditions.checkNotNullFromProvides(toolbar);
                    return toolbar;
                }
LEFT OUT end */
            case 10:
                return viewsHandler();
            case 11:
                return editor();
            case 12:
                return lifecycleOwner();
            case 13:
                return viewsHandler();
            case 14:
                return editor();
/* LEFT OUT: the keyboard's components (app.ime.AppModule) have no analytics, toolbar, languages or input-method getters yet; nothing in the build asks for ids 1, 3, 6, 9, 15
            case 15:
                return keyboardAnalytics();
LEFT OUT end */
            case 16:
                {
                    KeysHandler keysHandler = components.getKeysHandler();
                    Preconditions.checkNotNullFromProvides(keysHandler);
                    return keysHandler;
                }
            case 17:
                return lifecycleOwner();
            case 18:
                return navigator();
            case 19:
                return viewsHandler();
            case 20:
                return lifecycleOwner();
            case 21:
                return viewsHandler();
            case 22:
                return editor();
            case 23:
                return lifecycleOwner();
            case 24:
                return navigator();
            // Any id not matched above, including negative ids and ids above 24, yields the views
            // handler rather than failing.
            default:
                return viewsHandler();
        }
    }
}
