package qa

import activation.ActivationHelper
import activation.ActivationViewModelFactory
import activation.BenefitsFragment
import analytics.Analytics
import androidx.fragment.app.Fragment
import app.activation.AddKeyboardFragment
import app.activation2.ActivationCollectDataFragment
import app.activation2.ActivationNavigator
import app.activation2.CollectDataPresenter
import app.activation2.CompatViewChecker
import app.activation2.SdkStateStore
import app.activation3.ActivationController
import app.activation3.ActivationFragment
import app.di4.DispatchersModule
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity
import com.qualeren.sdk.internal.framework.database.AddKeyboardPresenter
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import db.SdkHolder
import history.ActivationHistory
import javax.inject.Provider
import kbconfig.KbConfigRepository
import navigation.Navigator
import navigation.ToggleState
import onboarding.OnboardingController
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

    /** The app's analytics; the app's start (ub.AppInitializer) has set them up. */
    private val analytics: Analytics by lazy {
        checkNotNull(SdkHolder.privateInstance) { "AppInitializer.initialize was not called" }.analytics()
    }

    val controller: ActivationController by lazy {
        ActivationController(context, session, navigator, analytics, CollectData(context))
    }

    /** The last screen's controller: logs keyboard switches while it shows and closes activation. */
    val onboardingController: OnboardingController by lazy {
        OnboardingController(analytics, Navigator(activity), session, context, activity, ActivationHelper(), ToggleState())
    }

    fun inject(fragment: Fragment) {
        when (fragment) {
            is ActivationFragment -> {
                fragment.controller = controller
                fragment.viewModelFactory =
                    ActivationViewModelFactory(DispatchersModule.provideDispatchers(), analytics, Navigator(activity), KbConfigRepository(context))
            }
            is BenefitsFragment -> fragment.navigator = navigator
            is AddKeyboardFragment -> fragment.presenter = AddKeyboardPresenter(session, controller, analytics)
            is ActivationCollectDataFragment ->
                fragment.presenter =
                    CollectDataPresenter(analytics, ActivationNavigator(controller), SdkStateStore(context), context, CompatViewChecker())
            is SwitchKeyboardFragment -> fragment.controller = controller
            is SuccessFragment -> {
                fragment.presenter = onboardingController
                fragment.activationHistory = ActivationHistory(context)
            }
        }
    }
}
