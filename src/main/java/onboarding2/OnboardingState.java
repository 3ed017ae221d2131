/*
 * Holds a context and a listener slot that stays null until assigned.
 */
package onboarding2;

import android.content.Context;

public final class OnboardingState {
    public final Context context;
    public OnboardingListener listener;

    public OnboardingState(Context context) {
        this.context = context;
    }
}
