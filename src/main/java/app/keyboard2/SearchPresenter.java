package app.keyboard2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import app.animation.FocusChangeListener;
import search.BrowserPopupLifecycleOwner;
import app.category.Section;
import app.di2.ErrorMessageHandler;
import app.di4.DispatcherProvider;
/* LEFT OUT: the preview subscription (observePreviews and its Boolean source): nothing calls it
import app.home.nav.FunctionReferenceAdapter;
LEFT OUT end */
import app.keyboard.ContentView;
import app.keyboard.ValueHolder;
/* LEFT OUT: the preview subscription (observePreviews and its Boolean source): nothing calls it
import app.keyboard.callbacks.ErrorLogger;
LEFT OUT end */
import app.keyboard.callbacks.SchedulerProvider;

/* LEFT OUT: the preview subscription (observePreviews and its Boolean source): nothing calls it
import continuations.Continuation;
LEFT OUT end */

import kotlinx.coroutines.Job;
import concurrency.DelayHelper;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.JobKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlinx.coroutines.SupervisorKt;

import app.ime.LifecycleListener;
import app.ime.Editor;
import app.ime.InputConnectionBridge;
import app.ime.LifecycleListenerRegistry;
import app.ime.LifecycleOwner;
import app.ime.NavigationStack;
import app.ime.Navigator;
import app.ime.ToolbarEventMarker;
import app.ime.ToolbarState;
import app.ime.ToolbarStateConstant;
import app.ime.ToolbarStateController;
import app.ime.ViewsController;
import app.ime.ViewsHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/* LEFT OUT: the preview subscription (observePreviews and its Boolean source): nothing calls it
import launcher.DelayHelper;

import maybe.MaybeStream;
import maybe.ScheduledMaybe;

import observers.CallbackObserver;
LEFT OUT end */
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.Completable;

import util.ContextExtKt;

import javax.inject.Provider;

/* LEFT OUT: the preview subscription (observePreviews and its Boolean source): nothing calls it
import reactive.MaybeTask;
LEFT OUT end */
import io.reactivex.Single;
import io.reactivex.Scheduler;

import io.reactivex.functions.Consumer;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineScope;

/* LEFT OUT: the preview subscription (observePreviews and its Boolean source): nothing calls it
import single.ScheduledSingle;
import single.SingleStream;

import text.StringsKt;
LEFT OUT end */

import themes.drawables.ThemeDrawables;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base presenter for a search screen inside the keyboard. dismiss() opens it and reset() tears it
 * down, so dismiss() must run first: reset() throws if toolbarState was never saved.
 */
public abstract class SearchPresenter implements ValueHolder, LifecycleListener {
    public final Context context;
    public final ToolbarEventMarker toolbar;
    public final Editor editor;
    public final LifecycleOwner lifecycleOwner;
    public final SchedulerProvider schedulers;
    public final Navigator navigator;
    public final ErrorMessageHandler errorPresenter;
    public final ViewsHandler viewsHandler;
    public final app.ime.ToolbarButton button;

    public SearchScreenHandler screenView;
    public List cachedResults;
    public List sections;
    public Section sectionSelector;
    public boolean searchActive;
    public boolean focusRequested;
    public final ThemeDrawables styles;
    public final Provider viewProvider;
    public final BrowserPopupLifecycleOwner browserPopupLifecycleOwner;
    public final FocusChangeListener focusListener;
    public final CoroutineScope scope;
    public Job searchJob;
    public CompositeDisposable compositeDisposable;
    public Disposable resultsDisposable;
/* LEFT OUT: the preview subscription (observePreviews and its Boolean source): nothing calls it
    public ConsumerObserver pendingSearch;
LEFT OUT end */
    public CallbackCompletableObserver pendingPreview;
    public ToolbarState toolbarState;

    public SearchPresenter(
            CoroutineDispatcher mainDispatcher,
            Context context,
            ToolbarEventMarker toolbar,
            Editor editor,
            LifecycleOwner lifecycleOwner,
            SchedulerProvider schedulers,
            Navigator navigator,
            ErrorMessageHandler errorPresenter,
            ViewsHandler viewsHandler,
            app.ime.ToolbarButton button,
            ThemeDrawables styles,
            Provider viewProvider,
            BrowserPopupLifecycleOwner browserPopupLifecycleOwner
    ) {
        this.context = context;
        this.toolbar = toolbar;
        this.editor = editor;
        this.lifecycleOwner = lifecycleOwner;
        this.schedulers = schedulers;
        this.navigator = navigator;
        this.errorPresenter = errorPresenter;
        this.viewsHandler = viewsHandler;
        this.button = button;
        this.styles = styles;
        this.viewProvider = viewProvider;
        this.browserPopupLifecycleOwner = browserPopupLifecycleOwner;
        // One scope per presenter. reset() cancels its context's children, which also stops any
        // launched query job.
        scope = CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(SupervisorKt.SupervisorJob(null)));
        this.focusListener = new FocusChangeListener(this, 2);
    }

    /**
     * A failure also empties the navigation stack, so the user is not left on a screen that did
     * not load.
     */
    public final void onError(Throwable error) {
        errorPresenter.showError(error);
        ((NavigationStack) navigator).clear();
    }

    /**
     * Rebuilds the screen from a fresh handler. Cached sections and results are replayed so a
     * rebuild, for example after a configuration change, shows the same state.
     */
    public final void showScreen() {
        SearchScreenHandler existing = screenView;
        // The old handler is cleared first, so its input connection and views are released before
        // the new one takes over.
        if (existing != null) {
            existing.clear2();
        }
        SearchScreenHandler handler = (SearchScreenHandler) viewProvider.get();
        handler.setPresenter(this);
        handler.onContentReady(produce());
        List sections = this.sections;
        SearchScreen screen = handler.screenHandler;
        if (sections != null) {
            screen.setSections(sections);
        }
        List cachedResults = this.cachedResults;
        if (cachedResults != null) {
            handler.showResults(cachedResults);
        }
        handler.getSearchField().setOnFocusChangeListener(focusListener);
        View vibes = screen.getBinding().vibes;
        vibes.setVisibility(0);
        screenView = handler;
        // Results are only requested once the context reports it is ready; otherwise the screen
        // shows only the cached state.
        if (ContextExtKt.isOnline(context)) {
            showResults();
        }
    }

    @Override
    public void reset() {
        JobKt.cancelChildren(scope.getCoroutineContext(), (java.util.concurrent.CancellationException) null);
        // The scope cancel above stops coroutines, but the job is also cancelled directly so
        // nothing it does can reach the UI after teardown.
        Job jobToCancel = searchJob;
        if (jobToCancel != null) {
            jobToCancel.cancel((java.util.concurrent.CancellationException) null);
        }
        SearchScreenHandler screenHandler = screenView;
        View view = null;
        if (screenHandler != null) {
            view = screenHandler.getSearchField();
        }
        // The focus listener is detached before clear2(), so clearing the field does not fire
        // focus callbacks into a closing presenter.
        if (view != null) {
            view.setOnFocusChangeListener(null);
        }
        SearchScreenHandler screenHandler1 = screenView;
        if (screenHandler1 != null) {
            screenHandler1.clear2();
        }
        screenView = null;
        FunctionAdapter cb = new FunctionAdapter(this, 2);
        InputConnectionBridge bridge = (InputConnectionBridge) editor;
        bridge.removeTextTypeCallback(cb);
        ViewsController controller = (ViewsController) viewsHandler;
        controller.removeAboveToolbarView();
        // Disposes every subscription opened since dismiss(); dismiss() creates a new group on the
        // next open.
        getDisposables().dispose();
        cachedResults = null;
        sections = null;
        sectionSelector = null;
        controller.removeOverlay();
        ToolbarState state = toolbarState;
        // Puts back the toolbar state saved in dismiss() and undoes each registration made there.
        if (state != null) {
            ((ToolbarStateController) toolbar).setToolbarState(state);
            button.setActive(false);
            searchActive = false;
            focusRequested = false;
            bridge.restoreInputConnection();
            ((LifecycleListenerRegistry) lifecycleOwner).removeLifecycleListener(this);
            bridge.setKeyActive(10, true);
            BrowserPopupLifecycleOwner bpLifecycle = browserPopupLifecycleOwner;
            bpLifecycle.presenters.remove(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarState");
            throw null;
        }
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public void dismiss() {
        // The group must exist before showScreen() and observeResults(), because getDisposables()
        // throws when it is null.
        compositeDisposable = new CompositeDisposable();
        button.setActive(true);
        ToolbarStateController controller = (ToolbarStateController) toolbar;
        // Saved before the toolbar is switched, so reset() can restore it.
        toolbarState = controller.state;
        controller.setToolbarState(ToolbarStateConstant.NONE);
        showScreen();
        observeResults();
        ((LifecycleListenerRegistry) lifecycleOwner).addLifecycleListener(this);
        BrowserPopupLifecycleOwner bpLifecycle = browserPopupLifecycleOwner;
        bpLifecycle.presenters.add(this);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onHidden() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public void accept(Object result) {
        // Only the newest result's mapping stays subscribed; the previous one is dropped so a slow
        // older result cannot overwrite a newer one.
        CallbackCompletableObserver prev = pendingPreview;
        if (prev != null) {
            getDisposables().remove(prev);
        }
        if (focusRequested) {
            ((InputConnectionBridge) editor).restoreInputConnection();
        }
        // Mapping runs on the IO scheduler and delivery on the main thread; mapping
        // failures go to the error presenter.
        Completable mapped = mapResult(result);
        DispatcherProvider dp = (DispatcherProvider) schedulers;
        Scheduler backgroundScheduler = dp.io();
        Completable obsOn = mapped.subscribeOn(backgroundScheduler);
        Scheduler uiScheduler = dp.mainThread();
        Completable obsOn2 = obsOn.observeOn(uiScheduler);
        DatabaseProxyHandler h = new DatabaseProxyHandler(this);
        FunctionAdapter lambdaWrapper = new FunctionAdapter(errorPresenter, 5);
        CallbackWrapper onError = new CallbackWrapper(0, lambdaWrapper);
        CallbackCompletableObserver subscription = new CallbackCompletableObserver(onError, h);
        obsOn2.subscribe(subscription);
        getDisposables().add(subscription);
        pendingPreview = subscription;
    }

    /**
     * A picked result has been handled (accept's mapping completed): the search is left as its back
     * button leaves it, so the search field lets go of the keys and the screen goes back over the
     * keyboard. Without the search focused nothing changes.
     */
    public void handleAction() {
        SearchScreenHandler handler = screenView;
        if (focusRequested && handler != null) {
            handler.focusSearch();
            handler.hideBackButton();
        }
    }

    @Override
    public void onConfigurationChanged() {
        // The keyboard's configuration changed (the keyboard calls onConfigurationChanged): the
        // screen is rebuilt.
        // Focus flags are cleared because the rebuilt screen starts unfocused.
        searchActive = false;
        focusRequested = false;
        showScreen();
    }

    public final void showResultsPlaceholder() {
    }

    /**
     * Throws if called before dismiss() or after the group is missing; callers rely on this to
     * catch use outside an open screen.
     */
    public final CompositeDisposable getDisposables() {
        CompositeDisposable group = compositeDisposable;
        if (group != null) {
            return group;
        }
        Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
        throw null;
    }

    @Override
    public final void onDestroy() {
    }

    public abstract Completable mapResult(Object result);

    public final void observeResults() {
        Single source = createResultSource();
        SchedulerProvider dp = schedulers;
        Scheduler scheduler = dp.io();
        Single op = source.subscribeOn(scheduler);
        Scheduler uiScheduler = dp.mainThread();
        Single mapped = op.observeOn(uiScheduler);
        ListUpdateHandler convertedRef = new ListUpdateHandler(this, 0);
        Consumer onNext = convertedRef::invoke;
        Consumer<Throwable> onError = this::onError;
        ConsumerSingleObserver subscription = new ConsumerSingleObserver(onNext, onError);
        mapped.subscribe(subscription);
        getDisposables().add(subscription);
    }

    public final void clearQuery() {
        InputConnectionBridge bridge = (InputConnectionBridge) editor;
        InputConnection inputConnection = bridge.ime.getCurrentInputConnection();
        inputConnection.finishComposingText();
        // Deletes up to Integer.MAX_VALUE characters on both sides of the cursor, which clears the
        // whole field.
        inputConnection.deleteSurroundingText(Integer.MAX_VALUE, Integer.MAX_VALUE);
        inputConnection.commitText("", "".length());
        SearchScreenHandler screenHandler = screenView;
        if (screenHandler != null) {
            screenHandler.screenHandler.getBinding().search.setText(null);
        }
        SearchScreenHandler screenHandler1 = screenView;
        if (screenHandler1 != null) {
            View clearButton = screenHandler1.screenHandler.getBinding().searchClear;
            clearButton.setVisibility(8);
        }
        List cache = cachedResults;
        if (cache != null) {
            ContentView handler = screenView;
            if (handler != null) {
                handler.showResults(cache);
            }
        }
        Section selector = sectionSelector;
        if (selector != null) {
            selector.setSelected(true);
        }
        // Ends with the same preview state as a query shorter than the minimum.
        hideResults();
    }

    public void selectSection(Section section, Integer itemsCount, boolean scroll) {
        // The previous results subscription is dropped before another section is selected.
        Disposable resultsDisposable = this.resultsDisposable;
        if (resultsDisposable != null) {
            getDisposables().remove(resultsDisposable);
        }
        List sections = this.sections;
        if (sections != null) {
            // indexOf gives -1 when the section is not in the list, and that value is passed on
            // unchanged.
            int position = sections.indexOf(section);
            SearchScreenHandler screenHandler = screenView;
            if (screenHandler != null) {
                screenHandler.screenHandler.scrollToSection(position);
            }
        }
        List sections1 = this.sections;
        if (sections1 != null) {
            Iterator iterator = sections1.iterator();
            while (iterator.hasNext()) {
                Section item = (Section) iterator.next();
                // Exactly the matching section ends up selected; all others are deselected.
                item.setSelected(Intrinsics.areEqual(item, section));
            }
        }
    }

    public abstract Object runQuery(CharSequence query);

    public abstract ArrayList buildItems(int section, List results);

    /**
     * A tap on a section of the section bar (the bound onSectionSelected reference): the section
     * is selected with its index in the loaded list, and the bar scrolls to it.
     */
    public void onSectionSelected(Section section) {
        Integer index = null;
        List sections = this.sections;
        // A null sections list passes a null index and a section that is absent passes -1.
        if (sections != null) {
            index = Integer.valueOf(sections.indexOf(section));
        }
        selectSection(section, index, true);
    }

    /**
     * The search field took or lost the focus: while it has it, the screen moves above the
     * keyboard, the keyboard's keys type into the field and the back button shows; losing it
     * (the back button) gives the keys back and the screen goes back over the keyboard.
     */
    public void onSearchFocusChanged(View field, boolean hasFocus) {
        focusRequested = hasFocus;
        InputConnectionBridge bridge = (InputConnectionBridge) editor;
        SearchScreenHandler handler = screenView;
        if (hasFocus) {
            ((ViewsController) viewsHandler).prepareFocus();
            bridge.replaceInputConnection(field);
            if (handler != null) {
                handler.screenHandler.getBinding().searchBackButton.setVisibility(View.VISIBLE);
            }
        } else {
            bridge.restoreInputConnection();
            if (handler != null && handler.getSearchField() == field) {
                viewsHandler.setContentView(handler.screenHandler.getBinding().root);
            }
        }
    }

    public abstract Single createResultSource();

    public abstract void showResults();

    public abstract void hideResults();

    public abstract Single<List<CharSequence>> createQuery(CharSequence chars);

    public abstract int minQueryLength();

    /**
     * The search's text callback (FunctionAdapter kinds 0-4, added to the editor's text callbacks
     * while the screen is open): while the search field has the keys, its text is searched.
     */
    public void onSearchTextChanged(CharSequence query) {
        if (focusRequested && screenView != null) {
            onQueryChanged(query);
        }
    }

    public final void onQueryChanged(final CharSequence query) {
        // A new keystroke cancels the pending search, so only the latest query can produce
        // results.
        Job existingJob = searchJob;
        if (existingJob != null) {
            existingJob.cancel(null);
        }
        // Key 10 is enabled on the untrimmed length, while the search below tests the trimmed
        // length. With a minimum of 2, "  a " enables the key (4 chars) but still shows the
        // preview (1 char trimmed).
        boolean resultsEmpty = query.toString().length() < minQueryLength();
        ((InputConnectionBridge) editor).setKeyActive(10, !resultsEmpty);

        if (query.length() == 0) {
            SearchScreenHandler screenHandler = screenView;
            if (screenHandler != null) {
                View clearButton = screenHandler.screenHandler.getBinding().searchClear;
                clearButton.setVisibility(8);
            }
        } else {
            SearchScreenHandler screenHandler = screenView;
            if (screenHandler != null) {
                View clearButton = screenHandler.screenHandler.getBinding().searchClear;
                clearButton.setVisibility(0);
            }
        }

        // Queries shorter than the minimum go back to the cached preview instead of searching.
        if (StringsKt.trim(query).length() < minQueryLength()) {
            hideResults();
            SearchScreenHandler screenHandler = screenView;
            if (screenHandler != null) {
                screenHandler.showPreview();
            }
            List cache = cachedResults;
            if (cache != null) {
                ContentView handler = screenView;
                if (handler != null) {
                    handler.showResults(cache);
                }
            }
            Section selector = sectionSelector;
            if (selector != null) {
                selector.setSelected(true);
            }
        } else {
            Section selector = sectionSelector;
            if (selector != null) {
                selector.setSelected(false);
            }
            SearchResultsUpdater updater = new SearchResultsUpdater(this, query);
            // The search runs as a job in the presenter's scope, kept in searchJob so the next
            // change or reset can cancel it.
            searchJob = DelayHelper.launch(scope, null, (Function2<Object, Object, Object>) (s, c) -> updater.update((kotlin.coroutines.Continuation) c), 3);
        }
    }
/* LEFT OUT: the preview subscription (observePreviews and its Boolean source): nothing calls it

    public void observePreviews() {
        // While the field has focus, typed keys go to the search field instead of the host app.
        if (focusRequested) {
            SearchScreenHandler screenHandler = screenView;
            if (screenHandler != null) {
                TextView searchFieldView = screenHandler.getSearchField();
                ((InputConnectionBridge) editor).replaceInputConnection(searchFieldView);
            }
        }

        // Replaces any earlier preview subscription, so only one is active.
        ConsumerObserver prevDisposable = pendingSearch;
        if (prevDisposable != null) {
            getDisposables().remove(prevDisposable);
        }

        SingleStream source = createPreviewSource();
        DispatcherProvider dp = (DispatcherProvider) schedulers;
        TaskScheduler scheduler = dp.defaultDispatcher();
        ScheduledSingle op = new ScheduledSingle(source, scheduler, 0);
        TaskScheduler uiScheduler = dp.ioDispatcher();
        SingleTask mapped = new ScheduledSingle(op, uiScheduler, 1);
        ListUpdateHandler converted = new ListUpdateHandler(this, 1);
        CallbackWrapper onNext = new CallbackWrapper(1, converted);
        // Preview errors are only logged, not shown to the user.
        FunctionAdapter lambdaWrapper = new FunctionAdapter(ErrorLogger.instance, 6);
        CallbackWrapper onError = new CallbackWrapper(2, lambdaWrapper);
        ConsumerObserver subscription = new ConsumerObserver(onNext, onError);
        mapped.subscribe(subscription);
        getDisposables().add(subscription);
        pendingSearch = subscription;
    }

    public abstract SingleStream createPreviewSource();
LEFT OUT end */
}
