package com.qualeren.keyboard.framework

/* LEFT OUT: the "abc" key's analytics event from the symbols or emoji screen (nothing sets the analytics' current screen)
import analytics.AnalyticsConstants
import analytics.AnalyticsEvent
LEFT OUT end */
import analytics.KeyboardAnalytics
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.inputmethodservice.InputMethodService
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.text.InputType
import android.view.InflateException
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import binding.TextTooltipToolbarViewBinder
import callbacks.ImeCallback
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView
import com.qualeren.keyboard.inputmethod.compat.EditorInfoCompatUtils
import com.qualeren.keyboard.inputmethod.compat.ViewOutlineProviderCompatUtils
import com.qualeren.keyboard.inputmethod.event.Event
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView
import com.qualeren.keyboard.inputmethod.keyboard.internal.KeyboardIconsSet
import com.qualeren.keyboard.inputmethod.latin.Dictionary
import com.qualeren.keyboard.inputmethod.latin.LastComposedWord
import com.qualeren.keyboard.inputmethod.latin.LatinIME
import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords
import com.qualeren.keyboard.inputmethod.latin.settings.Settings
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues
import com.qualeren.sdk.MochaSdk
/* LEFT OUT: ImeDatabaseAccess is not written, and nothing reads Instrumentation.session
import com.qualeren.sdk.internal.framework.database.ImeDatabaseAccess
LEFT OUT end */
import com.redraw.keyboard.theme.free2017goldkeyboard.R
/* LEFT OUT: Api29ViewCompat missing (what it sets on the view is unknown)
import compat.Api29ViewCompat
LEFT OUT end */
/* LEFT OUT: injection.ImeComponent has no getKeyboardConfigRepository (config.KeyboardConfigRepository is kbconfig.KbConfigRepository); nothing calls it
import config.KeyboardConfigRepository
LEFT OUT end */
import browser.InputConnectionImpl
/* LEFT OUT: container.DependenciesContainer and ImeComponentHolder are not written (nothing provides keyboardPlugins); the keyboard's plugins are listed in plugins below
import container.DependenciesContainer
LEFT OUT end */
import app.emoji2.TextItem
import app.ime.ImeLifecycleHandler
import app.ime.ToolbarBackAction
import app.ime.PluginFactory as CallbackDispatcher
import app.ime.ClipboardToolbarState
import app.ime.Editor
import app.ime.InputConnectionBridge
import app.ime.KeyCodes
import app.ime.LifecycleListener
import ime.ImeServices
import ime.ImeServicesDelegate
import ime.KeyboardHost
import app.ime.KeysHandler
import ime.KeysHandlerImpl
import app.ime.ColorPropertyReference
import app.ime.LifecycleOwner
import app.ime.LifecycleListenerRegistry
import app.ime.Navigator
import app.ime.NavigationStack
import app.ime.NetworkChangeCallback
import app.ime.NotifyCreateCoroutine
import app.ime.NotifyPauseCoroutine
import app.ime.NotifyStartCoroutine
import app.ime.NotifyStopCoroutine
import app.ime.SpaceBarTooltip
import app.ime.ToolbarButton
import app.ime.ToolbarController
import app.ime.ToolbarStateController
import app.ime.ToolbarState
import app.ime.ToolbarStateConstant
import app.ime.ViewsHandler
import app.ime.ViewsController
import app.keyboard.adverts.newAdvertsController
import injection.ImeComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import runtime.Instrumentation
import app.ime.Defaults
import com.qualeren.sdk.internal.framework.database.BrowserBinding
import db.SdkHolder
import injection.BrowserHolder
import kbconfig.KbConfigRepository
import tasks.ActionTask
import app.task.TaskRunner as TooltipRunnable
import tracking.KeyboardAction
import tracking.KeyboardAnalyticsImpl
import typing.TypingEvents
import ui.ContextUtils
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.keyboard.KeyboardEditorState
import app.keyboard.VibesKeyboardComponent
import vibeskeyboard.VibesKeyboard
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.min

/**
 * Core service and router for the Mocha Intelligent Keyboard.
 *
 * This class extends LatinIME and serves as the central hub that coordinates between various
 * components including input handling, toolbar management, navigation, and lifecycle events.
 */
open class MochaIME : LatinIME(), KeyboardHost, ImeServices by ImeServicesDelegate() {

    companion object {
        @Deprecated("Deprecated")
        const val EXTENDED_TOUCHABLE_REGION_HEIGHT = 100
    }

    @JvmField
    var _replacedInputConnectionView: View? = null
    private var currentEditorInfo: EditorInfo? = null
    @JvmField
    var fullScreenView: View? = null
    lateinit var imeComponent: ImeComponent
    @JvmField
    var inputView: ConstraintLayout? = null
    private lateinit var insetsUpdater: ViewOutlineProviderCompatUtils.InsetsUpdater
    private var isStarted = false
    lateinit var keyboardClickConsumer: View
    @JvmField
    var keyboardContent: View? = null
    internal var keyboardView: MainKeyboardView? = null
    internal lateinit var mochaEmojiProcessor: KeyboardEditorState
    @JvmField
    var overlay: View? = null
    @JvmField
    var replacedEditorInfo: EditorInfo? = null
    @JvmField
    var replacedInputConnection: InputConnection? = null
    @JvmField
    var restoredToolbarState: ToolbarState? = null
    @JvmField
    var shouldAdjustInsetsByViewAboveKeyboard = false
    @JvmField
    var shouldAdjustInsetsByViewAboveKeyboardContent = false
    @JvmField
    var shouldAdjustInsetsByViewAboveToolbar = false
    @JvmField
    var showToolbarClipboard = false
    @JvmField
    var textChangedDisposable: Disposable? = null
    internal lateinit var toolbarView: ToolbarView
    internal lateinit var vibesKeyboardComponent: VibesKeyboardComponent
    @JvmField
    var viewAboveKeyboard: View? = null
    @JvmField
    var viewAboveKeyboardContent: View? = null
    @JvmField
    var viewAboveToolbar: View? = null
    @JvmField
    var viewBelowKeyboard: View? = null
    @JvmField
    var viewOverKeyboardAndToolbar: View? = null
    @JvmField
    var viewOverToolbar: View? = null
    @JvmField
    val textUpdatedSubject = PublishSubject.create<CharSequence>()
    @JvmField
    val textTypeCallbacks: MutableList<(CharSequence) -> Unit> = ArrayList()
    @JvmField
    val lifecycleEventListeners: MutableSet<LifecycleListener> =
        Collections.newSetFromMap(ConcurrentHashMap())
    @JvmField
    var shouldAdjustInsetsByToolbar = true
    @JvmField
    var forcedToolbarState: ToolbarState = ToolbarStateConstant.NONE
    @JvmField
    var toolbarButtons: List<ToolbarButton> = emptyList()
/* LEFT OUT: container.DependenciesContainer and ImeComponentHolder are not written (nothing provides keyboardPlugins); the keyboard's plugins are listed in plugins below
    private val keyboardPlugins: Set<LifecycleListener> by lazy {
        getDependenciesContainer().keyboardPlugins()
    }
LEFT OUT end */
    @JvmField
    val keyPressedCallbacks: MutableSet<(Int, Int) -> Boolean> = LinkedHashSet()
    val imeScope: CoroutineScope by lazy { MainScope() }
    override val editor: Editor = InputConnectionBridge(this)
    override val keysHandler: KeysHandler = KeysHandlerImpl(this)
    @JvmField
    val baseLifecycleListener = ImeLifecycleHandler(this)
    private val networkCallback: ConnectivityManager.NetworkCallback = NetworkChangeCallback(this)
    override val lifecycleOwner: LifecycleOwner = LifecycleListenerRegistry(this)
    override val viewsHandler: ViewsHandler = ViewsController(this)
    override val navigator: Navigator = NavigationStack(this)
    // The emoji, GIF and sticker buttons, built on first use.
    override val vibeButtons: cf.VibeButtons by lazy { com.qualeren.keyboard.framework.vibes.VibesKeyboardButtons.create(this) }
    val toolbar = ToolbarStateController(this)
    private val plugins: Set<LifecycleListener> by lazy {
/* LEFT OUT: container.DependenciesContainer (keyboardPlugins) is not written; the keyboard's plugins are the set below
        keyboardPlugins + baseLifecycleListener
LEFT OUT end */
        setOf(baseLifecycleListener, newAdvertsController(this))
    }

    internal fun assignIdIfNeeded(view: View) {
        // Views need an id so ConstraintSet can connect them; children are given ids recursively.
        if (view.id == View.NO_ID) {
            view.id = View.generateViewId()
        }
        if (view is ViewGroup) {
            for (child in view.children) {
                assignIdIfNeeded(child)
            }
        }
    }

/* LEFT OUT: container.DependenciesContainer and ImeComponentHolder are not written (nothing provides keyboardPlugins); the keyboard's plugins are listed in plugins below
    private fun getDependenciesContainer(): DependenciesContainer = ImeComponentHolder.component
LEFT OUT end */

    internal fun onClipboardChanged(text: String) {
        showToolbarClipboard = true
        editor.isTyping = false
        updateClipboardToolbar(editor.currentText)
    }

    internal fun onKeyPressed(sequence: CharSequence) {
        if (sequence.isNotEmpty()) {
            editor.isTyping = true
            showToolbarClipboard = false
        }
    }

    internal fun onThemeUpdated() {
/* LEFT OUT: theme component (theme cache) not on DependenciesComponent yet
        getDependenciesContainer().themeComponent().themeManager().cache.invalidate()
LEFT OUT end */
        val board = keyboardView
        if (board != null) {
            KeyboardIconsSet.clearCache()
            board.mKeyDrawParams.reset()
            board.mInvalidatedKeys.clear()
            board.mInvalidateAllKeys = true
            board.invalidate()
            board.requestLayout()
            board.background = board.mKeyboardBackground.createDrawable(
                board.resources,
                board.measuredWidth,
                board.measuredHeight
            )
            val preview = board.mGestureFloatingTextDrawingPreview
            preview.mTextPaint = preview.mDrawParams.createTextPaint()
        }
        toolbarView.refreshAppearance()
        imeScope.launch { lifecycleEventListeners.forEach { it.onThemeChanged() } }
    }

    internal fun showOverlayView(overlay: View) {
        val currentOverlay = this.overlay
        // At most one overlay exists; the previous one is removed from its parent first.
        if (currentOverlay != null) {
            (currentOverlay.parent as? ViewGroup)?.removeView(currentOverlay)
            this.overlay = null
        }
        val root = inputView ?: return
        val constraints = ConstraintSet()
        // The overlay is added at index 0 and then constrained with its bottom at the toolbar top;
        // clone must come after addView so the set includes the new child.
        root.addView(
            overlay,
            0,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        )
        constraints.clone(root)
        // The overlay sits directly above the toolbar.
        constraints.connect(overlay.id, ConstraintSet.BOTTOM, toolbarView.id, ConstraintSet.TOP)
        constraints.applyTo(root)
        this.overlay = overlay
    }

    /**
     * Makes sure the toolbar shows the correct status.
     */
    fun updateToolbarState() {
        // The toolbar exists only once the input view has been set up.
        if (!::toolbarView.isInitialized) {
            return
        }

        // Listeners 16–18 are removed before the state is worked out again, so repeated calls do
        // not pile up duplicates.
        editor.removeTextTypeCallback(ImeCallback(this, 16))
        editor.removeTextTypeCallback(ImeCallback(this, 17))
        editor.removeTextTypeCallback(ImeCallback(this, 18))

        val current = ToolbarStateConstant.NONE
        forcedToolbarState = current

        val ei = editor.editorInfo
        val inputType = ei?.inputType?.and(InputType.TYPE_MASK_CLASS) ?: 0
        val attributes = Settings.getInstance().current.mInputAttributes
        // Password fields, fields with suggestions turned off, number and phone fields, and
        // replaced in-app connections keep the default toolbar and skip clipboard and suggestion
        // updates.
        if (attributes.mIsPasswordField || !attributes.mShouldShowSuggestions
            || inputType == InputType.TYPE_CLASS_NUMBER || inputType == InputType.TYPE_CLASS_PHONE ||
            currentInputConnection is InputConnectionImpl
        ) {
            forcedToolbarState = ToolbarStateConstant.DEFAULT
        }

        // Only the NONE state (nothing forced) hands control to the editor listeners and the
        // clipboard logic.
        if (forcedToolbarState == current) {
            updateClipboardToolbar(editor.currentText)
            editor.addTextTypeCallback(ImeCallback(this, 17))
            editor.addTextTypeCallback(ImeCallback(this, 18))
        } else {
            toolbarView.state = forcedToolbarState
        }
    }

    /**
     * Executes all registered callbacks for given key press.
     *
     * @param keyCode The key code of the press event.
     * @param codePoint The code point of the press event.
     * @return True if the key press was handled by a callback.
     */
    fun dispatchKeyPressed(keyCode: Int, codePoint: Int): Boolean {
        // Callbacks run in the order they were added and stop at the first one that returns true,
        // so later callbacks never see a key that was already consumed.
        val callback = keyPressedCallbacks.firstOrNull { it(keyCode, codePoint) }
        return callback != null
    }

    /**
     * A replaced connection takes priority over the system one for every caller, including the
     * toolbar check in updateToolbarState.
     */
    override fun getCurrentInputConnection(): InputConnection? {
        return replacedInputConnection ?: super.getCurrentInputConnection()
    }

    override fun getCurrentInputEditorInfo(): EditorInfo? {
        return replacedEditorInfo ?: super.getCurrentInputEditorInfo()
    }

    override fun getKeyboardAnalytics(): KeyboardAnalytics =
        imeComponent.getKeyboardAnalytics()

/* LEFT OUT: injection.ImeComponent has no getKeyboardConfigRepository (config.KeyboardConfigRepository is kbconfig.KbConfigRepository); nothing calls it
    open fun getKeyboardConfigRepository(): KeyboardConfigRepository =
        imeComponent.getKeyboardConfigRepository()
LEFT OUT end */

    val replacedInputConnectionView: View?
        get() = _replacedInputConnectionView

    val settingsValues: SettingsValues
        get() = mSettings.current

    override fun interceptPickedSuggestedWordInfo(suggestionInfo: SuggestedWordInfo): SuggestedWordInfo {
        val editorState = mochaEmojiProcessor
        val emoji = suggestionInfo.word

        // Both reads throw on an empty word, so this method expects a picked suggestion with at
        // least one character.
        val startCodePoint = emoji.codePointAt(0)
        val endCodePoint = emoji.codePointBefore(emoji.length)

        if (Character.isValidCodePoint(startCodePoint) &&
            Character.isValidCodePoint(endCodePoint)
        ) {
            // Words that start or end with a supplementary code point, or touch the miscellaneous
            // symbol, technical or variation selector blocks, are treated as emoji without further
            // checks; anything else must be a keycap to count.
            if (!Character.isSupplementaryCodePoint(startCodePoint) &&
                !Character.isSupplementaryCodePoint(endCodePoint) &&
                Character.UnicodeBlock.of(startCodePoint) !=
                Character.UnicodeBlock.MISCELLANEOUS_SYMBOLS &&
                Character.UnicodeBlock.of(startCodePoint) !=
                Character.UnicodeBlock.MISCELLANEOUS_TECHNICAL &&
                Character.UnicodeBlock.of(endCodePoint) !=
                Character.UnicodeBlock.VARIATION_SELECTORS
            ) {
                // Indices are UTF-16 positions, so a surrogate pair contributes two entries; only
                // BMP-only words reach this point, so each entry is one character.
                val codePoints = emoji.indices.map { emoji.codePointAt(it) }
                // Digit followed by U+FE0F and U+20E3
                val isKeyCap = (codePoints.size == 3 &&
                        codePoints[0] >= 48 && codePoints[0] <= 57 &&
                        codePoints[1] == 65039 &&
                        codePoints[2] == 8419)
                // U+1F51F
                val isKeyCapTen = (codePoints.size == 1 &&
                        codePoints[0] == 128287)
                // A plain BMP word that is not a keycap is returned untouched, so it is never
                // stored as a recent emoji or counted.
                if (!isKeyCap && !isKeyCapTen) return suggestionInfo
            }

            // Clears the cached suggestions so the next empty-query pass in
            // interceptSuggestedWords calls the suggester again.
            editorState.inputHandler.pendingSuggestions = null

            // Stores the picked emoji as recent and waits until it is written.
            val recentListKey = TextItem(emoji, "recent")
            val recentRepository = editorState.keyboardLayout
            // The write to the recent list is built here and run below;
            // blockingAwait waits for it, so the pick does not return until the write finishes.
            val completable = Completable.fromAction(ActionTask(16, recentRepository, recentListKey)).subscribeOn(Schedulers.io())
            completable.blockingAwait()

            // An empty query means the emoji was added after the text; a non-empty query means it
            // replaced the typed word.
            val isSearchTextEmpty = (editorState.pendingText.length == 0)
            val analytics = editorState.keyboardAnalytics
            if (isSearchTextEmpty) {
                analytics.incrementCounter("emoji_appended_count")
            } else {
                analytics.incrementCounter("emoji_replacement_count")
            }
        }
        return suggestionInfo
    }

    override fun interceptSuggestedWords(suggestedWords: SuggestedWords): SuggestedWords {
        val editorState = mochaEmojiProcessor

        if (suggestedWords.isEmpty()) return suggestedWords

        val ei = editorState.editorSession.editorInfo
        val isEmojiEligible = if (ei != null) {
            val inputType = ei.inputType
            val variation = inputType and 0xff0
            // Raw masks: 0xff0 is the variation bits, 0xf the class, and 0xff the action bits of
            // imeOptions. Variation 16 with any action other than 1 turns emoji off.
            if (variation == 16 && (ei.imeOptions and 0xff) != 1) {
                false
            } else {
                val inputClass = inputType and 0xf
                // Class 1 with a variation from the text exclusion list, or class 2 with variation
                // 16, also turns emoji off.
                if (inputClass == 1 && KeyCodes.firstKeyCodes.contains(variation) ||
                    inputClass == 2 && variation == 16
                ) {
                    false
                } else {
                    !KeyCodes.secondKeyCodes.contains(ei.inputType and 0xff0)
                }
            }
        } else {
            false
        }
        if (!isEmojiEligible) return suggestedWords

        // A missing typed word counts as empty, which switches to suggestions based on the last
        // committed word.
        val text = suggestedWords.mTypedWordInfo?.word ?: ""
        // The lowercased query is stored on the editor state, so later picks can tell whether the
        // emoji replaced a word.
        val needle = text.lowercase(Locale.ROOT).apply {
            editorState.pendingText = this
        }

        val b = editorState.inputHandler
        val newList: List<String>? = if (needle.isEmpty()) {
            // Nothing typed yet: suggest for the word committed last.
            val endState = (editorState.contentProvider.get() as LastComposedWord)
            val lastWordUncomposed = endState.mTypedWord
            val lastWordComposed = endState.mCommittedWord
            // Runs the suggester again only when the last word was changed on commit (typed and
            // committed differ) or nothing is cached. Otherwise the cached suggestions are used
            // once and then cleared.
            if (lastWordUncomposed.isNotEmpty() && lastWordComposed != lastWordUncomposed ||
                b.pendingSuggestions == null
            ) {
                val lastWordLowercase = lastWordComposed.toString().lowercase(Locale.ROOT)
                b.suggest(lastWordLowercase)
            }
            val pending = b.pendingSuggestions
            b.pendingSuggestions = null
            pending
        } else {
            b.suggest(editorState.pendingText)
        }

        // Every emoji gets the highest score and the hardcoded dictionary kind. A null suggester
        // result leaves mEmojiSuggestions null, and nothing is counted.
        val suggestions = newList?.map {
            SuggestedWordInfo(
                it,
                "",
                Int.MAX_VALUE,
                5,
                Dictionary.DICTIONARY_HARDCODED,
                -1,
                -1
            )
        }
        suggestedWords.mEmojiSuggestions = suggestions
        // Adds one to the counter for each emoji suggested, so 4 suggestions add 4.
        suggestions?.forEach { _ ->
            val analytics = editorState.keyboardAnalytics
            analytics.incrementCounter("emoji_suggested_count")
        }

        return suggestedWords
    }

    fun setUpInputView(view: View) {
/* LEFT OUT: Api29ViewCompat missing (what it sets on the view is unknown)
        if (Build.VERSION.SDK_INT >= 29) {
            Api29ViewCompat.applyTo(view)
        }
LEFT OUT end */
        inputView = view as ConstraintLayout
        val mainKeyboardView = view.findViewById<View>(R.id.keyboard_view) as MainKeyboardView
        keyboardView = mainKeyboardView
        mainKeyboardView.setKeyboardAnalytics(imeComponent.getKeyboardAnalytics())

        keyboardClickConsumer = view.findViewById<View>(R.id.keyboardClickConsumer)!!

        // A view created again keeps the old toolbar's state in restoredToolbarState before the
        // field is pointed at the new toolbar.
        restoredToolbarState = if (::toolbarView.isInitialized) toolbarView.state else null
        toolbarView = view.findViewById<ToolbarView>(R.id.toolbar)!!
        // If the tooltip toolbar layout cannot be inflated, the tooltip strip is hidden instead of
        // crashing the input view.
        try {
            val toolbarInflater = ContextUtils.layoutInflater(this)
            toolbarInflater.inflate(R.layout.mocha_jalbedor_text_tooltip_toolbar, toolbarView, false)
                .also { group ->
                    toolbarView.addView(group)
                    TextTooltipToolbarViewBinder.bind(group)
                }
            toolbarView.suggestionsView.tooltipStrip.visibility = View.VISIBLE
        } catch (exception: InflateException) {
            toolbarView.suggestionsView.tooltipStrip.visibility = View.GONE
        }
        toolbarView.expandButton = imeComponent.expandButton()
        toolbarView.expandedButtonScreenState = imeComponent.expandedButtonScreenState()
        toolbarView.configure(navigator, lifecycleOwner)
        toolbarView.setButtons(Int.MAX_VALUE, 0, toolbarButtons)
        toolbarView.onSwitcherButtonPressed = ToolbarBackAction(toolbarView, this, 0)
        toolbarView.onExpandPressed = ToolbarBackAction(toolbarView, this, 1)
        toolbarView.onClipboardClicked = CallbackDispatcher(this, 0).let { paste -> { paste.invoke() } }
        insetsUpdater = ViewOutlineProviderCompatUtils.setInsetsOutlineProvider(view)
    }

    fun updateClipboardToolbar(text: CharSequence) {
        // A forced state owns the toolbar, and clipboard or suggestion changes must not override
        // it.
        if (forcedToolbarState != ToolbarStateConstant.NONE) {
            return
        }
        if (!::toolbarView.isInitialized) {
            return
        }
        val clipboardContent = editor.clipboardText
        // The clipboard chip needs a recent clipboard change, non-empty clip text and no typing in
        // progress; onKeyPressed clears the flag once a character is typed.
        val shouldShowClipboard = showToolbarClipboard && !clipboardContent.isNullOrEmpty() &&
                !editor.isTyping
        toolbarView.state = (
            when {
                shouldShowClipboard -> ClipboardToolbarState(clipboardContent!!)
                text.isNotEmpty() && editor.isTyping && settingsValues.mSuggestionsEnabled ->
                    ToolbarStateConstant.SUGGESTIONS
                else -> ToolbarStateConstant.DEFAULT
            }
        )
    }

    override fun onComputeInsets(outInsets: InputMethodService.Insets) {
        super.onComputeInsets(outInsets)

        val view = inputView ?: return
        val inputHeight = view.height
        // With a hardware keyboard, the whole input view height is reported as inset, so no
        // content area is given to the soft keyboard.
        if (isImeSuppressedByHardwareKeyboard) {
            outInsets.contentTopInsets = inputHeight
            outInsets.visibleTopInsets = inputHeight
            insetsUpdater.setInsets(outInsets)
            return
        }

        // Candidate tops for the content inset; the first one collected is used.
        val overriddenInsetsHelper = arrayListOf<Int>()

        if (shouldAdjustInsetsByViewAboveKeyboard) {
            viewAboveKeyboard?.let { overriddenInsetsHelper.add(it.top) }
        }
        if (shouldAdjustInsetsByViewAboveKeyboardContent) {
            viewAboveKeyboardContent?.let { overriddenInsetsHelper.add(it.top) }
        }

        if (shouldAdjustInsetsByViewAboveToolbar && (viewAboveToolbar?.visibility == View.VISIBLE)) {
            viewAboveToolbar?.let { overriddenInsetsHelper.add(it.top) }
        }

        // Without toolbar-based adjustment, the inset is the keyboard top minus the toolbar
        // height. If the target height exceeds the laid-out height, for example target 300 and
        // height 260, the top moves up by 40.
        if (keyboardContent != null && !shouldAdjustInsetsByToolbar) {
            keyboardView?.run {
                // Accounts for a keyboard whose target height differs from its laid-out height.
                val promoterHeight = keyboard?.mTargetHeight
                val myHeight = height

                overriddenInsetsHelper.add(if (promoterHeight == null || promoterHeight == myHeight) {
                    top
                } else {
                    val margin = (promoterHeight - myHeight)
                    top - margin
                } - toolbarView.height)
            }
        } else {
            overriddenInsetsHelper.add(toolbarView.top)
        }

        // Falls back to 0 when no candidate was collected, although the toolbar branch always adds
        // one.
        val contentTopPosition = overriddenInsetsHelper.firstOrNull() ?: 0
        toolbarView.suggestionsView.setMoreSuggestionsHeight(contentTopPosition)

        // The more-keys panel, an overlay or a full-screen view need the whole input view to be
        // touchable, so the touchable top is 0.
        val touchTop = if (keyboardView?.isShowingMoreKeysPanel() == true || overlay != null || fullScreenView != null) {
            0
        } else {
            viewOverKeyboardAndToolbar?.top ?: min(
                toolbarView.top,
                contentTopPosition
            )
        }

        outInsets.touchableInsets = InputMethodService.Insets.TOUCHABLE_INSETS_REGION
        // The touchable region goes EXTENDED_TOUCHABLE_REGION_HEIGHT pixels below the input view
        // height.
        outInsets.touchableRegion.set(0, touchTop, view.width, inputHeight + EXTENDED_TOUCHABLE_REGION_HEIGHT)

        outInsets.contentTopInsets = contentTopPosition
        outInsets.visibleTopInsets = contentTopPosition
        insetsUpdater.setInsets(outInsets)
    }

    /**
     * Called when configuration changes occur (e.g., language, orientation).
     *
     * @param conf The new configuration.
     */
    override fun onConfigurationChanged(conf: Configuration) {
/* LEFT OUT: theme component (theme cache) not on DependenciesComponent yet
        getDependenciesContainer().themeComponent().themeManager().cache.invalidate()
LEFT OUT end */
/* LEFT OUT: Editor.refresh not written yet (what it refreshes is unknown)
        editor.refresh()
LEFT OUT end */
        imeScope.launch { lifecycleEventListeners.forEach { it.onConfigurationChanged() } }
        Intent("com.qualeren.sdk.search.UI_MODE_NIGHT")
            .putExtra(
                "STATE",
                conf.uiMode and Configuration.UI_MODE_NIGHT_MASK
            )
            .run(this::sendBroadcast)
        super.onConfigurationChanged(conf)
    }

    /**
     * Called when the service is first created. Initializes the keyboard component and dependencies.
     */
    override fun onCreate() {
        // The theme has to be set before super.onCreate so views inflated during creation use it.
        setTheme(R.style.MochaBaseImeTheme)
        super.onCreate()
        Instrumentation.ime = this
        BrowserHolder.browserComponent = BrowserBinding(SdkHolder.privateInstance, this)
        com.bumptech.glide.TappaTextComponentHolder.garmeRiaComponent = app.di5.AppComponentImpl(SdkHolder.privateInstance, this)
        // The config's toolbar buttons, built by the builder JalbedorSdk.start installed.
        @Suppress("UNCHECKED_CAST")
        toolbarButtons = Defaults.defaultAction.invoke(this, KbConfigRepository(this).toolbarButtons()) as List<ToolbarButton>
        imeComponent = ImeComponent(this, SdkHolder.privateInstance)
        vibesKeyboardComponent = VibesKeyboard.createComponent(this)
/* LEFT OUT: ImeDatabaseAccess and VibesKeyboard.privateInstance are not written, and nothing reads Instrumentation.session
        Instrumentation.session = ImeDatabaseAccess(VibesKeyboard.privateInstance, this)
LEFT OUT end */

        mochaEmojiProcessor = KeyboardEditorState(
            editor,
            vibesKeyboardComponent.emojiSuggester().get(),
            vibesKeyboardComponent.recentEmojiRepository().get(),
            ColorPropertyReference(this.mInputLogic, 0),
            getKeyboardAnalytics()
        )

        lifecycleOwner.addLifecycleListener(imeComponent.getKeyboardAnalytics())
        val networkManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Unregisters any earlier registration first; the call throws if the callback was never
        // registered, and runCatching absorbs that.
        runCatching { networkManager.unregisterNetworkCallback(networkCallback) }
        val connectivity = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        when {
            // registerDefaultNetworkCallback needs API 24; older versions register for any network
            // with internet capability.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
                connectivity.registerDefaultNetworkCallback(networkCallback)

            else -> {
                val request =
                    NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build()
                connectivity.registerNetworkCallback(request, networkCallback)
            }
        }

        val configuration = resources.configuration
        // Broadcasts the current night-mode bits once at startup; onConfigurationChanged sends the
        // same broadcast again on every change.
        Intent("com.qualeren.sdk.search.UI_MODE_NIGHT")
            .putExtra(
                "STATE",
                configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            )
            .run(this::sendBroadcast)

        concurrency.DelayHelper.launch(imeScope, null, NotifyCreateCoroutine(this, null), 0)

        val owner = lifecycleOwner
        // Plugins are registered after the component and analytics exist; onDestroy removes the
        // same set.
        plugins.toSet().forEach { owner.addLifecycleListener(it) }
        // The editor's clipboard listener flags a copied text for the toolbar's clipboard chip.
        getSystemService(android.content.ClipboardManager::class.java)
            ?.addPrimaryClipChangedListener((editor as InputConnectionBridge).inputHelper)
    }

    /**
     * Called when the keyboard input view is created. Inflates the keyboard view.
     *
     * @return The root view of the keyboard.
     */
    override fun onCreateInputView(): View {
/* LEFT OUT: theme component (theme cache) not on DependenciesComponent yet
        getDependenciesContainer().themeComponent().themeManager().cache.invalidate()
LEFT OUT end */
        val view = super.onCreateInputView()
        setUpInputView(view)
        return view
    }

    /**
     * Called when the service is destroyed. Cleans up resources and unregisters listeners.
     */
    override fun onDestroy() {
        super.onDestroy()
        val connectivity =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        runCatching {
            connectivity.unregisterNetworkCallback(networkCallback)
        }

        // Runs synchronously on a snapshot instead of through imeScope, so listeners run even
        // while the service shuts down.
        lifecycleEventListeners.toSet().forEach { it.onDestroy() }

        lifecycleOwner.run { plugins.toSet().forEach { removeLifecycleListener(it) } }
        getSystemService(android.content.ClipboardManager::class.java)
            ?.removePrimaryClipChangedListener((editor as InputConnectionBridge).inputHelper)
        Instrumentation.ime = null
        imeScope.cancel()
    }

    /**
     * Processes keyboard events and routes them to appropriate handlers.
     *
     * @param event The keyboard event to process.
     */
    override fun onEvent(event: Event) {
        val keyCode = event.mKeyCode
        val codePoint = event.mCodePoint
        // A consumed key stops all further handling, including navigation and the base IME.
        if (dispatchKeyPressed(keyCode, codePoint)) return
        val ei = currentInputEditorInfo
        // The no-enter-action flag overrides the action bits, and with no editor info the action
        // is unspecified.
        val action = ei?.let {
            val opts = it.imeOptions
            when {
                (opts and EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0 -> EditorInfo.IME_ACTION_NONE
                else -> opts and EditorInfo.IME_MASK_ACTION
            }
        } ?: EditorInfo.IME_ACTION_UNSPECIFIED

        when (keyCode) {
            -11 -> {
                navigator.push(vibesKeyboardComponent.vibesScreen().get())
                return
            }

            -14 -> {
                navigator.back()
                return
            }
        }

        // Enter with an action above 1 publishes the field text as a submit and resets the toolbar
        // before the base IME runs the action.
        if (codePoint == 10 && action > 1) {
            MochaSdk.Search.onSubmitPressedEmitter.emit(editor.currentText.toString())
            toolbarView.state = ToolbarStateConstant.DEFAULT
        }

        super.onEvent(event)
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        super.onFinishInputView(finishingInput)
        isStarted = false
        imeScope.launch { lifecycleEventListeners.forEach { it.onFinishInputView() } }
        // The listeners pause, then stop, as an activity that leaves the screen does.
        concurrency.DelayHelper.launch(imeScope, null, NotifyPauseCoroutine(this, null), 0)
        concurrency.DelayHelper.launch(imeScope, null, NotifyStopCoroutine(this, null), 0)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return dispatchKeyPressed(keyCode, 0)
                || super.onKeyDown(keyCode, event)
    }

    override fun onKeyboardThemeChanged() {
        imeScope.launch { onThemeUpdated() }
    }

    override fun onPressKey(primaryCode: Int, repeatCount: Int, isMultiTap: Boolean) {
        val analytics = imeComponent.getKeyboardAnalytics() as KeyboardAnalyticsImpl
        analytics.lastPressedKeyCode = primaryCode
        super.onPressKey(primaryCode, repeatCount, isMultiTap)
    }

    override fun onReleaseKey(primaryCode: Int, withSliding: Boolean) {
        val analytics = imeComponent.getKeyboardAnalytics() as KeyboardAnalyticsImpl

        val word = analytics.typingTracker
        when (primaryCode) {
            10 -> {
                val analyticsEditor = analytics.editor
                // Throws if the analytics editor has no editor info when enter is released.
                val imeOptions = analyticsEditor.editorInfo!!.imeOptions
                val action = if ((imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
                    EditorInfo.IME_ACTION_NONE
                } else {
                    imeOptions and EditorInfo.IME_MASK_ACTION
                }
                when (action) {
                    EditorInfo.IME_ACTION_GO ->
                        analytics.incrementCounter("send_count")

                    EditorInfo.IME_ACTION_SEARCH -> {
                        word.onAction(KeyboardAction.KEYBOARD_SEARCH)
                        analytics.incrementCounter("search_count")
                    }

                    EditorInfo.IME_ACTION_SEND -> {
                        word.onAction(KeyboardAction.KEYBOARD_SEND)
                        analytics.incrementCounter("send_count")
                    }

                    // Done counts as a send only when the field is empty.
                    EditorInfo.IME_ACTION_DONE ->
                        if (analyticsEditor.currentText.isEmpty()) {
                            analytics.incrementCounter("send_count")
                        }

                    else -> {
                        EditorInfoCompatUtils.imeActionName(action)
                    }
                }
            }

            -5 -> {
                analytics.incrementCounter("backspace_count")
            }

/* LEFT OUT: the "abc" key's analytics event from the symbols or emoji screen (nothing sets the analytics' current screen)
            -3, -14 -> {
                val state = analytics.currentScreen
                if (state == AnalyticsConstants.SYMBOLS || state == AnalyticsConstants.EMOJIS) {
                    analytics.tracker.track(AnalyticsEvent.create("abc", state), false)
                }
            }
LEFT OUT end */

            in 32..Int.MAX_VALUE -> {
                word.onKeyTyped(TypingEvents.CHARACTER)
                analytics.typedCharacterCount += 1
            }
        }

        super.onReleaseKey(primaryCode, withSliding)
    }

    override fun onReplaceInputConnection() {
        super.onReplaceInputConnection()
        updateToolbarState()
    }

    override fun onStartBatchInput() {
        // Batch input shows suggestions only when no state is forced.
        if (forcedToolbarState == ToolbarStateConstant.NONE) {
            toolbarView.state = ToolbarStateConstant.SUGGESTIONS
        }
        super.onStartBatchInput()
    }

    override fun onStartInputView(editorInfo: EditorInfo, restarting: Boolean) {
        super.onStartInputView(editorInfo, restarting)

        // isStarted is reset in onFinishInputView, so the first start after finishing shows the
        // tooltip. Later restarts fire a restart event only when the field identity changed;
        // otherwise they just send the text again.
        if (!isStarted) {
            isStarted = true
            imeScope.launch { lifecycleEventListeners.forEach { it.onStartInputView() } }
            // Then the listeners start; they stop when the input view finishes.
            concurrency.DelayHelper.launch(imeScope, null, NotifyStartCoroutine(this, null), 0)
            val board = keyboardView
            if (board != null) {
                val container = SpaceBarTooltip(
                    imeComponent.context(),
                    imeComponent.getImeLanguagesProvider()
                )
                val onShow = ImeCallback(viewsHandler, 19)
                val onDismiss = androidx.activity.z_2(viewsHandler, 20)
/* LEFT OUT: a logging library's calls whose messages the minifier stripped (its classes are not in the build)
                ho.b_2.a.g("tooltip")
                ho.a_2.e()
LEFT OUT end */
                val enabledCount = container.languagesProvider.languages.count { it.enabled }
/* LEFT OUT: a logging library's calls whose messages the minifier stripped (its classes are not in the build)
                ho.b_2.a.g("tooltip")
                ho.a_2.a()
LEFT OUT end */
                // The language tooltip only matters with more than one enabled language.
                if (enabledCount > 1 && !container.tooltipDisplayed) {
                    board.post(TooltipRunnable(onShow, container, board, onDismiss, 2))
                }
            }
        } else if (restarting) {
            // With no earlier editor info the answer is false, so a restart event is sent.
            val hasNoEditorInfoChanged = currentEditorInfo?.let { current ->
                editorInfo.fieldId == current.fieldId &&
                        editorInfo.imeOptions == current.imeOptions &&
                        editorInfo.actionId == current.actionId &&
                        editorInfo.inputType == current.inputType &&
                        editorInfo.packageName == current.packageName
            } ?: false
            if (hasNoEditorInfoChanged) {
                textUpdatedSubject.onNext(editor.currentText)
            } else {
                imeScope.launch { lifecycleEventListeners.forEach { it.onRestartInputView() } }
            }
        } else {
            imeScope.launch { lifecycleEventListeners.forEach { it.onStartInput() } }
        }
        // Stored after the comparison so the next restart is compared with this field.
        currentEditorInfo = editorInfo
    }

    override fun onUpdateSelection(
        oldSelStart: Int,
        oldSelEnd: Int,
        newSelStart: Int,
        newSelEnd: Int,
        candidatesStart: Int,
        candidatesEnd: Int
    ) {
        super.onUpdateSelection(
            oldSelStart,
            oldSelEnd,
            newSelStart,
            newSelEnd,
            candidatesStart,
            candidatesEnd
        )
        textUpdatedSubject.onNext(editor.currentText)
    }

    override fun setInputView(view: View) {
        super.setInputView(view)
        // onCreateInputView already set up this view; setting it up twice would add a second
        // tooltip toolbar.
        if (view == inputView) {
            // Handled in onCreateInputView
            return
        }
        setUpInputView(view)
    }

    /**
     * Display suggested words above the keyboard/toolbar.
     */
    override fun showSuggestionStrip(suggestedWords: SuggestedWords) {
        super.showSuggestionStrip(suggestedWords)
        // With no text in the field the default strip replaces the suggestions.
        if (editor.currentText.isEmpty()) {
            val group = toolbarView.suggestionsView.stripVisibilityGroup
            group.suggestionStripView.visibility = View.INVISIBLE
            group.defaultStripView.visibility = View.VISIBLE
        }
    }
}
