package app.di4;

import actions.ActivationAction;

import activation.ActivationNotificationsExtensions;

import app.keyboard.callbacks.Initializer;

import binding.LanguageItemBinding;

import com.calsara.keyboard.features.mainApp.MainAppActivity;

import ie.DependenciesComponent;

import json.JsonHooks;

/**
 * One class serves several startup hooks; kind picks which one runs, and kind 2 deliberately does
 * nothing.
 */
public final class ActivationInitializer implements Initializer {

    public final int kind;

    public ActivationInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void initialize() {
        switch (this.kind) {
            case 0:
                navigation.MainActivityHolder.activityClass = MainAppActivity.class;
                break;
            case 1:
                util.Checks.checkMainThread();
                com.bumptech.glide.c_2.a = true;
                break;
            case 2:
                break;
            default:
                util.Checks.checkMainThread();
                // The delegate may be set only once; a second run of the default kind throws
                // instead of silently replacing it.
                if (!ActivationNotificationsExtensions.initialized) {
                    DependenciesComponent appComponent = db.SdkHolder.privateInstance;
                    // Requires the app component to be registered before this initializer runs;
                    // otherwise throwUninitialized reports it, and the throw null only satisfies
                    // the compiler.
                    if (appComponent != null) {
                        ActivationNotificationsExtensions.delegate = new LanguageItemBinding(new ActivationAction(), appComponent, 0);
                        ActivationNotificationsExtensions.initialized = true;
                        JsonHooks.provider = app.vibes.VibeSource.DEFAULT;
                        break;
                    } else {
                        util.Checks.throwUninitialized("privateInstance");
                        throw null;
                    }
                } else {
                    throw new RuntimeException("ActivationNotificationsExtensions must be initialized only once");
                }
        }
    }
}
