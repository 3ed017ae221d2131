package onboarding2;

/**
 * The activation screen now in the activation activity's container; NONE when it holds none of them.
 */
public enum OnboardingScreen {
    SPLASH,
    BENEFITS,
    COLLECT_DATA,
    ADD_KEYBOARD,
    SWITCH_KEYBOARD,
    SUCCESS,
    NONE
}
