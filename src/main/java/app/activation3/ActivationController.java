package app.activation3;

import android.content.Context;
import android.content.SharedPreferences;

import activation.BenefitsFragment;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsConstants;
import app.analytics2.AnalyticsEvent;

import app.core.AnalyticsTracker;

import application.AppPreferences;

import consent.ConsentPolicy;

import onboarding2.OnboardingNavigator;
import onboarding2.OnboardingScreen;

import session.KeyboardState;
import session.SessionManager;

import startup.AppInitializer;

public final class ActivationController {
    public final Analytics analytics;
    /**
     * This field is mutable and may be null, so users check it before casting.
     */
    public ActivationHost fragment;
    public final OnboardingNavigator navigator;
    public final ConsentPolicy policy;
    public final SharedPreferences prefs;
    public final SessionManager session;

    public ActivationController(Context context, SessionManager pickerItemBinding, OnboardingNavigator onboardingNavigator, Analytics analytics, ConsentPolicy consentPolicy) {
        this.session = pickerItemBinding;
        this.navigator = onboardingNavigator;
        this.analytics = analytics;
        this.policy = consentPolicy;
        this.prefs = AppPreferences.getPreferences(context);
    }

    public final void navigateNext() {
        KeyboardState pickerItemBinding = this.session.keyboardState();
        // The order of checks matters. Collect-data needs either keyboard check to pass plus
        // accepted consent. Without consent, isSelected is tested before isEnabled, so success
        // wins over switch-keyboard.
        if ((pickerItemBinding.isEnabled() || pickerItemBinding.isSelected()) && this.policy.isAccepted(null)) {
            this.navigator.showCollectData();
            return;
        }
        if (pickerItemBinding.isSelected()) {
            this.navigator.showSuccess();
            return;
        }
        if (pickerItemBinding.isEnabled()) {
            this.navigator.showSwitchKeyboard();
            return;
        }
        // Reaching here means both checks failed. Benefits is only pushed when it is not already
        // current, so it is never stacked twice.
        OnboardingNavigator onboardingNavigator = this.navigator;
        if (onboardingNavigator.currentScreen() == OnboardingScreen.BENEFITS) {
            return;
        }
        onboardingNavigator.replaceFragment(new BenefitsFragment());
    }

    public final void trackEvent(String str) {
        // Every event sent from here is tagged with the first-screen constant.
        AnalyticsEvent event = AppInitializer.createEvent$default(AnalyticsEvent.DEFAULT_CONFIG, str, AnalyticsConstants.FIRST_SCREEN, null, null, 12);
        ((AnalyticsTracker) this.analytics).track(event, false);
    }
}
