/*
 * Builds the keyboard toolbar as a FrameLayout that wraps one ConstraintLayout holding a row of
 * icon buttons, a suggestion strip, a clipboard chip and a switcher button, all positioned through
 * ConstraintSet calls. Assigning state chooses which of these groups is visible and places the
 * strip or chip beside the switcher according to text and layout direction. setButtons rebuilds
 * the button row from ToolbarButton items and chains the views from start to end. When the more
 * button is enabled, it moves overflow items behind an expand button, measuring against the screen
 * width and calling itself again until the row fits. configure must run before the view is
 * detached, and expandButton and expandedButtonScreenState must be set before setButtons takes the
 * more-button path.
 */
package com.qualeren.keyboard.framework.toolbar.internal

import app.analytics2.AnalyticsConstants
import app.events.AnalyticsEvents
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import render.DeferredTask
import com.qualeren.keyboard.framework.toolbar.ToolbarFlags
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager
import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import viewbinding.MochaToolbarButtonExpandBinding
import db.SdkHolder
import app.ui.buttons.ExpandedButtonScreenState
import app.ui.buttons.NestedButtonsState
/* LEFT OUT: the IME holder is runtime.Instrumentation, but MochaIME has no keyboardAnalytics and KeyboardAnalytics no trackButtonClick (what it records is unknown)
import runtime.ImeHolder
LEFT OUT end */
import onboarding.ActionRunnable
import app.ime.ClipboardToolbarState
import app.ime.Navigator
import app.ime.ReturnButtonPresenter
import app.ime.ToolbarButton
import app.ime.LifecycleOwner
import app.ime.ToolbarState
import app.ime.ToolbarStateConstant
import app.toolbar.ButtonClickListener
import app.toolbar.ToolbarSwitchAnimator
import app.toolbar.TooltipTask
import app.toolbar.ToolbarClickListener

/**
 * Property initializers run in declaration order, so buttonContainer is added as the only direct
 * child first, and the strip, clipboard chip and switcher are added into it before any state is
 * assigned. The INITIAL value of state is stored directly in the backing field, so its setter does
 * not run during construction.
 */
internal class ToolbarView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    /**
     * Both lists are written only by the more-button branch of setButtons. hiddenButtons drives
     * hasActiveHiddenButton and the expand button's notification dot, and visibleButtons is what
     * refreshAppearance refreshes.
     */
    private var hiddenButtons: List<ToolbarButton> = emptyList()
    private var visibleButtons: List<ToolbarButton> = emptyList()
    @JvmField
    val theme = SdkHolder.privateInstance.theme()

    /**
     * With the more button enabled, the container is MATCH_PARENT (-1) wide so the row can be
     * measured against the full width. Otherwise it is WRAP_CONTENT (-2).
     */
    @JvmField
    val buttonContainer: ConstraintLayout = ConstraintLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            if (ToolbarFlags.moreButtonEnabled) -1 else -2,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }.also(::addView)

    /**
     * The strip gets a generated id so ConstraintSet can address it, and it is added and pinned to
     * the parent's end at once. The state setter later adds the start or end link that puts it
     * next to the switcher.
     */
    val suggestionsView: SuggestionStripView = (LayoutInflater.from(context)
        .inflate(R.layout.mocha_suggestions, buttonContainer, false) as SuggestionStripView)
        .apply {
            id = View.generateViewId()
            buttonContainer.addView(this)

            ConstraintSet().also { constraints ->
                constraints.clone(buttonContainer)
                constraints.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                constraints.applyTo(buttonContainer)
            }

            setGarmeRiaTooltipButtonOnClickListener { TooltipTask(this@ToolbarView, 3).invoke() }
        }

    /**
     * The clipboard icon is tinted with the same theme text color as the label and placed as the
     * start compound drawable. The chip stays invisible until a ClipboardToolbarState is assigned.
     */
    private val clipboardView: TextView = (LayoutInflater.from(context)
        .inflate(R.layout.mocha_toolbar_clipboard, buttonContainer, false) as TextView)
        .apply {
            id = View.generateViewId()
            val icon = ContextCompat.getDrawable(
                this@ToolbarView.context,
                R.drawable.mocha_toolbar_clipboard
            )?.apply {
                setTint(theme.textColor())
            }
            setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            setOnClickListener(ToolbarClickListener(this@ToolbarView, 2))
            setTextColor(theme.textColor())
        }.also(buttonContainer::addView)

    /**
     * Registered with the navigator in configure and removed in onDetachedFromWindow.
     */
    private val navigatorListener = ToolbarSwitchAnimator(this)

    /**
     * The switcher is pinned to the parent's start, top and bottom. The suggestion strip and
     * clipboard chip are constrained against its id, so it must exist before state changes.
     */
    private val switcherButton: ButtonView =
        createButtonView(buttonContainer).apply {
            val padding = this@ToolbarView.resources
                .getDimensionPixelSize(R.dimen.mocha_toolbar_button_switcher_padding_vertical)
            setPadding(paddingLeft, padding, paddingRight, padding)
            id = View.generateViewId()
            buttonContainer.addView(this)

            setOnClickListener(ToolbarClickListener(this@ToolbarView, 3))

            ConstraintSet().also { constraints ->
                constraints.clone(buttonContainer)
                constraints.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraints.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                constraints.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                constraints.applyTo(buttonContainer)
            }
        }

    /**
     * The views currently in the button row, in chain order. Only the first can be a ViewSwitcher,
     * and only when the first item is a ReturnButtonPresenter.
     */
    @JvmField
    var buttonViews: List<View> = emptyList()

    /**
     * Every assignment rebuilds visibility and constraints for the chosen mode and then resets the
     * background.
     */
    var state: ToolbarState = ToolbarStateConstant.INITIAL
        set(value) {
            // A repeated ClipboardToolbarState is not skipped, so the chip text below is refreshed
            // even when the state compares equal.
            if ((field == value) && (value !is ClipboardToolbarState)) return

            // The clipboard-suggestions screen is tracked only on a real change into a clipboard
            // state, not on a repeat.
            if ((field != value) && (value is ClipboardToolbarState)) {
                val analytics = SdkHolder.privateInstance.analytics()
                analytics.track(
                    AnalyticsEvents.forScreen(AnalyticsConstants.CLIPBOARD_SUGGESTIONS, null),
                    false
                )
            }
            field = value

            val layoutDirection = context.resources.configuration.layoutDirection

            val isRtl = layoutDirection == LAYOUT_DIRECTION_RTL

            // The locale of the current input subtype is checked separately from the view's layout
            // direction, because the two can disagree.
            val isCurrentLocaleRtl = LocaleUtils.RTL_LANGUAGES.contains(
                RichInputMethodManager.getInstance().currentSubtype.locale.language
            )
            val current = field
            val expandedMode = current == ToolbarStateConstant.SUGGESTIONS

            val container = buttonContainer
            val defaultMode = ToolbarStateConstant.BUTTONS

            val switcher = switcherButton
            val clipboard = clipboardView
            val suggestions = suggestionsView

            if (expandedMode) {
                switcher.visibility = View.VISIBLE
                suggestions.visibility = View.VISIBLE
                clipboard.visibility = View.GONE

                ConstraintSet().also { constraints ->
                    constraints.clone(container)
                    // The switcher sits on the side opposite to the text direction
                    if (isCurrentLocaleRtl xor isRtl) {
                        // Example: an RTL subtype on an LTR layout gives true xor false = true, so
                        // the strip ends at the switcher's start and starts at the parent's start.
                        // When both are LTR, or both are RTL, the strip starts after the switcher
                        // and runs to the parent's end.
                        constraints.connect(suggestions.id, ConstraintSet.END, switcher.id, ConstraintSet.START)
                        constraints.connect(suggestions.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    } else {
                        constraints.connect(suggestions.id, ConstraintSet.START, switcher.id, ConstraintSet.END)
                        constraints.connect(suggestions.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    }
                    constraints.applyTo(container)
                }
                buttonViews.forEach {
                    it.visibility = View.GONE
                }
            } else if (current == defaultMode) {
                // Plain button mode hides the strip and clears its contents, so stale suggestions
                // are not shown when it returns.
                switcher.visibility = View.GONE
                suggestions.visibility = View.GONE
                suggestions.clear()
                clipboard.visibility = View.GONE
                buttonViews.forEach {
                    it.visibility = View.VISIBLE
                }
            } else if (current == ToolbarStateConstant.SUGGESTIONS_ONLY) {
                // Without the switcher, the strip is tied to the parent's start, so it spans the
                // container.
                switcher.visibility = View.GONE
                suggestions.visibility = View.VISIBLE

                buttonViews.forEach {
                    it.visibility = View.GONE
                }
                clipboard.visibility = View.GONE
                ConstraintSet().also { constraints ->
                    constraints.clone(container)
                    constraints.connect(suggestions.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    constraints.applyTo(container)
                }
            } else if (current is ClipboardToolbarState) {
                // Clipboard mode mirrors suggestion mode: the switcher stays and the chip takes
                // the strip's place using the same direction rule.
                switcher.visibility = View.VISIBLE
                clipboard.visibility = View.VISIBLE

                buttonViews.forEach {
                    it.visibility = View.GONE
                }
                suggestions.visibility = View.GONE

                clipboard.text = current.text
                ConstraintSet().also { constraints ->
                    constraints.clone(container)
                    if (isCurrentLocaleRtl xor isRtl) {
                        constraints.connect(clipboard.id, ConstraintSet.END, switcher.id, ConstraintSet.START)
                        constraints.connect(clipboard.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    } else {
                        constraints.connect(clipboard.id, ConstraintSet.START, switcher.id, ConstraintSet.END)
                        constraints.connect(clipboard.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    }
                    constraints.applyTo(container)
                }
            }

            // A state that matches no branch, such as INITIAL, leaves every visibility as it was,
            // and only this background assignment runs.
            val background = if (field == defaultMode) theme.toolbarBackground()
            else theme.toolbarBackground()
            this.background = background
        }

    init {
        // Only the horizontal scroll bar is turned off here; the views themselves are created by
        // the property initializers above.
        isHorizontalScrollBarEnabled = false
    }

    /**
     * Reading this lateinit callback, or any of the ones below, before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSwitcherButtonPressed: () -> Unit

    var onClipboardClicked: (() -> Unit)? = null

    lateinit var onExpandPressed: () -> Unit

    lateinit var expandButton: NestedButtonsState

    lateinit var expandedButtonScreenState: ExpandedButtonScreenState

    lateinit var navigator: Navigator

    lateinit var lifecycleOwner: LifecycleOwner

    private var extraState: ToolbarState? = null

    /**
     * The expand view from the last more-button build. updateExpandButton changes its icon and
     * notification dot only while it is non-null.
     */
    private var moreButton: ButtonView? = null

    /**
     * Read after each rebuild to pick the ViewSwitcher child: 1 shows the keyboard button, 0 shows
     * the return button.
     */
    @JvmField
    var switcherFlipped: Boolean = false

    /**
     * The last full item list, which onConfigurationChanged passes back to setButtons.
     */
    private var buttons: List<ToolbarButton>? = null

    /**
     * The lateinit navigator means configure must have been called before the view is detached, or
     * this line throws.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        navigator.removeListener(navigatorListener)
    }

    /** Hands the toolbar the keyboard's navigator and lifecycle; the switcher follows the navigator. */
    fun configure(navigator: Navigator, lifecycleOwner: LifecycleOwner) {
        this.navigator = navigator
        this.lifecycleOwner = lifecycleOwner
        navigator.addListener(navigatorListener)
    }

    /**
     * maxButtons caps how many views the row holds, the expand button included. Int.MAX_VALUE
     * means fit the row to the screen, and extraPadding is added to each side of every view.
     */
    fun setButtons(maxButtons: Int, extraPadding: Int, buttons: List<ToolbarButton>) {
        val visibleButtons: List<ToolbarButton>
        val hiddenButtons: List<ToolbarButton>
        if (!ToolbarFlags.moreButtonEnabled) {
            setButtonsWithoutMoreButton(buttons)
            return
        }
        // Old views are removed first, since each rebuild inflates new views and adds them to the
        // container.
        for (view in buttonViews) {
            buttonContainer.removeView(view)
        }
        // Example: 7 items with maxButtons 4 give take(3), the first three, and takeLast(7 - 4 + 1
        // = 4), the last four. With the expand button, the row then has 4 views and every item is
        // placed exactly once.
        if (buttons.size > maxButtons) {
            visibleButtons = buttons.take(maxButtons - 1)
            hiddenButtons = buttons.takeLast((buttons.size - maxButtons) + 1)
        } else {
            visibleButtons = buttons
            hiddenButtons = emptyList()
        }
        this.visibleButtons = visibleButtons
        // The hidden items go to the expand button's state, which the nested-buttons screen reads.
        expandButton.nestedButtons = hiddenButtons
        this.buttons = buttons
        this.hiddenButtons = hiddenButtons
        val views: MutableList<View> = ArrayList()
        visibleButtons.forEachIndexed { index, button ->
            val view = createButtonForItem(index, button)
            // Padding is added to each view's inflated padding rather than replacing it.
            view.setPadding(
                view.paddingLeft + extraPadding,
                view.paddingTop,
                view.paddingRight + extraPadding,
                view.paddingBottom
            )
            views.add(view)
        }
        // The expand button is created only when something overflows, and it is chained last.
        if (hiddenButtons.isNotEmpty()) {
            val binding = MochaToolbarButtonExpandBinding.inflate(
                LayoutInflater.from(context),
                buttonContainer,
                false
            )
            binding.setButtonsState(expandButton)
            val expandView = binding.buttonView
            expandView.id = View.generateViewId()
            expandView.setOnClickListener(ToolbarClickListener(this, 0))
            views.add(expandView)
            moreButton = expandView
            expandView.setPadding(
                expandView.paddingLeft + extraPadding,
                expandView.paddingTop,
                expandView.paddingRight + extraPadding,
                expandView.paddingBottom
            )
            expandView.setGetPressedBackgroundColor(TooltipTask(this, 2))
            buttonContainer.addView(expandView)
            // A change to any hidden item recomputes the expand icon and dot instead of refreshing
            // a row view, because hidden items have none.
            hiddenButtons.forEach {
                it.onUpdate = {
                    updateExpandButton()
                }
            }
            updateExpandButton()
        }
        // Only start links are set, so the chain packs toward the parent's start and no view is
        // tied to the parent's end.
        val constraints = ConstraintSet()
        constraints.clone(buttonContainer)
        // Chain the buttons horizontally, each one after the previous
        views.forEachIndexed { index, view ->
            val previousViewId = views.getOrNull(index - 1)?.id
            constraints.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraints.connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            if (previousViewId != null) {
                constraints.connect(view.id, ConstraintSet.START, previousViewId, ConstraintSet.END)
            } else {
                constraints.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            }
        }
        constraints.applyTo(buttonContainer)
        buttonViews = views.toList()
        // Int.MAX_VALUE never exceeds the item count, so on this path no expand view exists yet
        // and buttonViews holds every item. Its total measured width decides whether an overflow
        // split is needed.
        if (maxButtons == Int.MAX_VALUE) {
            measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(
                    resources.getDimensionPixelSize(R.dimen.mocha_toolbar_height),
                    MeasureSpec.EXACTLY
                )
            )
            // The screen width in pixels is the limit, not this view's parent width.
            val maxVisibleToolbarWidth = Resources.getSystem().displayMetrics.widthPixels

            if (maxVisibleToolbarWidth < measuredWidth) {
                val paddingHorizontal = resources
                    .getDimensionPixelSize(R.dimen.mocha_toolbar_button_padding_horizontal)
                val paddingVertical = resources
                    .getDimensionPixelSize(R.dimen.mocha_toolbar_button_padding_vertical)
                val icon = ContextCompat.getDrawable(
                    theme.context,
                    R.drawable.mocha_keyboard_toolbar_expand_icon
                )!!
                // The expand icon is scaled to the button's inner height. Example: measured height
                // 120 with vertical padding 30 gives iconSize 60, so a 24x24 icon is 60 wide and
                // the button is 2 * paddingHorizontal + 60.
                val iconSize = measuredHeight - paddingVertical * 2

                val expandButtonWidth =
                    paddingHorizontal * 2 + (icon.intrinsicWidth * iconSize) / icon.intrinsicHeight

                // Example: screen 1080, expand width 200, views 300 wide each. After three views
                // xPosition is 900, and 900 + 200 > 1080, so setButtons(3, (1080 - 900) / 3 / 2 =
                // 30, buttons) runs. That shows two items plus the expand button, each padded by
                // 30 on each side, and returns before the rest of this call.
                var visibleButtonCount = 0
                var xPosition = 0
                for (view in buttonViews) {
                    visibleButtonCount++
                    xPosition += view.measuredWidth
                    if ((xPosition + expandButtonWidth) > maxVisibleToolbarWidth) {
                        // We have one button too many
                        setButtons(
                            visibleButtonCount,
                            // Set the padding so the views align to the center
                            ((maxVisibleToolbarWidth - xPosition).toFloat() / visibleButtonCount / 2).toInt(),
                            buttons
                        )
                        return
                    }
                }
            }

            // When the whole row fits, the leftover screen width is spread as padding instead.
            updateButtonPadding()
        }
        // Runs on every path that does not recurse, so colors and icons match the new views.
        refreshAppearance()

        (buttonViews.firstOrNull() as? ViewSwitcher)?.displayedChild =
            if (switcherFlipped) 1 else 0
    }

    /**
     * Same chain-and-pad build as setButtons but with no overflow handling: every item gets a view
     * however wide the row gets, and visibleButtons and hiddenButtons are left as they were.
     */
    private fun setButtonsWithoutMoreButton(buttons: List<ToolbarButton>) {
        for (view in buttonViews) {
            buttonContainer.removeView(view)
        }
        this.buttons = buttons
        val views: MutableList<View> = ArrayList()
        buttons.forEachIndexed { index, button ->
            views.add(createButtonForItem(index, button))
        }
        val constraints = ConstraintSet()
        constraints.clone(buttonContainer)
        views.forEachIndexed { index, view ->
            val previousViewId = views.getOrNull(index - 1)?.id
            constraints.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraints.connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            if (previousViewId != null) {
                constraints.connect(view.id, ConstraintSet.START, previousViewId, ConstraintSet.END)
            } else {
                constraints.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            }
        }
        constraints.applyTo(buttonContainer)
        buttonViews = views.toList()
        updateButtonPadding()
        refreshAppearance()
        (buttonViews.firstOrNull() as? ViewSwitcher)?.displayedChild =
            if (switcherFlipped) 1 else 0
    }

    /**
     * Spreads the leftover screen width evenly across buttonViews. It measures first only if the
     * view has never been measured, so it may use a width from an earlier measure.
     */
    fun updateButtonPadding() {
        if (measuredWidth == 0) {
            measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(
                    resources.getDimensionPixelSize(R.dimen.mocha_toolbar_height),
                    MeasureSpec.EXACTLY
                )
            )
        }
        val maxVisibleToolbarWidth = Resources.getSystem().displayMetrics.widthPixels
        val maxAllowedPadding = resources.getDimension(
            R.dimen.mocha_toolbar_button_padding_horizontal_max
        )
        // Example: screen 1080, measured 780, 5 views gives (300 / 5) / 2 = 30 px for each side of
        // each view.
        val halfWhiteSpace = (
            (maxVisibleToolbarWidth - measuredWidth) / buttonViews.size.toFloat()
        ) / 2

        // A negative value means the row is already wider than the screen, so padding is left
        // alone.
        if (halfWhiteSpace < 0) return
        else if (halfWhiteSpace > maxAllowedPadding) {
            // Above the maximum, a fixed fallback padding replaces each view's horizontal padding
            // outright rather than adding to it. The return-button ViewSwitcher is skipped in this
            // case.
            val padding = resources
                .getDimensionPixelSize(R.dimen.mocha_toolbar_button_padding_horizontal_fallback)
            buttonViews.forEach {
                if (it is ViewSwitcher) return@forEach
                it.setPadding(
                    padding,
                    it.paddingTop,
                    padding,
                    it.paddingBottom
                )
            }
        } else {
            // Rounds to the nearest pixel before adding to the existing padding.
            val padding = Math.rint(halfWhiteSpace.toDouble()).toFloat().toInt()
            buttonViews.forEach {
                it.setPadding(
                    it.paddingLeft + padding,
                    it.paddingTop,
                    it.paddingRight + padding,
                    it.paddingBottom
                )
            }
        }
    }

    /**
     * Inflated with attachToRoot false, so the caller must add the view itself. The parent is
     * passed only so the layout params come from it.
     */
    fun createButtonView(viewGroup: ViewGroup): ButtonView {
        val inflate = LayoutInflater.from(context).inflate(
            R.layout.mocha_toolbar_button,
            viewGroup, false
        )
        return inflate as ButtonView
    }

    /**
     * Unfilled buttons get no tint list and keep the drawable's own colors.
     */
    fun applyTint(buttonView: ButtonView, filled: Boolean) {
        buttonView.setImageTintList(if (!filled) null else buttonTint)
    }

    /**
     * A new list is built on every read from the current theme. The first matching state wins, so
     * an activated button uses the active color even when disabled. Disabled icons keep 30% of
     * their alpha: 255 becomes (255 * 30 * 0.01) = 76.
     */
    private val buttonTint: ColorStateList
        get() {
            return ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_activated),
                    intArrayOf(-android.R.attr.state_enabled),
                    IntArray(0)
                ), intArrayOf(
                    theme.toolbarColors().activeIconColor(),
                    theme.toolbarColors().iconColor().let { iconColor ->
                        ColorUtils.setAlphaComponent(
                            iconColor,
                            (Color.alpha(iconColor) * 30 * 0.01f).toInt()
                        )
                    },
                    theme.toolbarColors().iconColor()
                )
            )
        }

    /**
     * Builds the view for item i, adds it to the container and returns it. The item's onUpdate is
     * replaced with a refresher that is also run once right away.
     */
    fun createButtonForItem(i: Int, button: ToolbarButton): View {
        val returnButton = button is ReturnButtonPresenter
        // A ReturnButtonPresenter is accepted only at index 0; anywhere else the whole build stops
        // with this exception.
        if (returnButton && i != 0) {
            throw IllegalStateException(
                "ReturnButton (${button.javaClass.simpleName}) should occupy first position"
            )
        }
        val viewGroup = buttonContainer
        val view: View
        // The return item becomes a ViewSwitcher whose child 0 is the return button and child 1 is
        // a keyboard button. applyTint and the switcherFlipped lookup reach that child by index.
        if (i == 0 && returnButton) {
            val switcher = ViewSwitcher(context).also {
                it.id = View.generateViewId()
            }
            view = switcher
            val returnButtonView = createButtonView(switcher)
            returnButtonView.setOnClickListener(ButtonClickListener(this, button))
            returnButtonView.setGetPressedBackgroundColor(TooltipTask(this, 0))
            val refresher = ActionRunnable(returnButtonView, button, this, view, 1)
            refresher.invoke()
            button.onUpdate = refresher
            returnButtonView.setScaleType(ImageView.ScaleType.FIT_CENTER)
            // The first button uses its own vertical padding instead of the inflated one.
            val dimensionPixelSize = returnButtonView.resources
                .getDimensionPixelSize(R.dimen.mocha_toolbar_first_button_padding)
            returnButtonView.setPadding(
                returnButtonView.paddingLeft,
                dimensionPixelSize,
                returnButtonView.paddingRight,
                dimensionPixelSize
            )
            val layoutParams = FrameLayout.LayoutParams(-2, -1)
            layoutParams.gravity = 17
            switcher.addView(returnButtonView, layoutParams)
            val keyboardButtonView = createButtonView(switcher)
            keyboardButtonView.setImageResource(R.drawable.mocha_toolbar_keyboard)
            keyboardButtonView.setOnClickListener(ToolbarClickListener(this, 1))
            switcher.addView(keyboardButtonView)
        } else {
            val buttonView = createButtonView(viewGroup)
            view = buttonView
            view.id = View.generateViewId()

            // A back item always shows the shared back icon, and its drawableRes is ignored.
            if (button.isBack) {
                val drawable = ContextCompat.getDrawable(
                    theme.context,
                    R.drawable.mocha_keyboard_toolbar_back_icon
                )!!
                buttonView.setImageDrawable(drawable)
            } else {
                buttonView.setImageResource(button.drawableRes)
            }
            view.setOnClickListener(ButtonClickListener(button, this))
            buttonView.setGetPressedBackgroundColor(TooltipTask(this, 1))
            val refresher = DeferredTask(1, this, button, view)
            refresher.invoke()
            button.onUpdate = refresher
        }
        // Either the ViewSwitcher or the single button is added to the container here, never both.
        viewGroup.addView(view)
        return view
    }

    /**
     * True as soon as any hidden item reports isActive.
     */
    val hasActiveHiddenButton: Boolean
        get() = hiddenButtons.firstOrNull { it.isActive } != null

    /**
     * expandButton must be set before this runs. The expanded flag is on while a hidden item is
     * active or the more menu is open, and notifyPropertyChanged pushes the change to the bound
     * expand view.
     */
    fun updateExpandButton() {
        val hasActiveHiddenButton = hasActiveHiddenButton
        val expandedMoreMenu = expandedButtonScreenState.expanded
        val expandButton = expandButton
        expandButton.expanded = hasActiveHiddenButton || expandedMoreMenu
        expandButton.notifyPropertyChanged(1)

        moreButton?.let { buttonView ->
            val drawable = if (hasActiveHiddenButton) {
                ContextCompat.getDrawable(theme.context, R.drawable.mocha_keyboard_toolbar_back_icon)!!
            } else {
                ContextCompat.getDrawable(theme.context, R.drawable.mocha_keyboard_toolbar_expand_icon)!!
            }

            buttonView.setImageDrawable(drawable)
            buttonView.setImageTintList(buttonTint)

            // The dot shows only when a hidden item has a notification count and neither an active
            // hidden item nor the open menu is already drawing attention to the expand button.
            val hasUnreadPageReturnNotification = hiddenButtons.any { it.notificationCount > 0 }
            buttonView.setHasNotification(
                hasUnreadPageReturnNotification &&
                    !(hasActiveHiddenButton || expandedMoreMenu)
            )
        }
    }

    /**
     * Reapplies theme colors to the background, switcher icon, visible buttons, suggestion strip,
     * expand button and the keyboard button inside the return switcher.
     */
    fun refreshAppearance() {
        val defaultMode = state == ToolbarStateConstant.BUTTONS
        // Background
        val background = if (defaultMode) theme.toolbarBackground()
        else theme.toolbarBackground()
        this.background = background

        // Switcher button tint
        val switcherTint = theme.toolbarColors().iconColor()
        val switcherResource = ContextCompat.getDrawable(
            theme.context,
            R.drawable.mocha_keyboard_toolbar_suggestions_switcher
        )!!
        // A zero icon color leaves the switcher drawable untinted.
        if (switcherTint != 0) {
            switcherResource.setTint(switcherTint)
        }
        switcherButton.setImageDrawable(switcherResource)

        // Buttons
        for (button in visibleButtons) {
            // Each visible item's onUpdate is the refresher set in createButtonForItem, so this
            // redraws those buttons.
            button.onUpdate?.invoke()
        }

        suggestionsView.updateTheme()

        updateExpandButton()

        // Keyboard button tint inside the return button switcher
        ((buttonViews.firstOrNull() as? ViewSwitcher)
            ?.getChildAt(1) as? ButtonView)
            ?.let { applyTint(it, true) }
    }

    /**
     * The rebuild is posted rather than run inline, and it starts again from Int.MAX_VALUE with no
     * extra padding, so the fit is recomputed from the full item list against the new screen
     * width.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        post {
            buttons?.let { setButtons(Int.MAX_VALUE, 0, it) }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Back items call their optional onBack and never onClick. Every other item calls onClick.
         */
        @JvmStatic
        fun onButtonClicked(button: ToolbarButton) {
            if (button.isBack) {
                button.onBack?.invoke()
            } else {
                /* LEFT OUT: the IME holder is runtime.Instrumentation, but MochaIME has no keyboardAnalytics and KeyboardAnalytics no trackButtonClick (what it records is unknown)
                ImeHolder.ime?.keyboardAnalytics?.trackButtonClick(button)
                LEFT OUT end */
                button.onClick()
            }
        }
    }
}
