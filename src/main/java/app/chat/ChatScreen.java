/*
 * Builds the chat panel inside the keyboard's view area and tears it down again. dismiss()
 * inflates a fresh RepositoryContainer, styles it from ChatStyles, attaches the adapter and layout
 * manager made once in the constructor, hooks watchers onto the input, collects the view model's
 * uiState and requests flows on this.scope, adds the root through viewsHandler and launches the
 * view model's open and sync tasks. reset() reverses that: it stops list scrolling, detaches the
 * list, removes the layout listener, clears the views, restores the input connection, cancels both
 * scopes' children and puts an empty ChatUiState back. reset() needs the binding that a prior
 * dismiss() set.
 */
package app.chat;

import android.animation.ValueAnimator;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.TextViewKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import android.content.res.ColorStateList;

import app.animation.FocusChangeListener;
import app.emoji2.PresenterFunctionReference;
import app.ime.Editor;
import app.ime.InputConnectionBridge;
import app.ime.ToolbarController;
import app.ime.ViewsController;
import app.ime.ViewsHandler;
/* LEFT OUT: see reset()
import app.keyboard.callbacks.DispatchFunction;
LEFT OUT end */
import app.keyboard.callbacks.LinkNavigator;
import app.keyboard2.EditorActionListener;
import app.keyboard2.FunctionAdapter;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import app.ui.bindings.ReferenceAdapter;
import com.qualeren.sdk.internal.repository.search.SearchPanelState;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView;
import databinding.RepositoryContainer;
/* LEFT OUT: see reset()
import disposables.Disposable;
LEFT OUT end */
import app.events.AnalyticsEvents;
import android.view.LayoutInflater;
import app.analytics2.AnalyticsConstants;
import preferences.LanguagePreferences;
import jalbedor.text.chat.SpacingDecoration;
import jalbedor.text.chat.GarmeRiaAdapter;
import textlimit.CharacterCountWatcher;
import textlimit.MaxLengthWatcher;

public final class ChatScreen implements ToolbarController {
    public final ViewsHandler viewsHandler;
    public final Function0 scrollTask;
    public final Function0 retryTask;
    public final GarmeRiaViewModel viewModel;
    public final Editor editor;
    public final ChatStyles styles;
    public final Context context;
    public final ClipboardManager clipboard;
    public final CoroutineScope scope;
    /**
     * Set by dismiss() and cleared by reset(); it is null whenever the panel is not built, and
     * reset() fails fast on null.
     */
    public RepositoryContainer binding;
    /**
     * Made once and reused: each dismiss() attaches it to the newly inflated list and reset()
     * detaches it.
     */
    public final GarmeRiaAdapter adapter;
    public final LinearLayoutManager layoutManager;
    /**
     * Kept so reset() can remove the exact listener instance that dismiss() registered on the
     * input's view tree observer.
     */
    private LinesChangedListener linesChangedListener;

    /**
     * Only stores collaborators and builds the adapter and layout manager; no views exist until
     * dismiss() runs. scrollTask runs at the end of each dismiss() and retryTask during each
     * reset().
     */
    public ChatScreen(
        ViewsHandler viewsHandler,
        Function0 scrollTask,
        Function0 retryTask,
        GarmeRiaViewModel viewModel,
        kotlinx.coroutines.CoroutineDispatcher mainDispatcher,
        Editor editor,
        LinkNavigator linkNavigator,
        ChatStyles styles,
        Context context,
        ClipboardManager clipboard,
        LanguagePreferences storage
    ) {
        Intrinsics.checkNotNullParameter(viewsHandler, "viewsHandler");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        Intrinsics.checkNotNullParameter(editor, "editor");
        Intrinsics.checkNotNullParameter(linkNavigator, "linkNavigator");
        Intrinsics.checkNotNullParameter(styles, "styles");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.viewsHandler = viewsHandler;
        this.scrollTask = scrollTask;
        this.retryTask = retryTask;
        this.viewModel = viewModel;
        this.editor = editor;
        this.styles = styles;
        this.context = context;
        this.clipboard = clipboard;
        // Views are bound on a scope built on the main dispatcher, so the flows collected in
        // dismiss() update views on the UI thread; reset() cancels this scope's children.
        this.scope = CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(SupervisorKt.SupervisorJob(null)));
        // The adapter receives callbacks bound to the view model and two ClipboardActionListener
        // instances bound to this screen; the number given with each reference or listener selects
        // what it does.
        GarmeRiaAdapter adapterValue = new GarmeRiaAdapter(
            styles,
            linkNavigator,
            new PresenterFunctionReference(viewModel, 15),
            new ClipboardActionListener(this, 0),
            new ClipboardActionListener(this, 1),
            new FunctionAdapter(viewModel, 26),
            new FunctionAdapter(viewModel, 27),
            SearchPanelState.emptyProvider,
            null,
            storage
        );
        // Changes to the adapter's data are forwarded to the view model through reference kind 16.
        adapterValue.registerAdapterDataObserver(
            new ListChangeObserver(
                new PresenterFunctionReference(viewModel, 16)
            )
        );
        this.adapter = adapterValue;
        // A RecyclerView LayoutManager may belong to only one list at a time, so reset() sets the
        // list's layout manager to null before the next dismiss() attaches this same instance to a
        // new list.
        this.layoutManager = new LinearLayoutManager(context);
    }

    @Override
    public AnalyticsConstants getMode() {
        return null;
    }

    @Override
    public void reset() {
        // checkNotNull throws if reset() is called without a preceding dismiss(), or twice in a
        // row, because binding is set to null further down.
        RepositoryContainer local = this.binding;
        Intrinsics.checkNotNull(local);
        GarmeRiaChatView listView = (GarmeRiaChatView) local.list;
        Intrinsics.checkNotNullExpressionValue(listView, "list");
        /* LEFT OUT: DispatchFunction.REMOVE_TRAILING_HIDDEN_ALT is in the build but keeps only app.chatui.ChatEvent holders, which no row implements, and the rows' disposables.Disposable is not written: GarmeRiaAdapter's row holders hold nothing to release; im.* and com.bumptech.glide.e_2 are shortened names (Kotlin's sequences, the list's children)
        im.f_2 verticalChildren = im.m_2.R0(
            im.m_2.S0(com.bumptech.glide.e_2.U(listView), new ViewHolderFactory(listView, 0)),
            DispatchFunction.REMOVE_TRAILING_HIDDEN_ALT
        );
        {
            // Release whatever the list's item views still hold.
            im.e_2 iterator = new im.e_2(verticalChildren);
            while (iterator.hasNext()) {
                ((Disposable) iterator.next()).dispose();
            }
        }
        LEFT OUT end */
        {
            // The pending scroll animation and the posted scroll runnable are stopped first, so
            // neither acts on the list after its adapter and layout manager are removed.
            ValueAnimator animator = listView.scrollAnimator;
            if (animator != null) {
                animator.cancel();
            }
            listView.scrollHandler.removeCallbacks(listView.scrollRunnable);
        }
        // Detaching frees the shared adapter and layout manager for the next inflated list.
        listView.setAdapter(null);
        listView.setLayoutManager(null);
        local.inputField.getViewTreeObserver().removeOnGlobalLayoutListener(this.linesChangedListener);
        ((ViewsController) this.viewsHandler).clear();
        ((InputConnectionBridge) this.editor).restoreInputConnection();
        {
            CoroutineScope scopeValue = this.scope;
            // Only the children are cancelled, so the flow collectors launched in dismiss() stop
            // while the scope itself stays usable for the next dismiss().
            JobKt.cancelChildren(scopeValue.getCoroutineContext(), (java.util.concurrent.CancellationException) null);
        }
        // From here on the panel counts as torn down; retryTask runs only after that.
        this.binding = null;
        this.retryTask.invoke();
        ((InputConnectionBridge) this.editor).setKeyActive(10, true);
        {
            GarmeRiaViewModel vm = this.viewModel;
            // A new empty ChatUiState replaces the old one. The StateFlow hands its current value
            // to each new collector first, so the next dismiss() starts from a blank state rather
            // than from the last session's.
            vm.uiState.setValue(new ChatUiState());
            /* LEFT OUT: the chat repository keeps no event source in this build
            vm.repository.eventSource.clear();
            LEFT OUT end */
            CoroutineScope scopeValue = vm.scope;
            // Cancels the view model's running children, including the open and sync tasks that
            // dismiss() launched.
            JobKt.cancelChildren(scopeValue.getCoroutineContext(), (java.util.concurrent.CancellationException) null);
        }
    }

    @Override
    public void dismiss() {
        final ChatStyles localStyles = this.styles;
        // Each call inflates new views, so the listeners, decorations and watchers added below go
        // onto fresh views and do not pile up across opens.
        this.binding = RepositoryContainer.inflate(
            LayoutInflater.from(this.context)
        );
        RepositoryContainer localBinding = this.binding;
        ((ConstraintLayout) localBinding.root).setBackground(
            localStyles.backgroundStyles.backgroundDrawable()
        );
        View dragBar = (View) localBinding.dragBar;
        {
            // The drag bar uses the text colour with its alpha scaled to 30 percent. For an opaque
            // colour, alpha 255 gives (int)(255 * 30 * 0.01) = 76, so 0xFFFFFFFF becomes
            // 0x4CFFFFFF.
            int tintOpacity = 30;
            int colorValue = localStyles.getTextColor();
            int alphaValue = Color.alpha(colorValue);
            int computedTint = ColorUtils.setAlphaComponent(
                colorValue,
                (int) (alphaValue * tintOpacity * 0.01F)
            );

            Context context = localStyles.context;
            Intrinsics.checkNotNullParameter(context, "context");

            Drawable baseDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.mocha_screen_drag_bar
            );
            Intrinsics.checkNotNull(baseDrawable);

            // mutate() gives this view its own drawable state, so tinting it does not change other
            // drawables loaded from the same resource.
            Drawable mutableDrawable = baseDrawable.mutate();
            // A result of 0 means all four channels are zero, for example black text with alpha 0;
            // in that case the drawable keeps its own colours.
            if (computedTint != 0) {
                mutableDrawable.setTint(computedTint);
            }

            Intrinsics.checkNotNullExpressionValue(mutableDrawable, "let(...)");
            dragBar.setBackground(mutableDrawable);
        }
        ((TextView) localBinding.title).setTextColor(localStyles.getTextColor());
        Object inputBg = localBinding.inputBackground;
        Intrinsics.checkNotNullExpressionValue(inputBg, "inputBackground");
        {
            // The input background tint is the text colour at 10 percent of its alpha: alpha 255
            // gives 25, since 25.5 is truncated.
            int alphaPercent = 10;
            int colorValue = localStyles.getTextColor();
            int alphaValue = Color.alpha(colorValue);
            int finalColor = ColorUtils.setAlphaComponent(
                colorValue,
                (int) (alphaValue * alphaPercent * 0.01F)
            );
            ViewCompat.setBackgroundTintList(
                (View) inputBg,
                ColorStateList.valueOf(finalColor)
            );
        }
        GarmeRiaChatView listView = (GarmeRiaChatView) localBinding.list;
        Intrinsics.checkNotNullExpressionValue(listView, "list");
        {
            GarmeRiaViewModel vm = this.viewModel;
            PresenterFunctionReference fetchOlder = new PresenterFunctionReference(vm, 17);
            PresenterFunctionReference loadNewer = new PresenterFunctionReference(vm, 18);

            Intrinsics.checkNotNullParameter(this.viewsHandler, "viewsHandler");
            // The list view receives the handler and two view model references, kinds 17 and 18,
            // as its fetchOlderAction and loadNewerAction.
            listView.viewsHandler = this.viewsHandler;
            listView.fetchOlderAction = fetchOlder;
            listView.loadNewerAction = loadNewer;

            Context ctx = listView.getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
            // Adding a fresh decoration on every dismiss() does not stack decorations, because the
            // list itself is freshly inflated each time.
            listView.addItemDecoration(new SpacingDecoration(ctx, 8));
        }

        listView.setAdapter(this.adapter);
        listView.setLayoutManager(this.layoutManager);

        final EditText inputView = (EditText) localBinding.inputField;
        Intrinsics.checkNotNullExpressionValue(inputView, "inputField");
        inputView.setTextColor(localStyles.getTextColor());
        inputView.setHintTextColor(localStyles.getTextColor());

        // CharacterCountWatcher mode 1 is bound to this screen and the input; focus changes go to
        // FocusChangeListener mode 3.
        inputView.addTextChangedListener(new CharacterCountWatcher(this, inputView, 1));
        inputView.setOnFocusChangeListener(new FocusChangeListener(this, 3));

        // cursorState is shared by CharacterCountWatcher mode 0 and MaxLengthWatcher, so both read
        // and write the same int.
        Ref.IntRef cursorState = new Ref.IntRef();
        inputView.addTextChangedListener(new CharacterCountWatcher(cursorState, inputView, 0));

        inputView.addTextChangedListener(new MaxLengthWatcher(inputView, cursorState));
        inputView.setOnEditorActionListener(new EditorActionListener(this, 1));
        // Turning off horizontal scrolling lets the text wrap, and the input grows to at most four
        // lines.
        inputView.setHorizontallyScrolling(false);
        inputView.setMaxLines(4);

        {
            // itemContext is shared by both ScrollFunction modes, so a value set by one is seen by
            // the other.
            Ref.ObjectRef itemContext = new Ref.ObjectRef();
            ScrollFunction enableScroll = new ScrollFunction(itemContext, this, 0);
            ScrollFunction disableScroll = new ScrollFunction(itemContext, this, 1);

            Ref.IntRef lastLineState = new Ref.IntRef();

            // Every text change runs enableScroll.
            TextViewKt.doOnTextChanged(inputView, (text, start, before, count) -> { enableScroll.invoke(); return Unit.INSTANCE; });

            // The layout listener receives lastLineState, the input and disableScroll, and it
            // fires on each global layout. The field keeps it so reset() can remove it.
            this.linesChangedListener = new LinesChangedListener(lastLineState, inputView, disableScroll);
            inputView.getViewTreeObserver().addOnGlobalLayoutListener(
                this.linesChangedListener
            );
        }
        // Header taps go to ChatClickListener mode 3.
        Object header = localBinding.header;
        ((TextView) header).setOnClickListener(new ChatClickListener(this, 3));
        // Clear chat asks first: the screen shows its confirmation dialog (ReferenceAdapter kind 8).
        ((TextView) localBinding.clearChat).setOnClickListener(v -> this.viewModel.requests.tryEmit(ChatFlag.CONFIRM_CLEAR_HISTORY));

        GarmeRiaViewModel vm = this.viewModel;
        kotlinx.coroutines.flow.MutableStateFlow uiState = vm.uiState;
        // Each uiState value goes to ReferenceAdapter kind 7. Each item on requests goes to kind
        // 8, including the CONFIRM_CLEAR_HISTORY that the clear-chat button emits.
        kotlinx.coroutines.flow.Flow mapped = FlowKt.onEach(uiState, new ReferenceAdapter(this, 7));
        {
            CoroutineScope scope = this.scope;
            // Using launchIn on this.scope ties both collectors to the cancelChildren call in
            // reset().
            FlowKt.launchIn(mapped, scope);
        }

        kotlinx.coroutines.flow.Flow mappedRequests = FlowKt.onEach(vm.requests, new ReferenceAdapter(this, 8));
        {
            CoroutineScope scope = this.scope;
            FlowKt.launchIn(mappedRequests, scope);
        }
        RepositoryContainer binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The binding is read again and null-checked before its root is handed to viewsHandler.
        ConstraintLayout rootView = (ConstraintLayout) binding.root;
        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");

        ((ViewsController) this.viewsHandler).addView(rootView);
        // scrollTask runs only after the root has been added.
        this.scrollTask.invoke();
        // An analytics event is logged on every open.
        vm.analytics.logEvent(AnalyticsEvents.forScreen(AnalyticsConstants.OPENAI, null));
        ChatOpenTask openTask = new ChatOpenTask(vm, null);
        CoroutineScope vmScope = vm.scope;
        // Open and sync run on the view model's own scope, whose children reset() also cancels.
        BuildersKt.launch(vmScope, vm.loadContext, CoroutineStart.DEFAULT, openTask);
        ChatSyncTask syncTask = new ChatSyncTask(vm, null);
        // The sync task runs on syncContext, while the open task runs on loadContext.
        BuildersKt.launch(vmScope, vm.syncContext, CoroutineStart.DEFAULT, syncTask);
    }
}
