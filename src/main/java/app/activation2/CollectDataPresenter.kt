package app.activation2

import analytics.Analytics
import android.content.Context
import app.activation3.ActivationController
import history.ActivationHistory
import r3.CollectData
import session.KeyboardState
import session.SessionManager

/**
 * The data-collection consent step of activation: records the answer and lets the controller lead
 * on.
 */
class CollectDataPresenter(
    val analytics: Analytics,
    val navigator: ActivationNavigator,
    val sdkStateStore: SdkStateStore,
    val context: Context,
    val compatViewChecker: CompatViewChecker,
) {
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

/** Leads from the consent screen: stays on it while it is due, else the controller goes on. */
class ActivationNavigator(private val controller: ActivationController) {
    fun showNlpView() = controller.navigator.showCollectData()

    fun showCollectDataView() = controller.navigator.showCollectData()

    fun showDefaultView() = controller.navigateNext()
}

fun keyboardOpenState(context: Context): KeyboardState = SessionManager.instance.also { it.attach(context) }.keyboardState()
