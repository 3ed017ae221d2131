/*
 * Reacts to each global layout pass of a view tree by calling logKeyboardSwitch on the stored
 * OnboardingController, so the call repeats on every layout until the listener is removed from its
 * ViewTreeObserver.
 */
package app.permission;

import android.view.ViewTreeObserver;

import onboarding.OnboardingController;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int variant;
    public final OnboardingController target;

    public LayoutListener(OnboardingController onboardingController, int i) {
        this.variant = i;
        this.target = onboardingController;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.variant;
        OnboardingController onboardingController = this.target;
        // Variant 0 and every other value take the same path.
        switch (i) {
            case 0:
                onboardingController.logKeyboardSwitch();
                return;
            default:
                onboardingController.logKeyboardSwitch();
                return;
        }
    }
}
