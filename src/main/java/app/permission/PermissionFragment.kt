package app.permission

import onboarding.OnboardingController

/**
 * The activation screen that ends with the notification permission prompt; its presenter, made by
 * app/di3's MembersInjector kind 9, closes activation once the prompt has ended.
 */
abstract class PermissionFragment : MochaSdkQuickLinksCompanion() {
    lateinit var presenter: OnboardingController

    override fun callback(): () -> Unit = { presenter.dismiss() }
}
