package app.activation2

import analytics.Analytics
import android.content.Context
import history.ActivationHistory
import onboarding2.OnboardingNavigator
import r3.ScopeFactory
import r3.CollectData
import session.KeyboardState
import session.SessionManager
import ud.ContextHelper

/**
 * The data-collection consent step of activation (app/di3's MembersInjector kind 7 builds it, the
 * code's d_2): records the answer and lets the activation's navigator lead on.
 */
class CollectDataPresenter(
    val analytics: Analytics,
    val navigator: OnboardingNavigator,
    session: SessionManager,
    val context: Context,
    contextHelper: ContextHelper,
    scopeFactory: ScopeFactory,
) {
    val sdkStateStore = SdkStateStore(context)

    val compatViewChecker = CompatViewChecker()

    /** The keyboard's state when the screen was last shown. */
    var keyboardState: KeyboardState? = null

    var view: CollectionListener? = null

    fun onConsentResult(accepted: Boolean) {
        ActivationHistory(context).preferences.edit()
            .putBoolean("asked_about_data_collection", true)
            .putBoolean("user_accepted_data_collection", accepted)
            .apply()
        navigator.showDefaultView()
    }
}

/** The screen that asks for consent. */
interface CollectionListener

/** The activity that asks for consent on its own (CollectDataActivity), outside activation. */
interface CollectDataListener {
    val activationHistory: ActivationHistory
}

/** Which form of the consent screen to show: the question while it is still to be asked. */
class SdkStateStore(private val context: Context) {
    fun shouldUseNLPView(): Boolean = false

    fun shouldUseCollectDataView(): Boolean = CollectData(context).isCollectionNeeded(null)
}

/** No compat form of the consent screen is built into this app. */
class CompatViewChecker {
    fun shouldUseCompatView(unused: Any?): Boolean = false
}

fun keyboardOpenState(context: Context): KeyboardState = SessionManager.instance.also { it.attach(context) }.keyboardState()
