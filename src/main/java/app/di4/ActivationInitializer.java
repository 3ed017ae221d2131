package app.di4;

/* LEFT OUT: the default kind's classes (ActivationNotificationsExtensions, LanguageItemBinding, ActivationAction, json.JsonHooks) are not written; CalsaraApplication runs kinds 0 and 1 only
import actions.ActivationAction;

import activation.ActivationNotificationsExtensions;
LEFT OUT end */

import app.keyboard.callbacks.Initializer;

/* LEFT OUT: the default kind's classes (ActivationNotificationsExtensions, LanguageItemBinding, ActivationAction, json.JsonHooks) are not written; CalsaraApplication runs kinds 0 and 1 only
import binding.LanguageItemBinding;

import com.calsara.keyboard.features.mainApp.MainAppActivity;

import ie.DependenciesComponent;

import json.JsonHooks;
LEFT OUT end */
import com.qualeren.keyboard.framework.toolbar.ToolbarFlags;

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
                // The main activity's holder is rc.PushNotificationTarget (what a push notification opens).
                rc.PushNotificationTarget.activityClass = com.calsara.keyboard.features.mainApp.MainAppActivity.class;
                break;
            case 1:
                util.Checks.checkMainThread();
                ToolbarFlags.moreButtonEnabled = true;
                break;
            case 2:
                break;
            default:
/* LEFT OUT: the default kind's classes (ActivationNotificationsExtensions, LanguageItemBinding, ActivationAction, json.JsonHooks) are not written; CalsaraApplication runs kinds 0 and 1 only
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
LEFT OUT end */
        }
    }
}
