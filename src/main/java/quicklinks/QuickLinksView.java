package quicklinks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ce.Analytics;
import ce.AnalyticsConstants;
import ce.AnalyticsEvent;

import ck.ViewExtKt;

import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import app.core.AnalyticsTracker;

import ie.ComponentHolder;
import ie.DependenciesComponent;

import app.config.DependencyProvider;

import lm.Dispatcher;
import lm.DispatcherDefaults;

import mj.FlowUtils;

import om.FlowSource;
import om.MutableState;

import qm.CoroutineContextScope;
import qm.MainDispatcherHolder;

import r3.UrlOpener;

import rd.RepositoryContainer;

import s.RepositoryLocator;

import se.QuickLinksItemsView;

import sm.SchedulerDispatcher;

import ub.AnalyticsEventFactory;

import uj.RuntimeChecks;

import app.dispatch2.InputItemBinding;

import theme.KeyboardThemesRepository;

import wj.CollectionUtils2;

import app.home.nav.FunctionReferenceAdapter;

import app.themes.KeyboardThemesRepositoryImpl;

/**
 * Vertical strip made of a theme-coloured separator above the quick links list, wired to its view
 * model and to theme changes.
 */
public final class QuickLinksView extends LinearLayout {
    public final InputItemBinding themeListener;
    public QuickLinksItemsView recyclerView;

    public KeyboardThemesRepository keyboardThemesRepo;

    public QuickLinksViewModel viewModel;

    public final CoroutineContextScope scope;

    public QuickLinksView(Context context) {
        super(context, null, 0);

        // This dispatcher is not used; the view's own scope runs on the main dispatcher.
        SchedulerDispatcher defaultDispatcher = DispatcherDefaults.DEFAULT;
        scope = CollectionUtils2.createScope(ViewExtKt.plus(MainDispatcherHolder.MAIN,
                com.bumptech.glide.c_2.a()));

        themeListener = new InputItemBinding(this, 20);

        setOrientation(LinearLayout.VERTICAL);

        // In the layout editor no component exists, so dependencies are only resolved at runtime.
        if (!this.isInEditMode()) {

            DependenciesComponent dependenciesComponent = ComponentHolder.component;
            if (dependenciesComponent == null) {
                // Throws when the dependency component was never set up.
                RuntimeChecks.throwUninitializedPropertyAccessException("component");
                throw null;
            }

            viewModel =
                    new QuickLinksViewModel(
                            (Dispatcher) dependenciesComponent.dispatcherProvider.get(),
                            new UrlOpener(26),
                            (Analytics) dependenciesComponent.analyticsProvider.get()
                    );
            keyboardThemesRepo = (KeyboardThemesRepository) dependenciesComponent.keyboardThemesRepoProvider.get();
        }

        // Clears any prior children and listener before the listener is added again, so it is
        // registered at most once; it relies on the view model already being set.
        release();

        ((KeyboardThemesRepositoryImpl) getKeyboardThemesRepo()).addListener(themeListener);

        View separator = new View(getContext());

        // Styles
        separator.setBackgroundColor(((KeyboardThemesRepositoryImpl) getKeyboardThemesRepo()).getCurrentTheme().getSeparatorColor());

        LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Height comes from a dimension resource, overriding the WRAP_CONTENT given just above.
        separatorParams.height = separator.getContext().getResources().getDimensionPixelSize(
                R.dimen.mocha_quick_links_plugin_separator_height);
        separator.setLayoutParams(separatorParams);

        addView(separator);

        QuickLinksItemsView items = new QuickLinksItemsView(getContext());
        items.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        items.setOnItemClicked(new FunctionReferenceAdapter(getViewModel(), 22));

        addView(items);

        // Must be assigned before applyTheme, which styles only a non-null list.
        recyclerView = items;

        applyTheme();

        if (!isInEditMode()) {
            MutableState state = getViewModel().linksState;

            // List emissions are collected on the view's main-thread scope, so setItems runs on
            // the UI thread.
            FlowUtils.launchIn(
                    FlowUtils.onEach(new QuickLinksItemsCollector(this, null), state),
                    scope
            );

            QuickLinksViewModel _viewModel = getViewModel();

            FlowSource existingObserver = (FlowSource) _viewModel.urlOpener.events;

            FlowSource observer = FlowUtils.wrapFlow(existingObserver);
            SubmitPressedCollector collector = new SubmitPressedCollector(_viewModel, null);

            // URL opener events are collected on the view model's own scope, not the view's.
            FlowUtils.launchIn(
                    FlowUtils.onEach(collector, observer),
                    _viewModel.scope
            );

            RepositoryContainer repository = RepositoryLocator.repository;
            if (repository == null) {
                RuntimeChecks.throwUninitializedPropertyAccessException("repository");
                throw null;
            }

            ((QuickLinksRepository) ((DependencyProvider) repository.quickLinksRepositoryProvider).get()).load();

            AnalyticsTracker analyticsTracker = (AnalyticsTracker) _viewModel.analytics;
            AnalyticsEvent event = AnalyticsEventFactory.create(AnalyticsConstants.QUICK_LINKS_SHOWN,
                    null);

            // A shown event is tracked every time this view is constructed.
            analyticsTracker.track(event, false);
        }
    }

    /**
     * Restyles the list from the current theme's separator and text colours; does nothing once
     * release has run.
     */
    public final void applyTheme() {
        ThemeBinding themeBinding = new ThemeBinding(
                ((KeyboardThemesRepositoryImpl) getKeyboardThemesRepo()).getCurrentTheme().getSeparatorColor(),
                ((KeyboardThemesRepositoryImpl) getKeyboardThemesRepo()).getCurrentTheme().getTextColor()
        );
        QuickLinksItemsView items = recyclerView;
        if (items != null) {
            items.applyStyle(themeBinding);
        }
    }

    /**
     * Tears down children, the theme listener and the adapter; called at construction and on
     * detach, so it must tolerate repeat calls.
     */
    public final void release() {
        // Both scopes must have a context; the view model must already exist.
        RuntimeChecks.checkNotNull(scope.context);
        RuntimeChecks.checkNotNull(getViewModel().scope.context);
        removeAllViews();

        KeyboardThemesRepository repo = getKeyboardThemesRepo();
        InputItemBinding listener = themeListener;
        ((KeyboardThemesRepositoryImpl) repo).removeListener(listener);

        QuickLinksItemsView recyclerView2 = recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(null);
        }
        recyclerView = null;
    }

    public final KeyboardThemesRepository getKeyboardThemesRepo() {
        KeyboardThemesRepository repo = keyboardThemesRepo;
        if (repo == null) {
            // Throws when no repository was injected, for example in edit mode.
            RuntimeChecks.throwUninitializedPropertyAccessException("keyboardThemesRepo");
            throw null;
        }
        return repo;
    }

    public final QuickLinksViewModel getViewModel() {
        QuickLinksViewModel model = viewModel;
        if (model == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return model;
    }

    @Override
    public final void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    public final void setKeyboardThemesRepo(KeyboardThemesRepository repo) {
        RuntimeChecks.checkNotNullParameter(repo, "<set-?>");
        keyboardThemesRepo = repo;
    }

    public final void setViewModel(QuickLinksViewModel model) {
        RuntimeChecks.checkNotNullParameter(model, "<set-?>");
        viewModel = model;
    }

    public static final int QUICK_LINKS_MODE_CLASSIC = 0;
}
