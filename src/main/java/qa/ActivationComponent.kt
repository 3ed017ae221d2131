package qa

import activation.BenefitsFragment
import analytics.Analytics
import androidx.fragment.app.Fragment
import app.activation.AddKeyboardFragment
import app.activation2.ActivationCollectDataFragment
import app.activation3.ActivationController
import app.activation3.ActivationFragment
import app.di3.MembersInjector
import app.di3.SyncStore
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import db.SdkHolder
import history.ActivationHistory
import ie.DependenciesComponent
import javax.inject.Provider
import onboarding2.OnboardingFactory
import onboarding2.OnboardingNavigator
import r3.CollectData
import session.SessionManager
import success.SuccessFragment
import switchkeyboard.SwitchKeyboardFragment

/**
 * The activation activity's component: its navigator and controller, and the fields of each
 * activation screen, filled as the screen attaches.
 */
class ActivationComponent(@JvmField val activity: ActivationActivity) {
    private val context = activity.applicationContext

    @JvmField
    val session: SessionManager = SessionManager.instance.also { it.attach(context) }

    /** Hands out the activation's navigator, one per activity (OnboardingFactory's binding 0). */
    @JvmField
    val repositoryProvider: Provider<*> =
        DoubleCheck.provider(OnboardingFactory(InstanceFactory.create(activity), InstanceFactory.create(session), 0) as Provider<Any>)

    @JvmField
    val navigator = repositoryProvider.get() as OnboardingNavigator

    /** The app's components; the app's start (ub.AppInitializer) has set them up. */
    private val dependencies: DependenciesComponent by lazy {
        checkNotNull(SdkHolder.privateInstance) { "AppInitializer.initialize was not called" }
    }

    /** The app's analytics. */
    private val analytics: Analytics by lazy { dependencies.analytics() }

    val controller: ActivationController by lazy {
        ActivationController(context, session, navigator, analytics, CollectData(context))
    }

    fun inject(fragment: Fragment) {
        when (fragment) {
            is ActivationFragment -> {
                fragment.controller = controller
                // The slides' view model factory comes from app/di3's kind 6.
                MembersInjector(dependencies, this, 0).inject(fragment)
            }
            is BenefitsFragment -> fragment.navigator = navigator
            // The add-keyboard and consent presenters come from app/di3's kinds 5 and 7.
            is AddKeyboardFragment -> MembersInjector(dependencies, this).inject(fragment)
            is ActivationCollectDataFragment -> MembersInjector(dependencies, this, null as Any?).inject(fragment)
            is SwitchKeyboardFragment -> fragment.controller = controller
            is SuccessFragment -> {
                // The permission screen's presenter (an OnboardingController) comes from app/di3's kind 9.
                MembersInjector(dependencies, this, null as SyncStore?).inject(fragment)
                fragment.activationHistory = ActivationHistory(context)
            }
        }
    }
}
