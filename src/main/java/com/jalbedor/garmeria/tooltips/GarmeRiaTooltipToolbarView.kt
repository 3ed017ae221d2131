/*
 * A tooltip-style toolbar view that stays GONE until shown. The first time it becomes visible, it
 * builds its LiveScorePreferenceManager from the dependency component, then wires three observable
 * streams and seven click targets to it. Each show registers the manager, subscribes the observers
 * and applies theming. Each hide removes any queued hide runnable and undoes those subscriptions
 * and registrations, so a show must be matched by a hide or the forever-observers stay attached.
 * The companion's extension functions recolour icons and labels from the manager's text colour and
 * switch between the normal items and a no-connection message.
 */
package com.jalbedor.garmeria.tooltips

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.chat.ChatPresenter
import app.chat.ChatStyles
import app.chat.ComposeViewModel
import app.chat2.AiRequestHandler
import app.context.ensureInjected
import app.context.ensureProvided
import app.context.isNetworkConnected
import app.di.DependenciesComponent
import app.di.linkNavigator
import app.di.themesRepository
import app.di5.AppComponentImpl
import app.ime.LifecycleListener as ButtonListener
import app.ime.InputConnectionBridge
import app.ime.LifecycleListenerRegistry
import app.ime.NavigationStack
import app.ime.Navigator
import app.language.LanguagePreferences
import app.theme.BackgroundStyles
import app.toolbar.TooltipHideRunnable
import app.tooltip.ChangeObserver
import app.tooltip.ConnectionObserver
import app.tooltip.LiveScorePreferenceManager
import app.tooltip.ToolbarClickListener
import com.bumptech.glide.TappaTextComponentHolder
/* LEFT OUT: SearchPanelState (a grab bag of function constants) is not in the build; stateHolder is read nowhere
import com.qualeren.sdk.internal.repository.search.SearchPanelState
LEFT OUT end */
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import com.jalbedor.garmeria.databinding.GarmeRiaTooltipToolbarBinding
import kotlinx.coroutines.Dispatchers
import io.reactivex.subjects.PublishSubject

/**
 * Implements the lifecycle listener imported under the name ButtonListener; of its callbacks, only
 * onStop does anything.
 */
class GarmeRiaTooltipToolbarView : ConstraintLayout, ButtonListener {

    /**
     * Inflated on first access with this view as parent, so the children are attached when binding
     * is first touched, not at construction.
     */
    private val binding: GarmeRiaTooltipToolbarBinding by lazy {
        GarmeRiaTooltipToolbarBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Created in onVisibilityChanged; reading it before the first show throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LiveScorePreferenceManager

    /**
     * Assigned from the app module's navigator together with viewModel; updateConnectionState
     * needs it to be a NavigationStack.
     */
    lateinit var navigator: Navigator

/* LEFT OUT: SearchPanelState (a grab bag of function constants) is not in the build; stateHolder is read nowhere
    private var stateHolder = SearchPanelState.sinkProvider
LEFT OUT end */

    @JvmField val screenWidth = resources.displayMetrics.widthPixels.toFloat()

    /**
     * Run directly by onStop and updateConnectionState, and removed from the view's handler queue
     * on hide.
     */
    @JvmField val hideRunnable = TooltipHideRunnable(this, 1)

    /** Set by the toolbar's tooltip button before it shows this view; the hide runnable calls it. */
    @JvmField
    var onHide: () -> Unit = {}

    /** Emits each time the toolbar's tooltip button shows this view. */
    @JvmField
    val shownSignal: PublishSubject<Unit> = PublishSubject.create()

    /**
     * The integer passed to ChangeObserver is the only difference between the state observer and
     * the theme observer.
     */
    private val stateObserver = ChangeObserver<Unit>(this, 0)

    private val connectionObserver = ConnectionObserver(this, context)

    private val themeObserver = ChangeObserver<Unit>(this, 1)

    /**
     * Starts hidden, so the first change to VISIBLE is what triggers setup in onVisibilityChanged.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {

        visibility = View.GONE

    }

    /**
     * Empty; apart from onStop, lifecycle events do not affect this view.
     */
    override fun onCreate() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onRestart() {}

    override fun onDetach() {}

    override fun onDestroy() {}

    override fun onStart() {}

    /**
     * Stopping hides the tooltip through the same runnable that is cleared from the queue on hide.
     */
    override fun onStop() {
        hideRunnable.run()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Visibility changes of ancestors also arrive here; only this view's own changes drive
        // setup and teardown.
        if (changedView != this) return

        val themeObserver = this.themeObserver

        val connectionObserver = this.connectionObserver

        val stateObserver = this.stateObserver

        // Any other value, GONE or INVISIBLE, falls through to the teardown below.
        if (visibility == View.VISIBLE) {
            // The manager is built once and reused on later shows; in the layout editor nothing is
            // built.
            if (!::viewModel.isInitialized && !isInEditMode) {
                // Each dependency is fetched from the component and passed through ensureInjected
                // before it is used.
                val component = TappaTextComponentHolder.garmeRiaComponent as AppComponentImpl

                val appModule = component.appModule

                val navigator = appModule.navigator
                ensureInjected(navigator)
                this.navigator = navigator

                val dependenciesScope = component.dependenciesScope as DependenciesComponent

                val themesRepository = dependenciesScope.themesRepository
                ensureInjected(themesRepository)
                val backgroundStyles = BackgroundStyles(themesRepository)

                val themesRepository1 = dependenciesScope.themesRepository
                ensureInjected(themesRepository1)
                val context = dependenciesScope.context
                ensureInjected(context)

                // pickerBinding and chatStyles are built the same way but as two separate
                // ChatStyles, each with its own BackgroundStyles; only pickerBinding is read in
                // this file, for colours.
                val pickerBinding = ChatStyles(
                    context,
                    themesRepository1,
                    backgroundStyles
                )

                val toolbarButtonRegistry = component.buildSetup()

                val themesRepository2 = dependenciesScope.themesRepository
                ensureInjected(themesRepository2)
                val themesRepository3 = dependenciesScope.themesRepository
                ensureInjected(themesRepository3)

                val chatStyles = ChatStyles(
                    context,
                    themesRepository2,
                    BackgroundStyles(themesRepository3)
                )

                val lifecycleOwner = appModule.lifecycleOwner
                ensureInjected(lifecycleOwner)
                val editor = appModule.editor
                ensureInjected(editor)
                val viewsHandler = appModule.viewsHandler
                ensureInjected(viewsHandler)
                val layoutNavigator = appModule.navigator
                ensureInjected(layoutNavigator)
                val linkNavigator = dependenciesScope.linkNavigator
                ensureInjected(linkNavigator)

                // The providers' get() results are cast to the concrete types that the manager's
                // constructor takes.
                val composeViewModel = component.entryPointProvider.get() as ComposeViewModel
                val aiRequestHandler = component.loaderProvider.get() as AiRequestHandler

                val mainDispatcher = Dispatchers.Main
                ensureProvided(mainDispatcher)

                val languageContext = dependenciesScope.context
                ensureInjected(languageContext)

                viewModel = LiveScorePreferenceManager(
                    pickerBinding = pickerBinding,
                    toolbarButtonRegistry = toolbarButtonRegistry,
                    chatStyles = chatStyles,
                    lifecycleOwner = lifecycleOwner,
                    rumEventTracker = editor,
                    pendingViewStore = viewsHandler,
                    layoutView = layoutNavigator,
                    finishComposing = linkNavigator,
                    sessionResetRegistry = composeViewModel,
                    paymentUiController = aiRequestHandler,
                    context = context,
                    mainDispatcher = mainDispatcher,
                    contentVisibilityChecker = LanguagePreferences(languageContext)
                )
            }
            // Runs on every show, not only the first, and is balanced by the unregister calls in
            // the hide path.
            viewModel.register()

            // Moves the view one full screen width left of its layout position, e.g. -1080 px on a
            // 1080-px display; screenWidth is read once at construction.
            this.translationX = -this.screenWidth

            val themeObserver1 = viewModel.pickerBinding
            // The !! throws if the drawable cannot be loaded.
            val background = ContextCompat.getDrawable(
                themeObserver1.context,
                R.drawable.mocha_jalbedor_text_tooltip_toolbar_background
            )!!

            val color = themeObserver1.textColor

            // A text colour of 0 is treated as unset, and the drawable keeps its own colours.
            if (color != 0) {
                background.setTint(color)
            }

            this.background = background

            // Applies the current state once before subscribing, so the view is up to date without
            // waiting for an emission.
            stateObserver.onChanged(Unit)

            // observeForever is not tied to a lifecycle, so these subscriptions last until the
            // removeObserver calls on hide.
            viewModel.stateFlow.observeForever(stateObserver)

            viewModel.connectionFlow.observeForever(connectionObserver)
            viewModel.themeFlow.observeForever(themeObserver)

            // Each click target gets a listener with its own index from 0 to 6; the close button
            // uses 6.
            binding.firstIcon.setOnClickListener(ToolbarClickListener(this, 0))

            binding.firstLabel.setOnClickListener(ToolbarClickListener(this, 1))

            binding.secondIcon.setOnClickListener(ToolbarClickListener(this, 2))

            binding.secondLabel.setOnClickListener(ToolbarClickListener(this, 3))

            binding.thirdIcon.setOnClickListener(ToolbarClickListener(this, 4))

            binding.thirdLabel.setOnClickListener(ToolbarClickListener(this, 5))

            binding.closeButton.setOnClickListener(ToolbarClickListener(this, 6))

            return
        }

        // Drops a queued hide so it cannot run after the view is already hidden.
        handler.removeCallbacks(hideRunnable)

        // Skips the teardown when the view is hidden before its first show, since nothing was
        // subscribed then.
        if (::viewModel.isInitialized) {
            viewModel.stateFlow.removeObserver(stateObserver)
            viewModel.connectionFlow.removeObserver(connectionObserver)
            viewModel.themeFlow.removeObserver(themeObserver)
            val viewModel = this.viewModel
            (viewModel.lifecycleOwner as LifecycleListenerRegistry).removeLifecycleListener(viewModel)
            (viewModel.rumEventTracker as InputConnectionBridge).removeTextTypeCallback(viewModel.editorListener)
            // The last teardown step, undoing the network registration made while the view was
            // shown.
            viewModel.unregisterNetworkCallback()
        }
    }

    companion object {

        const val defaultFlags = 0

        @JvmStatic
        fun GarmeRiaTooltipToolbarView.applyThemeColors(value: Unit) {
            // Every icon is tinted and every label recoloured with the same text colour; the Unit
            // argument is not used.
            binding.firstIcon.setColorFilter(viewModel.pickerBinding.textColor)
            binding.firstLabel.setTextColor(viewModel.pickerBinding.textColor)
            binding.secondIcon.setColorFilter(viewModel.pickerBinding.textColor)
            binding.secondLabel.setTextColor(viewModel.pickerBinding.textColor)
            binding.thirdIcon.setColorFilter(viewModel.pickerBinding.textColor)
            binding.thirdLabel.setTextColor(viewModel.pickerBinding.textColor)
            binding.closeButton.setColorFilter(viewModel.pickerBinding.textColor)
        }

        @JvmStatic
        fun GarmeRiaTooltipToolbarView.updateConnectionState(context: Context, value: Unit) {
            val connected = context.isNetworkConnected

            // If a ChatPresenter is on top of the navigation stack, the tooltip hides instead of
            // updating, and the rest is skipped.
            if ((navigator as NavigationStack).peek() is ChatPresenter) {
                hideRunnable.run()

                return
            }

            // Sets every child, including the no-connection views and the close button, and the
            // lines below then override those three, so this order must be kept. When offline, all
            // children become GONE, then the icon and message turn VISIBLE and the close button is
            // made VISIBLE again.
            for (child in children) {
                child.visibility = if (connected) View.VISIBLE else View.GONE
            }

            binding.noConnectionIcon.visibility = if (connected) View.GONE else View.VISIBLE
            binding.noConnectionMessage.visibility = if (connected) View.GONE else View.VISIBLE
            binding.closeButton.visibility = View.VISIBLE
        }
    }
}
