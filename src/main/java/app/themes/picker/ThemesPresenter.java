/*
 * Presenter of the keyboard's themes panel. dismiss opens the panel: it activates the toolbar
 * button, starts a fresh CompositeDisposable, builds and wires the view, follows connectivity, and
 * zips the default themes with the downloaded ones through ThemeMerger into the model before a
 * kind 1 ThemeListHandler shows them and starts a ThemeLoader for remote themes. reset disposes
 * all of that, unregisters the loader and takes the view down, and it throws unless dismiss ran
 * first. Taps download or preview a theme, and onThemeChanged keeps each model item's Selected
 * state matching the repository's selection.
 */
package app.themes.picker;

import android.view.View;

import kotlinx.coroutines.rx2.RxSingleKt;
import com.calsara.keyboard.features.mainApp.themes.themes.PresenterBinding;
import com.calsara.keyboard.features.mainApp.themes.themes.MappingFunction;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsConstants;
import app.events.AnalyticsEvents;
import app.core.AnalyticsTracker;
import io.reactivex.functions.Consumer;
import app.keyboard.callbacks.SchedulerProvider;
import app.databinding.ThemesPanelBinding;
import app.di2.ErrorMessageHandler;
import app.ime.ToolbarButton;
import app.ime.LifecycleListener;
import app.ime.ViewsController;
import app.ime.LifecycleListenerRegistry;
import app.ime.ViewsHandler;
import app.ime.LifecycleOwner;
import app.network.NetworkObserver;
import theme.KeyboardThemesRepository;
import app.sync.SyncStatus;
import app.themes.ThemeListCallable;
import app.themes.items.ThemeItem;
import app.themes.items.ThemeState;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.observers.ConsumerSingleObserver;



import theme.BuiltInTheme;
import theme.ThemeDownloader;
import theme.DownloadableTheme;
import theme.KeyboardTheme;
import app.themes.ThemeRepository;

public final class ThemesPresenter implements ThemesContract, LifecycleListener {
    /**
     * Created by dismiss and disposed by reset; until the first dismiss it is null, and reset,
     * dismiss's subscriptions and ThemeLoader throw when they find it so.
     */
    public CompositeDisposable compositeDisposable;
    public ThemeItem lastItem;
    /**
     * Set by the kind 1 ThemeListHandler once the first list is shown, and cleared by reset; null
     * until then.
     */
    public ThemeLoader loader;
    public final Analytics analytics;
    /**
     * Read by dismiss and reset, which throw if it was never set.
     */
    public ToolbarButton button;
    public final LifecycleOwner lifecycleOwner;
    public final ThemeModel model;
    public final ErrorMessageHandler errorPresenter;
    public final NetworkObserver networkObserver;
    public Disposable pendingDisposable;
    public final SchedulerProvider schedulers;
    public final SyncStatus syncStatusContext;
    public final ThemeRepository themesRepo;
    public final Provider viewProvider;
    /**
     * Non-null only between dismiss and reset; callbacks check it before touching the panel.
     */
    public ThemesView view;
    public final ViewsHandler viewsHandler;

    public ThemesPresenter(
        Provider viewProvider,
        ThemeRepository themesRepo,
        SchedulerProvider schedulers,
        ErrorMessageHandler simpleErrorPresenter,
        NetworkObserver networkObserver,
        SyncStatus syncStatusContext,
        LifecycleOwner lifecycleOwner,
        ViewsHandler viewsHandler,
        ThemeModel model,
        Analytics analytics
    ) {
        Intrinsics.checkNotNullParameter(viewProvider, "viewProvider");
        Intrinsics.checkNotNullParameter(themesRepo, "themesRepo");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(simpleErrorPresenter, "simpleErrorPresenter");
        Intrinsics.checkNotNullParameter(networkObserver, "networkObserver");
        Intrinsics.checkNotNullParameter(syncStatusContext, "syncStatusContext");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(viewsHandler, "viewsHandler");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.viewProvider = viewProvider;
        this.themesRepo = themesRepo;
        this.schedulers = schedulers;
        this.errorPresenter = simpleErrorPresenter;
        this.networkObserver = networkObserver;
        this.syncStatusContext = syncStatusContext;
        this.lifecycleOwner = lifecycleOwner;
        this.viewsHandler = viewsHandler;
        this.model = model;
        this.analytics = analytics;
    }

    /**
     * Builds one ThemeItem per theme, keeping order. Selection wins over downloadability: a
     * downloadable theme the repository reports as selected becomes Selected, not Downloadable;
     * everything else is Available.
     */
    public static final ArrayList mapToItems(ThemesPresenter presenter, List list) {
        ThemeState state;
        presenter.getClass();
        Iterable iterable = list;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object item : iterable) {
            KeyboardTheme theme = (KeyboardTheme) item;
            boolean selected = presenter.themesRepo.isSelectedTheme(theme);
            if (selected) {
                state = ThemeState.Selected;
            } else if (theme instanceof DownloadableTheme) {
                state = ThemeState.Downloadable;
            } else {
                state = ThemeState.Available;
            }
            arrayList.add(new ThemeItem(theme, state));
        }
        return arrayList;
    }

    @Override
    public AnalyticsConstants getMode() {
        return AnalyticsConstants.THEMES;
    }

    @Override
    public void reset() {
        // Downloaded items are cleared first, even when the check below then throws because
        // dismiss never ran.
        this.model.downloadedThemes.clear();
        CompositeDisposable compositeDisposable2 = this.compositeDisposable;
        if (compositeDisposable2 != null) {
            // Cancels the connectivity subscription, the theme loads and any running downloads
            // added by this presenter.
            compositeDisposable2.dispose();
            ThemeLoader loader2 = this.loader;
            if (loader2 != null) {
                // Unregisters the loader that the kind 1 ThemeListHandler added to syncCallbacks.
                this.syncStatusContext.syncCallbacks.remove(loader2);
            }
            this.loader = null;
            ((ViewsController) this.viewsHandler).hide();
            this.lifecycleOwner.removeLifecycleListener(this);
            ToolbarButton button2 = this.button;
            if (button2 != null) {
                // The button must be set; the view teardown below matches the error branch of
                // ThemeListHandler.
                button2.setActive(false);
                ThemesView currentView = this.view;
                if (currentView != null) {
                    ThemesButtonController controller = (ThemesButtonController) currentView;
                    ((ViewsController) controller.viewsHandler).hide();
                    ((ViewsController) controller.viewsHandler).removeViews();
                    controller.lifecycleOwner.removeLifecycleListener(controller.listener);
                }
                this.view = null;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("button");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
        throw null;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void dismiss() {
        // Opening the panel is tracked as a THEMES screen event first.
        AnalyticsEvent event = AnalyticsEvents.forScreen(AnalyticsConstants.THEMES, null);
        ((AnalyticsTracker) this.analytics).track(event, false);
        ToolbarButton button2 = this.button;
        if (button2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("button");
            throw null;
        }
        button2.setActive(true);
        // A new CompositeDisposable per opening, since reset disposes the previous one and a
        // disposed composite disposes anything later added.
        this.compositeDisposable = new CompositeDisposable();
        this.lifecycleOwner.addLifecycleListener(this);
        ThemesView newView = (ThemesView) this.viewProvider.get();
        ThemesButtonController controller = (ThemesButtonController) newView;
        // The presenter must be on the controller before the check below, which reads it back for
        // the click binding.
        controller.presenter = this;
        ViewsController viewsController = (ViewsController) controller.viewsHandler;
        viewsController.removeViews();
        ThemesPanelBinding binding = controller.binding;
        View root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Old views are removed before the panel root is added, so only this panel shows.
        viewsController.addView(root);
        controller.lifecycleOwner.addLifecycleListener(controller.listener);
        ThemesContract controllerPresenter = controller.presenter;
        if (controllerPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        PresenterBinding clickListener = new PresenterBinding(controllerPresenter, 7);
        ThemesAdapter adapter = controller.adapter = new ThemesAdapter(clickListener, controller.styles);
        binding.themesList.setAdapter(adapter);
        controller.initViews();
        NetworkObserver networkStatus = this.networkObserver;
        // The offline note starts from the current state; the subscription below keeps it current.
        controller.setOffline(!networkStatus.hasInternet());
        // Stored after wiring; from here the connectivity callback and list handlers can reach it.
        this.view = newView;
        Observable connectivity = networkStatus.observeNetwork();
        SchedulerProvider appSchedulers = this.schedulers;
        Observable observedConnectivity = connectivity.observeOn(appSchedulers.mainThread());
        Consumer onConnectivity = online -> onConnectivityChanged((Boolean) online);
        ErrorMessageHandler errorHandler = this.errorPresenter;
        Consumer<Throwable> errorCallback = errorHandler::showError;
        Disposable subscription = observedConnectivity.subscribe(onConnectivity, errorCallback);
        CompositeDisposable compositeDisposable2 = this.compositeDisposable;
        if (compositeDisposable2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
            throw null;
        }
        compositeDisposable2.add(subscription);
        ThemesView currentView = this.view;
        // Always true here, since view was just assigned.
        if (currentView != null) {
            ThemeRepository repository = this.themesRepo;
            List defaultThemes = (List) repository.defaultThemes;
            if (defaultThemes == null) {
                // A null defaults list fails at once, before any request starts.
                throw new NullPointerException("item is null");
            }
            // Zip the built-in themes with the downloaded ones
            Single defaults = Single.just(defaultThemes);
            ThemeListCallable listCallable = new ThemeListCallable(repository, null);
            Single downloaded = RxSingleKt.rxSingle(repository.dispatcher, listCallable);
            ThemeMerger merger = new ThemeMerger(this);
            // Both sources must succeed: the merger runs once with both lists, and either failure
            // goes to the kind 2 handler, which reports it and closes the panel.
            Single zipped = defaults.zipWith(downloaded, new MappingFunction(merger, 2));
            Single observed = zipped.observeOn(appSchedulers.mainThread());
            // Work is subscribed on the io scheduler and results delivered on the main thread.
            Single scheduled = observed.subscribeOn(appSchedulers.io());
            // On success the kind 1 handler shows the list and then starts the ThemeLoader for
            // remote themes.
            ThemeListHandler listHandler = new ThemeListHandler(currentView, this);
            Consumer onSuccess = listHandler::invoke;
            ThemeListHandler errorListHandler = new ThemeListHandler(this, currentView, 2);
            Consumer onError = errorListHandler::invoke;
            ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
            scheduled.subscribe(observer);
            CompositeDisposable compositeDisposable3 = this.compositeDisposable;
            if (compositeDisposable3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
                throw null;
            }
            compositeDisposable3.add(observer);
        }
    }

    @Override
    public void onThemeChanged() {
        // Fails the parameter check if the repository returns no selected theme.
        BuiltInTheme selectedTheme = this.themesRepo.getSelectedTheme();
        ThemeModel model = this.model;
        model.getClass();
        Intrinsics.checkNotNullParameter(selectedTheme, "selectedTheme");
        // Walks only model items, so remote items shown but not downloaded keep their state.
        // Example: A Selected, B Available and selected id B give A Available and B Selected, each
        // notified once; items already right are untouched.
        for (ThemeItem item : (ArrayList<ThemeItem>) model.getAllThemes()) {
            String id = item.theme.getId();
            ThemeState state = item.state;
            boolean selected = state == ThemeState.Selected;
            String selectedId = selectedTheme.id;
            if (selected && !Intrinsics.areEqual(id, selectedId)) {
                item.state = ThemeState.Available;
                item.notifyChange(16);
                continue;
            }
            if (!selected && Intrinsics.areEqual(id, selectedId)) {
                item.state = ThemeState.Selected;
                item.notifyChange(16);
            }
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /** A change of connectivity: the offline note follows it, and the SDK's themes load again. */
    public final void onConnectivityChanged(boolean online) {
        ThemesView currentView = this.view;
        if (currentView != null) {
            ((ThemesButtonController) currentView).setOffline(!online);
            ThemeLoader currentLoader = this.loader;
            // The loader exists only after the first list arrived, so connectivity before that
            // just updates the note; going offline never reloads.
            if (online && currentLoader != null) {
                currentLoader.invoke();
            }
        }
    }

    /**
     * A tap on a theme: one still to download is downloaded, imported and then previewed; a stored
     * one opens the preview popup, whose apply button selects it.
     */
    @Override
    public final void onThemeClicked(ThemeItem item) {
        ThemesView currentView = this.view;
        if (currentView == null) {
            return;
        }
        // The download waits for progress to complete, dropping its updates, then reads the stored
        // theme by id for a kind 0 ThemeDownloadHandler; any failure goes to kind 1. Any theme
        // that is not downloadable must be a BuiltInTheme, or the preview cast fails.
        if (item.theme instanceof DownloadableTheme) {
            DownloadableTheme theme = (DownloadableTheme) item.theme;
            Single<BuiltInTheme> stored = this.themesRepo.observeThemeProgress(theme, new ThemeDownloader(theme.url))
                    .ignoreElements()
                    .andThen(this.themesRepo.observeTheme(theme.id).toSingle());
            ConsumerSingleObserver<BuiltInTheme> observer = new ConsumerSingleObserver<>(
                    new ThemeDownloadHandler(item, this)::invoke, new ThemeDownloadHandler(this, item)::invoke);
            stored.subscribeOn(this.schedulers.io()).observeOn(this.schedulers.mainThread()).subscribe(observer);
            // A non-null view means dismiss ran, so compositeDisposable is set and reset will
            // cancel the download.
            this.compositeDisposable.add(observer);
            return;
        }
        ((ThemesButtonController) currentView).showPicker((BuiltInTheme) item.theme);
    }
}
