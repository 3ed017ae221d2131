/*
 * Chooses which of three plugins (Nimbus inline ad, AdMob ad or quick links) sits above the
 * keyboard toolbar, then attaches its view, slides it away or destroys it. updateAdVisibility
 * makes every decision and is re-run by network emissions subscribed in onStart, by the active
 * plugin's status flow, by toggle callbacks and by the show and refresh hooks. All coroutines
 * share one MainScope. onStop cancels them, unregisters from the navigation stack and removes the
 * views, so onStart and onStop must be called in pairs.
 */
package app.keyboard.adverts

import android.animation.ValueAnimator
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.animation.AnimatorUpdateHandler
import app.chat.ChatScreen
import app.dispatch2.ComposedFlow
import app.ime.AnimationCallback
import app.ime.LifecycleListener
import app.ime.Editor
import app.ime.NavigationStack
import app.ime.Navigator
import app.ime.ToggleListener
import app.ime.ViewsController
import app.ime.ViewsHandler
import app.logging.Logger
import app.network.NetworkObserver
import app.util.isTablet
import ads.admob.AdmobAdView
import ads.nimbus.InlineAdController
import quicklinks.QuickLinksPlugin
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.internal.SdkUtilsKt.unboxOrZero
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow

class AdvertsController(
    private val host: Editor,
    private val views: ViewsHandler,
    private val context: Context,
    private val state: Navigator,
    private val networkObserver: NetworkObserver,
    private val admobController: AdmobAdView,
    private val quickLinksController: QuickLinksPlugin,
    private val nimbusController: InlineAdController,
) : LifecycleListener, ToggleListener {

    /**
     * Every plugin the controller may show. destroyViews walks all of them, not only the active
     * one, so a view left attached by an earlier choice is torn down too.
     */
    private val handlers: List<FeaturePlugin> = listOf(
        admobController,
        quickLinksController,
        nimbusController
    )

    private val scope: CoroutineScope = MainScope()

    /**
     * Subscription to the active plugin's status. It is replaced on each tablet attach, so only
     * one plugin's status drives re-evaluation at a time.
     */
    private var pendingJob: Job? = null

    private var activeView: FeaturePlugin? = null

    /**
     * Maps the host's current EditorInfo to a KeyboardContext. Every plugin below is eligible only
     * in MESSAGING.
     */
    private fun currentKeyboardContext(): KeyboardContext = MochaSdk.Search.updateEditorInfo(
        host.editorInfo
    )

    override fun onToggled(toggled: Boolean) = updateAdVisibility()

    fun destroyViews() {
        Logger.e()

        // Only removes the view above the toolbar when one of the plugins' views is actually
        // attached to a parent.
        if (handlers.any { it.view?.parent != null }) (views as ViewsController).removeAboveToolbarView()
        // Each plugin is destroyed and the status job is cancelled, so a later status emission
        // cannot re-run the choice for a removed view.
        handlers.forEach { it.destroy() }
        pendingJob?.cancel()
    }

    fun updateAdVisibility() {
        val nextView: FeaturePlugin?
        if (!networkObserver.hasInternet()) {
            Logger.d()
            nextView = null
        } else {
            val placement: KeyboardContext = currentKeyboardContext()
            val admobEnabled = admobController.monetizationConfig.admobConfig?.enabled == true &&
                placement == KeyboardContext.MESSAGING
            val admobFailed = admobController.status.value == PluginState.FAILED
            val quickLinksEnabled = currentKeyboardContext() == KeyboardContext.MESSAGING
            val nimbusPlacement: KeyboardContext = currentKeyboardContext()
            val nimbusEnabled = MochaSdk.Adverts.getNimbusAdAboveKbConfig().enabled &&
                nimbusPlacement == KeyboardContext.MESSAGING
            val nimbusFailed = nimbusController.status.value == PluginState.FAILED

            // Nimbus wins when available, then AdMob, then quick links as the fallback
            nextView = when {
                nimbusEnabled && !nimbusFailed -> nimbusController
                !admobEnabled || admobFailed -> if (quickLinksEnabled) quickLinksController else null
                else -> admobController
            }
        }

        Objects.toString(activeView)
        Objects.toString(nextView)
        Logger.e()

        activeView = nextView

        // Both casts throw ClassCastException unless state is a NavigationStack and views a
        // ViewsController.
        val navigationStack = state as NavigationStack
        // Attaching happens only on tablets with no overlay and a chosen plugin. Every other case
        // takes one of the removal branches.
        if (context.isTablet && !navigationStack.hasOverlay && activeView != null) {
            Logger.e()

            val viewsController = views as ViewsController
            val aboveToolbar = viewsController.ime.viewAboveToolbar
            // The view is already shown, so returning keeps the current status job, and a status
            // emission cannot re-attach the same view.
            if (aboveToolbar != null && aboveToolbar == activeView?.view) return
            // Creates the view on first use and attaches it only while it has no parent, so
            // repeated calls never add it twice.
            if (activeView?.view == null) activeView?.createView()
            if (activeView?.view?.parent == null) activeView?.view?.let { viewsController.attachView(it, true) }

            pendingJob?.cancel()
            // Each status emission re-runs this method, so a plugin turning FAILED hands its place
            // to the next choice. The old job is cancelled first so subscriptions do not pile up.
            pendingJob = activeView?.status?.let {
                ComposedFlow(it, 1)
                    .onEach { updateAdVisibility() }
                    .launchIn(scope)
            }

            activeView?.attach()
        } else if (navigationStack.peek() is ChatScreen) {
            val endAction: () -> Unit = { destroyViews() }
            val viewsController = views as ViewsController
            val ime = viewsController.ime

            // Detach the view above the toolbar from the keyboard and slide it down before removing it
            ime.viewAboveToolbar?.let { advertView ->
                with(advertView.layoutParams as ConstraintLayout.LayoutParams) {
                    // Pins the view at its current on-screen position through its margins, so
                    // clearing the bottom constraint next does not make it jump.
                    leftMargin = advertView.x.toInt()
                    topMargin = advertView.y.toInt()
                }

                // Raises the toolbar in z-order so it draws over the advert while the advert
                // moves.
                ime.toolbarView.bringToFront()

                val constraintSet = ConstraintSet()
                constraintSet.clone(ime.inputView)
                constraintSet.clear(advertView.id, ConstraintSet.BOTTOM)
                constraintSet.applyTo(ime.inputView)

                val keyboardHeight = unboxOrZero(ime.keyboardView?.height)
                // Animates over 300 ms from the keyboard height to the keyboard plus advert
                // height. For example, an 800 px keyboard and a 150 px advert give values from 800
                // to 950, and each value goes to AnimatorUpdateHandler.
                val instance: ValueAnimator = ValueAnimator.ofInt(
                    unboxOrZero(ime.keyboardView?.height),
                    unboxOrZero(ime.viewAboveToolbar?.height) + keyboardHeight
                ).apply {
                    duration = 300
                    addUpdateListener(AnimatorUpdateHandler(viewsController, 1))
                    addListener(AnimationCallback(endAction, 0))
                }

                instance.start()
            }
        } else {
            // Neither the tablet attach nor the ChatScreen case applies, so every plugin view is
            // removed at once.
            destroyViews()
        }
    }

    /**
     * Registers with the stack's stateListeners and re-runs the choice on each network emission.
     * onStop undoes both.
     */
    override fun onStart() {
        (state as NavigationStack).stateListeners.add(this)

        Logger.e()

        ComposedFlow(networkObserver.observeNetwork().asFlow(), 2)
            .onEach { updateAdVisibility() }
            .launchIn(scope)
    }

    override fun onPause() = Unit
    override fun onStop() {
        // Cancels only the children, so the same MainScope still accepts new jobs after the next
        // onStart.
        scope.coroutineContext.cancelChildren()
        (state as NavigationStack).stateListeners.remove(this)
        destroyViews()
    }
    override fun onHide() = Unit
    override fun onDestroy() = Unit

    override fun onRefresh() = updateAdVisibility()
    /**
     * Tears the views down first so the parent checks in updateAdVisibility see detached views and
     * re-attach the chosen one.
     */
    override fun onShow() {
        destroyViews()
        updateAdVisibility()
    }

    override fun onConfigChanged() = Unit

    /** MochaIME's first start of input in a field: the controller shows its choice (onStart follows). */
    override fun onStartInputView() = onShow()

    /** Input moved to another field while shown: the choice is made again for it. */
    override fun onRestartInputView() = updateAdVisibility()
}
