package app.themes.picker;

import android.view.View;

import com.bumptech.glide.CoroutineSingles;
import com.calsara.keyboard.features.mainApp.themes.themes.PresenterBinding;
import com.calsara.keyboard.features.mainApp.themes.themes.MappingFunction;

import java.util.ArrayList;
import java.util.List;

import app.analytics.Analytics;
import app.analytics.AnalyticsEvent;
import app.analytics.Screen;
import app.analytics.events.AnalyticsEventFactory;
import app.core.AnalyticsTracker;
import app.common.BoundCallback;
import app.common.CallbackConsumer;
import app.keyboard.callbacks.SchedulerProvider;
import app.databinding.ThemesPanelBinding;
import app.di2.ErrorMessageHandler;
import app.ime.Button2;
import app.ime.ButtonListener;
import app.ime.ViewsController;
import app.ime.ViewsHandler;
import app.ime.LifecycleOwner;
import app.ime.LifecycleListenerRegistry;
import app.network.ConnectivityNetworkObserver;
import app.network.NetworkObserver;
import app.schedulers.AppSchedulers;
import app.sync.SyncStatus;
import theme.KeyboardThemesRepository;
import app.themes.ThemeListCallable;
import app.themes.items.ThemeItem;
import app.themes.items.ThemeState;

import disposables.DisposableBag;
import disposables.TextChangedDisposable;

import inject.Provider;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import observers.CallbackObserver;

import reactive.EventStream;
import reactive.SingleStream;

import singles.ScheduledSingle;
import singles.SourceSingle;
import singles.ZippedSingle;

import theme.BuiltInTheme;
import theme.DownloadableTheme;
import theme.Theme;
import app.themes.ThemeRepository;

/**
 * Presenter for the themes panel: open builds the view and starts loading, close tears everything
 * down.
 */
public final class ThemesPresenter implements ThemesContract, ButtonListener {
    public DisposableBag compositeDisposable;
    public ThemeItem lastItem;
    public ThemeLoader loader;
    public final Analytics analytics;
    public Button2 button;
    public final LifecycleOwner lifecycleOwner;
    public final ThemeModel model;
    public final ErrorMessageHandler errorPresenter;
    public final NetworkObserver networkObserver;
    public TextChangedDisposable pendingDisposable;
    public final SchedulerProvider schedulers;
    public final SyncStatus syncStatusContext;
    public final ThemeRepository themesRepo;
    public final Provider viewProvider;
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
     * Maps themes to items; a selected theme wins over Downloadable, otherwise it is Available.
     */
    public static final ArrayList mapToItems(ThemesPresenter presenter, List list) {
        ThemeState state;
        presenter.getClass();
        Iterable iterable = list;
        // Pre-sizes the list from the source size, falling back to 10 when the size is unknown.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object item : iterable) {
            Theme theme = (Theme) item;
            boolean selected = ((KeyboardThemesRepository) presenter.themesRepo).isSelected(theme);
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
    public Screen getAnalyticsScreen() {
        Screen companion = Screen.Companion;
        return Screen.THEMES;
    }

    @Override
    public void close() {
        // Cleared so the next open does not append duplicate downloaded items.
        this.model.downloadedThemes.clear();
        // Close before any open throws, because the bag and button only exist once open has run.
        DisposableBag compositeDisposable2 = this.compositeDisposable;
        if (compositeDisposable2 != null) {
            compositeDisposable2.dispose();
            ThemeLoader loader2 = this.loader;
            if (loader2 != null) {
                // Unregister the loader so sync events do not reload into a closed panel.
                this.syncStatusContext.syncCallbacks.remove(loader2);
            }
            this.loader = null;
            ((ViewsController) this.viewsHandler).hide();
            ((LifecycleListenerRegistry) this.lifecycleOwner).removeListener(this);
            Button2 button2 = this.button;
            if (button2 != null) {
                button2.setActive(false);
                ThemesView currentView = this.view;
                if (currentView != null) {
                    ThemesButtonController controller = (ThemesButtonController) currentView;
                    ((ViewsController) controller.viewsHandler).hide();
                    ((ViewsController) controller.viewsHandler).removeViews();
                    ((LifecycleListenerRegistry) controller.lifecycleOwner).removeListener(controller.listener);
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
    public void open() {
        AnalyticsEventFactory eventFactory = AnalyticsEvent.Companion;
        AnalyticsEvent event = AnalyticsEventFactory.forScreen(Screen.THEMES, null);
        ((AnalyticsTracker) this.analytics).track(event, false);
        // The button must be assigned before open; it is marked active here and reset in close.
        Button2 button2 = this.button;
        if (button2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("button");
            throw null;
        }
        button2.setActive(true);
        // A new bag per open, since close disposes of the previous one.
        this.compositeDisposable = new DisposableBag(0);
        ((LifecycleListenerRegistry) this.lifecycleOwner).addListener(this);
        ThemesView newView = (ThemesView) this.viewProvider.get();
        ThemesButtonController controller = (ThemesButtonController) newView;
        // The presenter must be set on the controller before the click binding reads it below.
        controller.presenter = this;
        ViewsController viewsController = (ViewsController) controller.viewsHandler;
        viewsController.removeViews();
        ThemesPanelBinding binding = controller.binding;
        View root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        viewsController.addView(root);
        ((LifecycleListenerRegistry) controller.lifecycleOwner).addListener(controller.listener);
        ThemesContract controllerPresenter = controller.presenter;
        if (controllerPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        PresenterBinding clickListener = new PresenterBinding(controllerPresenter, 7);
        ThemesAdapter adapter = controller.adapter = new ThemesAdapter(clickListener, controller.styles);
        binding.themesList.setAdapter(adapter);
        controller.initViews();
        ConnectivityNetworkObserver networkStatus = (ConnectivityNetworkObserver) this.networkObserver;
        // Sets the initial offline state; later changes come from the connectivity stream.
        controller.setOffline(!networkStatus.hasInternet());
        // The view is assigned before the loads start so their callbacks can reach it.
        this.view = newView;
        EventStream connectivity = networkStatus.observeConnectivity();
        AppSchedulers appSchedulers = (AppSchedulers) this.schedulers;
        EventStream observedConnectivity = connectivity.observeOn(appSchedulers.main());
        BoundCallback connectivityHandler = new BoundCallback(this, 21);
        CallbackConsumer onConnectivity = new CallbackConsumer(14, connectivityHandler);
        ErrorMessageHandler errorHandler = this.errorPresenter;
        BoundCallback errorCallback = new BoundCallback(errorHandler, 22);
        TextChangedDisposable subscription = observedConnectivity.subscribe(onConnectivity, new CallbackConsumer(15, errorCallback));
        DisposableBag compositeDisposable2 = this.compositeDisposable;
        if (compositeDisposable2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
            throw null;
        }
        compositeDisposable2.add(subscription);
        ThemesView currentView = this.view;
        if (currentView != null) {
            KeyboardThemesRepository repository = (KeyboardThemesRepository) this.themesRepo;
            List defaultThemes = (List) repository.defaultThemes;
            // The repository's default list is required; null aborts open.
            if (defaultThemes == null) {
                throw new NullPointerException("item is null");
            }
            // Zip the built-in themes with the downloaded ones
            SingleStream defaults = new SourceSingle(defaultThemes, 1);
            ThemeListCallable listCallable = new ThemeListCallable(repository, null);
            SourceSingle downloaded = CoroutineSingles.rxSingle(repository.dispatcher, listCallable);
            ThemeMerger merger = new ThemeMerger(this);
            // Both lists must arrive before anything is shown; either failure goes to the error
            // handler.
            ZippedSingle zipped = defaults.zipWith(downloaded, new MappingFunction(merger, 2));
            ScheduledSingle observed = new ScheduledSingle(zipped, appSchedulers.main(), 0);
            SingleStream scheduled = new ScheduledSingle(observed, appSchedulers.io(), 1);
            ThemeListHandler listHandler = new ThemeListHandler(currentView, this);
            CallbackConsumer onSuccess = new CallbackConsumer(10, listHandler);
            ThemeListHandler errorListHandler = new ThemeListHandler(this, currentView, 2);
            CallbackConsumer onError = new CallbackConsumer(11, errorListHandler);
            CallbackObserver observer = new CallbackObserver(onSuccess, onError);
            scheduled.subscribe(observer);
            DisposableBag compositeDisposable3 = this.compositeDisposable;
            if (compositeDisposable3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
                throw null;
            }
            compositeDisposable3.add(observer);
        }
    }

    @Override
    public void onThemeChanged() {
        // Updates only items whose state changes, so only those views are notified.
        BuiltInTheme selectedTheme = ((KeyboardThemesRepository) this.themesRepo).getSelectedTheme();
        ThemeModel model = this.model;
        model.getClass();
        Intrinsics.checkNotNullParameter(selectedTheme, "selectedTheme");
        for (ThemeItem item : (ArrayList<ThemeItem>) model.getAllThemes()) {
            String id = item.theme.getId();
            ThemeState state = item.state;
            boolean selected = state == ThemeState.Selected;
            String selectedId = selectedTheme.id;
            // The previously selected item that no longer matches becomes Available.
            if (selected && !Intrinsics.areEqual(id, selectedId)) {
                item.state = ThemeState.Available;
                item.notifyChange(16);
                continue;
            }
            // The item matching the new selection becomes Selected.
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
}
