/*
 * Picks the onboarding screen that follows activation, from the keyboard's enabled and selected
 * state and whether data-collection consent is still owed. It also sends simple first-screen
 * analytics events. Its default preferences are the same store the animation listener reads the
 * terms flag from before calling navigateNext.
 */
package app.activation3;

import android.content.Context;
import android.content.SharedPreferences;

import activation.BenefitsFragment;

import analytics.Analytics;

import androidx.preference.PreferenceManager;

import app.analytics2.AnalyticsConstants;
import app.analytics2.AnalyticsEvent;

import app.events.AnalyticsEvents;

import r3.CollectData;

import onboarding2.OnboardingNavigator;
import onboarding2.OnboardingScreen;

import session.KeyboardState;
import session.SessionManager;


public final class ActivationController {
    public final Analytics analytics;
    /**
     * The animation listener skips its button work while this is null.
     */
    public ActivationHost fragment;
    public final OnboardingNavigator navigator;
    public final CollectData policy;
    public final SharedPreferences prefs;
    public final SessionManager session;

    public ActivationController(Context context, SessionManager pickerItemBinding, OnboardingNavigator onboardingNavigator, Analytics analytics, CollectData consentPolicy) {
        this.session = pickerItemBinding;
        this.navigator = onboardingNavigator;
        this.analytics = analytics;
        this.policy = consentPolicy;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final void navigateNext() {
        KeyboardState pickerItemBinding = this.session.keyboardState();
        // The order of checks matters. Collect-data needs either keyboard check to pass plus
        // the consent question still to be asked. Without consent, isSelected is tested before isEnabled, so success
        // wins over switch-keyboard.
        if ((pickerItemBinding.isEnabled() || pickerItemBinding.isSelected()) && this.policy.isCollectionNeeded(null)) {
            this.navigator.showCollectData();
            return;
        }
        if (pickerItemBinding.isSelected()) {
            this.navigator.showSuccess();
            return;
        }
        // Example: a keyboard that is enabled but not selected, with no consent pending, lands
        // here and shows the switch-keyboard screen.
        if (pickerItemBinding.isEnabled()) {
            this.navigator.showSwitchKeyboard();
            return;
        }
        OnboardingNavigator onboardingNavigator = this.navigator;
        // This guard stops repeated calls from replacing an already visible Benefits screen with a
        // fresh copy.
        if (onboardingNavigator.currentScreen() == OnboardingScreen.BENEFITS) {
            return;
        }
        // The keyboard is neither enabled nor selected, so this falls back to Benefits.
        onboardingNavigator.replaceFragment(new BenefitsFragment());
    }

    public final void trackEvent(String str) {
        // The given name is tagged with the first-screen constant, then sent to analytics with
        // false as the second argument.
        AnalyticsEvent event = AnalyticsEvents.create(AnalyticsEvent.DEFAULT_CONFIG, str, AnalyticsConstants.FIRST_SCREEN, null, null, 12);
        this.analytics.track(event, false);
    }
}
