package onboarding2

/**
 * Told of the onboarding's progress; OnboardingState holds one.
 */
interface OnboardingListener
