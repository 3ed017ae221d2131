/*
 * Builds and tears down a chat panel shown through a ViewsHandler, feeding the view model's state
 * to a list adapter. dismiss() inflates and styles the layout, attaches the shared adapter, and
 * starts two collectors of viewModel.state in the presenter's own scope. It then hands the root
 * view to the views controller and launches the start and poll tasks in the view model's scope.
 * reset() reverses this: it clears the list, removes the content view, cancels the collectors,
 * drops the binding and resets the view model.
 */
package app.chat

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import app.core.AnalyticsTracker
import databinding.RepositoryContainer
import jalbedor.text.chat.SpacingDecoration
import jalbedor.text.chat.GarmeRiaAdapter
import app.analytics2.AnalyticsConstants
import app.events.AnalyticsEvents
import app.ime.ToolbarController
import app.ime.ViewsController
import app.ime.ViewsHandler
import app.keyboard.callbacks.LinkNavigator
import preferences.LanguagePreferences
import tooltip.ChoiceRequest
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class ChatPresenter(
    mainDispatcher: CoroutineDispatcher,
    linkNavigator: LinkNavigator,
    private val viewsHandler: ViewsHandler,
    private val viewModel: ComposeViewModel,
    private val styles: ChatStyles,
    private val context: Context,
    private val tooltipTask: ChoiceRequest,
    private val analytics: AnalyticsTracker,
    storage: LanguagePreferences,
) : ToolbarController {

    /**
     * The same constant tags the screen event tracked at the end of dismiss().
     */
    override fun getMode() = AnalyticsConstants.JALBEDOR_TEXT_TOOLTIPS

    /**
     * SupervisorJob keeps one failed collector from cancelling the others; the scope's collectors
     * are cancelled in reset().
     */
    private val scope = CoroutineScope(mainDispatcher + SupervisorJob())

    /**
     * Non-null only between dismiss() and reset(); reset() uses safe calls, so running it with no
     * binding skips the list clearing.
     */
    private var binding: RepositoryContainer? = null

    override fun dismiss() {
        // A fresh layout is inflated on every call, so views never carry over from an earlier
        // show.
        val binding = RepositoryContainer.inflate(LayoutInflater.from(context))
        this.binding = binding

        binding.root.background = styles.backgroundStyles.backgroundDrawable()
        binding.title.setTextColor(styles.textColor)
        binding.errorText.setText(R.string.jalbedor_text_error_generic)

        // Input background uses the text colour at 10% of its alpha
        val alpha = 10f
        val inputColor = styles.textColor
        // Worked example: an opaque text colour (alpha 255) gives 10 * 255 * 0.01 = 25.5,
        // truncated to 25; a colour with alpha 128 gives 12.
        binding.inputBackground.setBackgroundColor(
            ColorUtils.setAlphaComponent(
                inputColor,
                (alpha * Color.alpha(inputColor) * 0.01f).toInt(),
            ),
        )

        binding.list.apply {
            this@apply.viewsHandler = this@ChatPresenter.viewsHandler
            onItemClickCallback = null
            onMessageClickCopy = null

            (layoutParams as ConstraintLayout.LayoutParams).topMargin = (8 * resources.displayMetrics.density).toInt()

            addItemDecoration(SpacingDecoration(context, 2))
            // The adapter is created once with the presenter and reused for every binding, so its
            // callbacks outlive each shown layout.
            adapter = this@ChatPresenter.adapter
            layoutManager = LinearLayoutManager(context)
            requestDisallowInterceptTouchEvent(true)
        }

        binding.infoBar.root.setBackgroundColor(styles.colors.keyboardCardsColor)
        binding.infoBar.icon.setColorFilter(styles.colors.secondaryElementsColor)
        binding.infoBar.text.setTextColor(styles.colors.secondaryElementsColor)
        binding.input.visibility = View.GONE
        binding.dragBar.visibility = View.GONE
        binding.bottomError.visibility = View.GONE

        // Collection stops when reset() cancels scope's children; the adapter then gets no further states.
        viewModel.state
            .onEach { state -> adapter.renderChatState(state) }
            .launchIn(scope)
        // The error line (its text set above) shows only while the state has an error.
        viewModel.state
            .onEach { state -> binding.errorText.isVisible = state.errors.hasError }
            .launchIn(scope)

        // The cast throws ClassCastException if the handler is not a ViewsController; the binding
        // is non-null here because it was assigned above.
        this.binding?.let { (this.viewsHandler as ViewsController).setContentView(it.root) }

        // Both tasks run in the view model's scope, not this presenter's, so cancelChildren() in
        // reset() does not stop them.
        viewModel.scope.launch(viewModel.startContext, block = PresenterStartTask(viewModel, tooltipTask))
        viewModel.scope.launch(viewModel.pollContext, block = PresenterPollTask(viewModel))
        analytics.track(AnalyticsEvents.forScreen(AnalyticsConstants.JALBEDOR_TEXT_TOOLTIPS, null), false)
    }

    override fun reset() {
        binding?.list?.clear()
        (viewsHandler as ViewsController).clearContentView()

        // Only the collectors are cancelled; the scope stays active so a later dismiss() collects again.
        scope.coroutineContext.cancelChildren()
        binding = null

        viewModel.reset()
    }

    /**
     * The first callback launches PresenterRefreshTask on the view model's main dispatcher; copy
     * and paste clicks go to the view model.
     */
    private val adapter: GarmeRiaAdapter = GarmeRiaAdapter(
        styles,
        linkNavigator,
        { viewModel.scope.launch(viewModel.mainDispatcher, block = PresenterRefreshTask(viewModel, tooltipTask)) },
        { message -> viewModel.onCopyClicked(message) },
        { message -> viewModel.onPasteClicked(message) },
        ChatLambda.ACCEPT_EVENT,
        ChatLambda.ACCEPT_STRING,
        { },
        tooltipTask,
        storage,
    )
}
