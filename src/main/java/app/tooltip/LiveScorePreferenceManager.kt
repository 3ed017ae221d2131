package app.tooltip

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData
import app.chat.ChatPresenter
import app.chat.ChatStyles
import app.chat.ComposeViewModel
import app.chat2.AiRequestHandler
import app.ime.Editor
import app.ime.LifecycleListener
import app.ime.LifecycleOwner
import app.ime.NavigationStack
import app.ime.Navigator
import app.ime.ViewsHandler
import app.keyboard.callbacks.LinkNavigator
import kotlinx.coroutines.CoroutineDispatcher
import preferences.LanguagePreferences
import tooltip.ChoiceRequest
import tooltip.ChoiceRequestWithExtras
import tooltip.RephraseRequest
import tooltip.SpellcheckRequest

/**
 * The AI text tooltip toolbar's view model: its three actions (spellcheck, rephrase, translate)
 * take the field's text and open the answer screen (ChatPresenter) on the keyboard's navigation
 * stack; [stateFlow], [connectionFlow] and [themeFlow] tell the toolbar when the field's text, the
 * network or the keyboard theme changed.
 */
class LiveScorePreferenceManager(
    val pickerBinding: ChatStyles,
    val toolbarButtonRegistry: TooltipDependencies,
    val chatStyles: ChatStyles,
    val lifecycleOwner: LifecycleOwner,
    val rumEventTracker: Editor,
    val pendingViewStore: ViewsHandler,
    val layoutView: Navigator,
    val finishComposing: LinkNavigator,
    val sessionResetRegistry: ComposeViewModel,
    val paymentUiController: AiRequestHandler,
    val context: Context,
    val mainDispatcher: CoroutineDispatcher,
    val contentVisibilityChecker: LanguagePreferences,
) : LifecycleListener {
    val stateFlow = MutableLiveData(Unit)
    val connectionFlow = MutableLiveData(Unit)
    val themeFlow = MutableLiveData(Unit)

    /** The field's text changed. */
    val editorListener: (Any?) -> Unit = { stateFlow.postValue(Unit) }

    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = connectionFlow.postValue(Unit)
        override fun onLost(network: Network) = connectionFlow.postValue(Unit)
    }

    /** Each show of the toolbar registers these again; its hide takes them away. */
    fun register() {
        lifecycleOwner.addLifecycleListener(this)
        rumEventTracker.addTextTypeCallback(editorListener)
        connectivity.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onThemeChanged() {
        themeFlow.value = Unit
    }

    /** The toolbar's hide and the keyboard service's end give the system's network callback back. */
    fun unregisterNetworkCallback() = connectivity.unregisterNetworkCallback(networkCallback)

    override fun onDestroy() = unregisterNetworkCallback()

    /** Action 0 checks the spelling, 1 rephrases, 2 translates the field's text. */
    fun onAction(action: Int) {
        val text = rumEventTracker.currentText.toString()
        val request: ChoiceRequest = when (action) {
            0 -> SpellcheckRequest(text)
            1 -> RephraseRequest(text)
            else -> ChoiceRequestWithExtras(text)
        }
        (layoutView as NavigationStack).push(
            ChatPresenter(mainDispatcher, finishComposing, pendingViewStore, sessionResetRegistry, chatStyles, context,
                request, toolbarButtonRegistry.analytics as app.core.AnalyticsTracker, contentVisibilityChecker)
        )
    }
}
