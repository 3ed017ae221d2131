/*
 * Vertical quick links strip: a themed separator above a QuickLinksItemsView. Outside edit mode,
 * the constructor takes its view model and theme repository from the SDK component and renders
 * every list the view model's linksState emits. It also asks the quick links repository to load,
 * copies each value that repository publishes into linksState, and tracks a screen event.
 * Collection runs on this view's main-thread scope, which onDetachedFromWindow cancels after
 * release has removed the children, the theme listener and the list's adapter.
 */
package quicklinks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import conversions.LiveDataFlowKt;

import kotlin.Unit;

import analytics.Analytics;
import app.analytics2.AnalyticsConstants;
import app.analytics2.AnalyticsEvent;

import kotlinx.coroutines.SupervisorKt;

import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import app.core.AnalyticsTracker;

import db.SdkHolder;
import ie.DependenciesComponent;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import r3.UrlOpener;

import repository.RepositoryComponent;

import app.MochaApp;

import se.QuickLinksItemsView;

import app.events.AnalyticsEvents;


import kotlin.jvm.internal.Intrinsics;

import lambdas.InputItemBinding;

import theme.KeyboardThemesRepository;


import app.home.nav.FunctionReferenceAdapter;

import app.themes.ThemeRepository;
import theme.ThemeColorsKt;

public final class QuickLinksView extends LinearLayout {
    public final InputItemBinding themeListener;
    public QuickLinksItemsView recyclerView;

    public KeyboardThemesRepository keyboardThemesRepo;

    public QuickLinksViewModel viewModel;

    public final CoroutineScope scope;

    public QuickLinksView(Context context) {
        super(context, null, 0);

        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // SupervisorJob keeps one failing collector from cancelling the others, and the main
        // dispatcher lets collectors touch views.
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(
                SupervisorKt.SupervisorJob(null)));

        // Kept in a field so that release removes the same listener that is registered below.
        themeListener = new InputItemBinding(this, 20);

        setOrientation(LinearLayout.VERTICAL);

        // Edit mode is the layout editor's preview, where the SDK lookups are skipped.
        if (!this.isInEditMode()) {

            DependenciesComponent dependenciesComponent = SdkHolder.privateInstance;
            // The SDK component must be initialised before this view is built; otherwise this
            // throws UninitializedPropertyAccessException.
            if (dependenciesComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("component");
                throw null;
            }

            viewModel =
                    new QuickLinksViewModel(
                            Dispatchers.getMain(),
                            new UrlOpener(26),
                            (Analytics) dependenciesComponent.analytics.get()
                    );
            keyboardThemesRepo = (KeyboardThemesRepository) dependenciesComponent.keyboardThemesRepoProvider.get();
        }

        // release runs first, so the view starts with no children and no theme listener before
        // both are added; it needs viewModel and keyboardThemesRepo to be set already.
        release();

        ((ThemeRepository) getKeyboardThemesRepo()).addUpdateListener(themeListener);

        View separator = new View(getContext());

        // Styles
        separator.setBackgroundColor(ThemeColorsKt.separatorColor(getKeyboardThemesRepo().getSelectedThemeConfig()));

        LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // The height comes from a dimension resource and replaces the WRAP_CONTENT given above.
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

        // Set before applyTheme, which skips the items while this field is null.
        recyclerView = items;

        applyTheme();

        if (!isInEditMode()) {
            // linksState starts as an empty list, so the strip shows no links until the repository
            // publishes some.
            MutableStateFlow state = getViewModel().linksState;

            // Because collection runs on this view's scope, rendering stops once the view is
            // detached.
            FlowKt.launchIn(
                    FlowKt.onEach(state, new QuickLinksItemsCollector(this, null)),
                    scope
            );

            QuickLinksViewModel _viewModel = getViewModel();

/* LEFT OUT: the URL opener's events and their SubmitPressedCollector are not written: nothing in the code tells what those events carry or what the collector does with them
            FlowSource existingObserver = (FlowSource) _viewModel.urlOpener.events;

            FlowSource observer = FlowUtils.wrapFlow(existingObserver);
            SubmitPressedCollector collector = new SubmitPressedCollector(_viewModel, null);

            // URL opener events are collected on the view model's own scope, not the view's.
            FlowUtils.launchIn(
                    FlowUtils.onEach(collector, observer),
                    _viewModel.scope
            );
LEFT OUT end */

            RepositoryComponent repository = MochaApp.repository;
            // MochaApp.repository must be set before this view is built, or this throws
            // UninitializedPropertyAccessException.
            if (repository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("repository");
                throw null;
            }

            QuickLinksRepository quickLinksRepository = (QuickLinksRepository) ((Provider) repository.quickLinksRepositoryProvider).get();
            // load is requested before the LiveData is observed, and the observing collector runs
            // on this view's scope.
            quickLinksRepository.load();
            // The links that load reads reach the list through the view model's state.
            FlowKt.launchIn(FlowKt.onEach(LiveDataFlowKt.toFlow(quickLinksRepository.getQuickLinks()), (links, continuation) -> {
                // StateFlow skips a value equal to the current one, so an unchanged list is not
                // rendered again.
                _viewModel.linksState.setValue(links);
                return Unit.INSTANCE;
            }), scope);

            // The view model's Analytics must be an AnalyticsTracker, and the screen event is
            // tracked once per constructed view.
            AnalyticsTracker analyticsTracker = (AnalyticsTracker) _viewModel.analytics;
            AnalyticsEvent event = AnalyticsEvents.forScreen(AnalyticsConstants.QUICKLINKS,
                    null);

            analyticsTracker.track(event, false);
        }
    }

    /**
     * Colours are read from the selected theme config on each call; only the items view is
     * restyled, not the separator.
     */
    public final void applyTheme() {
        ThemeBinding themeBinding = new ThemeBinding(
                ThemeColorsKt.separatorColor(getKeyboardThemesRepo().getSelectedThemeConfig()),
                ThemeColorsKt.textColor(getKeyboardThemesRepo().getSelectedThemeConfig())
        );
        QuickLinksItemsView items = recyclerView;
        if (items != null) {
            items.applyStyle(themeBinding);
        }
    }

    public final void release() {
        // Both scopes must have a context, and getViewModel throws if the view model was never
        // set.
        Intrinsics.checkNotNull(scope.getCoroutineContext());
        Intrinsics.checkNotNull(getViewModel().scope.getCoroutineContext());
        removeAllViews();

        KeyboardThemesRepository repo = getKeyboardThemesRepo();
        InputItemBinding listener = themeListener;
        ((ThemeRepository) repo).removeUpdateListener(listener);

        QuickLinksItemsView recyclerView2 = recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(null);
        }
        // With this field null, the links collector and applyTheme do nothing for this view
        // afterwards.
        recyclerView = null;
    }

    public final KeyboardThemesRepository getKeyboardThemesRepo() {
        KeyboardThemesRepository repo = keyboardThemesRepo;
        if (repo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("keyboardThemesRepo");
            throw null;
        }
        return repo;
    }

    public final QuickLinksViewModel getViewModel() {
        QuickLinksViewModel model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return model;
    }

    @Override
    public final void onDetachedFromWindow() {
        // release runs before the scope is cancelled, and super runs last.
        release();
        CoroutineScopeKt.cancel(scope, null);
        super.onDetachedFromWindow();
    }

    public final void setKeyboardThemesRepo(KeyboardThemesRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "<set-?>");
        keyboardThemesRepo = repo;
    }

    public final void setViewModel(QuickLinksViewModel model) {
        Intrinsics.checkNotNullParameter(model, "<set-?>");
        viewModel = model;
    }

    public static final int QUICK_LINKS_MODE_CLASSIC = 0;
}
