package app.chat;

import android.animation.ValueAnimator;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.a3_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.p1_2;

import app.animation.FocusChangeListener;
import app.emoji2.PresenterFunctionReference;
import app.ime.Editor;
import app.ime.InputConnectionBridge;
import app.ime.ToolbarController;
import app.ime.ViewsController;
import app.ime.ViewsHandler;
import app.keyboard.callbacks.DispatchFunction;
import app.keyboard.callbacks.LinkNavigator;
import app.keyboard2.EditorActionListener;
import app.keyboard2.FunctionAdapter;
import app.tasks.ScreenCallback;
import app.ui.bindings.ReferenceAdapter;
import com.qualeren.sdk.internal.repository.search.SearchPanelState;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView;
import databinding.RepositoryContainer;
import disposables.Disposable;
import events.AppInitializer;
import extensions.ContextExtKt;
import metrics.AnalyticsConstants;
import storage.LanguagePreferences;
import jalbedor.text.chat.SpacingDecoration;
import jalbedor.text.chat.GarmeRiaAdapter;
import textlimit.CharacterCountWatcher;
import textlimit.MaxLengthWatcher;

/**
 * Chat panel shown inside the keyboard; dismiss() inflates and attaches the views, reset() tears
 * them down and clears the view model's state.
 */
public final class ChatScreen implements ToolbarController {
    public final ViewsHandler viewsHandler;
    public final vj.a_2 scrollTask;
    public final vj.a_2 retryTask;
    public final GarmeRiaViewModel viewModel;
    public final Editor editor;
    public final ChatStyles styles;
    public final Context context;
    public final ClipboardManager clipboard;
    public final qm.d_2 scope;
    public RepositoryContainer binding;
    public final GarmeRiaAdapter adapter;
    public final LinearLayoutManager layoutManager;

    public ChatScreen(
        ViewsHandler viewsHandler,
        ScreenCallback scrollTask,
        ScreenCallback retryTask,
        GarmeRiaViewModel viewModel,
        lm.u mainDispatcher,
        Editor editor,
        LinkNavigator linkNavigator,
        ChatStyles styles,
        Context context,
        ClipboardManager clipboard,
        LanguagePreferences storage
    ) {
        uj.a_2.q(viewsHandler, "viewsHandler");
        uj.a_2.q(viewModel, "viewModel");
        uj.a_2.q(mainDispatcher, "mainDispatcher");
        uj.a_2.q(editor, "editor");
        uj.a_2.q(linkNavigator, "linkNavigator");
        uj.a_2.q(styles, "styles");
        uj.a_2.q(context, "context");
        uj.a_2.q(storage, "storage");
        this.viewsHandler = viewsHandler;
        this.scrollTask = scrollTask;
        this.retryTask = retryTask;
        this.viewModel = viewModel;
        this.editor = editor;
        this.styles = styles;
        this.context = context;
        this.clipboard = clipboard;
        // Views are bound on a scope built on the main dispatcher, so the flows collected in
        // dismiss() update views on the UI thread; reset() cancels this scope.
        this.scope = wj.k_2.b(ck.f0_2.w0(mainDispatcher, com.bumptech.glide.c_2.a()));
        GarmeRiaAdapter adapterValue = new GarmeRiaAdapter(
            styles,
            linkNavigator,
            new PresenterFunctionReference(viewModel, 15),
            new ClipboardActionListener(this, 0),
            new ClipboardActionListener(this, 1),
            new FunctionAdapter(viewModel, 26),
            new FunctionAdapter(viewModel, 27),
            SearchPanelState.sessionProvider,
            null,
            storage
        );
        // Registered on the adapter before it is first attached to a list in dismiss().
        adapterValue.n(
            new p1_2(
                new PresenterFunctionReference(viewModel, 16)
            )
        );
        this.adapter = adapterValue;
        // Vertical list; the same manager is reused each time the screen is rebuilt.
        this.layoutManager = new LinearLayoutManager(1);
    }

    @Override
    public AnalyticsConstants getMode() {
        // This screen reports no mode.
        return null;
    }

    @Override
    public void reset() {
        // Requires dismiss() to have run first; a null binding here fails the null check.
        RepositoryContainer local = this.binding;
        uj.a_2.n(local);
        GarmeRiaChatView listView = (GarmeRiaChatView) local.list;
        uj.a_2.p(listView, "list");
        // Only the list's children that are Disposable are gathered, so they can be released
        // before the list drops its adapter.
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
        {
            // The list's pending scroll animation and posted scroll runnable are stopped so
            // neither touches the list after it is detached.
            ValueAnimator animator = listView.scrollAnimator;
            if (animator != null) {
                animator.cancel();
            }
            listView.scrollHandler.removeCallbacks(listView.scrollRunnable);
        }
        // Detaching the adapter lets the shared adapter be attached to the next list that
        // dismiss() inflates.
        listView.setAdapter(null);
        ((ViewsController) this.viewsHandler).clear();
        ((InputConnectionBridge) this.editor).restoreInputConnection();
        {
            qm.d_2 scopeValue = this.scope;
            // Cancels every collector started in dismiss(); a later dismiss() launches new ones
            // into the same scope object.
            uj.a_2.k(scopeValue.b);
        }
        // Cleared after the scope is cancelled, so collectors that still run during teardown find
        // a binding.
        this.binding = null;
        this.retryTask.c();
        ((InputConnectionBridge) this.editor).setKeyActive(10, true);
        {
            GarmeRiaViewModel vm = this.viewModel;
            // The view model is reset to an empty state and its event source is cleared, so the
            // next open starts empty.
            vm.uiState.j(new ChatUiState());
            vm.repository.eventSource.clear();
            qm.d_2 scopeValue = vm.scope;
            uj.a_2.k(scopeValue.b);
        }
    }

    @Override
    public void dismiss() {
        final ChatStyles localStyles = this.styles;
        // A new binding is inflated on every call, and reset() releases it.
        this.binding = RepositoryContainer.inflate(
            ContextExtKt.layoutInflater(this.context)
        );
        RepositoryContainer localBinding = this.binding;
        ((ConstraintLayout) localBinding.root).setBackground(
            localStyles.backgroundStyles.backgroundDrawable()
        );
        View dragBar = (View) localBinding.dragBar;
        {
            // Tint uses 30% of the text color's own alpha; an opaque color (alpha 255) gives
            // (int)(255*30*0.01) = 76.
            int tintOpacity = 30;
            int colorValue = localStyles.getColors().getTextColor();
            int alphaValue = Color.alpha(colorValue);
            int computedTint = e0.a_2.c(
                colorValue,
                (int) (alphaValue * tintOpacity * 0.01F)
            );

            Context context = localStyles.context;
            uj.a_2.q(context, "context");

            Drawable baseDrawable = c0.k_2.getDrawable(
                context,
                R.drawable.mocha_screen_drag_bar
            );
            uj.a_2.n(baseDrawable);

            // mutate() keeps the tint from leaking into other users of the same drawable.
            Drawable mutableDrawable = baseDrawable.mutate();
            // A computed color of 0 leaves the drawable untinted.
            if (computedTint != 0) {
                mutableDrawable.setTint(computedTint);
            }

            uj.a_2.p(mutableDrawable, "let(...)");
            dragBar.setBackground(mutableDrawable);
        }
        ((TextView) localBinding.title).setTextColor(localStyles.getColors().getTextColor());
        Object inputBg = localBinding.inputBackground;
        uj.a_2.p(inputBg, "inputBackground");
        {
            // 10% of the text color's alpha, the same rule as
            // ChatStyles.getInputBackgroundColor(); 255 gives 25.
            int alphaPercent = 10;
            int colorValue = localStyles.getColors().getTextColor();
            int alphaValue = Color.alpha(colorValue);
            int finalColor = e0.a_2.c(
                colorValue,
                (int) (alphaValue * alphaPercent * 0.01F)
            );
            ck.f0_2.a1(
                (View) inputBg,
                finalColor
            );
        }
        GarmeRiaChatView listView = (GarmeRiaChatView) localBinding.list;
        uj.a_2.p(listView, "list");
        {
            GarmeRiaViewModel vm = this.viewModel;
            PresenterFunctionReference fetchOlder = new PresenterFunctionReference(vm, 17);
            PresenterFunctionReference loadNewer = new PresenterFunctionReference(vm, 18);

            uj.a_2.q(this.viewsHandler, "viewsHandler");
            listView.viewsHandler = this.viewsHandler;
            listView.fetchOlderAction = fetchOlder;
            listView.loadNewerAction = loadNewer;

            Context ctx = listView.getContext();
            uj.a_2.p(ctx, "getContext(...)");
            // A spacing decoration is added to each newly inflated list.
            listView.l(new SpacingDecoration(ctx, 8));
        }

        listView.setAdapter(this.adapter);
        listView.setLayoutManager(this.layoutManager);

        final EditText inputView = (EditText) localBinding.inputField;
        uj.a_2.p(inputView, "inputField");
        inputView.setTextColor(localStyles.getColors().getTextColor());
        inputView.setHintTextColor(localStyles.getColors().getTextColor());

        inputView.addTextChangedListener(new CharacterCountWatcher(this, inputView, 1));
        inputView.setOnFocusChangeListener(new FocusChangeListener(this, 3));

        // This cursor state is shared by the character-count watcher and the max-length watcher
        // below.
        wj.v_2 cursorState = new wj.v_2();
        inputView.addTextChangedListener(new CharacterCountWatcher(cursorState, inputView, 0));

        inputView.addTextChangedListener(new MaxLengthWatcher(inputView, cursorState));
        inputView.setOnEditorActionListener(new EditorActionListener(this, 1));
        inputView.setHorizontallyScrolling(false);
        // The input wraps instead of scrolling sideways and grows to at most 4 lines.
        inputView.setMaxLines(4);

        {
            wj.x_2 itemContext = new wj.x_2();
            ScrollFunction enableScroll = new ScrollFunction(itemContext, this, 0);
            ScrollFunction disableScroll = new ScrollFunction(itemContext, this, 1);

            wj.v_2 lastLineState = new wj.v_2();

            inputView.addTextChangedListener(new a3_2(enableScroll, 2));

            // Scroll is re-enabled when the text changes and is disabled by a layout pass that
            // finds a new line count.
            inputView.getViewTreeObserver().addOnGlobalLayoutListener(
                new LinesChangedListener(lastLineState, inputView, disableScroll)
            );
        }
        Object header = localBinding.header;
        ((TextView) header).setOnClickListener(new ChatClickListener(this, 3));

        GarmeRiaViewModel vm = this.viewModel;
        om.t0_2 uiState = vm.uiState;
        // Both the UI state flow and the requests flow are collected on this.scope, so reset()
        // stops them.
        om.w_2 mapped = mj.a_2.d0(new ReferenceAdapter(this, 7), uiState);
        {
            qm.d_2 scope = this.scope;
            mj.a_2.Z(mapped, scope);
        }

        om.w_2 mappedRequests = mj.a_2.d0(new ReferenceAdapter(this, 8), vm.requests);
        {
            qm.d_2 scope = this.scope;
            mj.a_2.Z(mappedRequests, scope);
        }
        RepositoryContainer binding = this.binding;
        uj.a_2.n(binding);
        ConstraintLayout rootView = (ConstraintLayout) binding.root;
        uj.a_2.p(rootView, "getRoot(...)");

        ((ViewsController) this.viewsHandler).addView(rootView);
        // The view is attached before scrollTask runs, so the scroll finds a laid-out list.
        this.scrollTask.c();
        vm.analytics.track(AppInitializer.screenView(AnalyticsConstants.CHAT, null));
        ChatOpenTask openTask = new ChatOpenTask(vm, null);
        qm.d_2 vmScope = vm.scope;
        // Open and sync run on the view model's own scope, which reset() also cancels.
        mj.a_2.Y(vmScope, vm.loadContext, openTask, 2);
        ChatSyncTask syncTask = new ChatSyncTask(vm, null);
        mj.a_2.Y(vmScope, vm.syncContext, syncTask, 2);
    }
}
