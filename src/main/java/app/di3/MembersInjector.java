package app.di3;

import android.content.Context;

import tc.TabNavigator;

/* LEFT OUT: the other screens' injections (news, shop; the activation screens, which qa.ActivationComponent injects): their classes are not written yet; the home tab's kind 0 and the stickers and pack screens' kinds 3 and 2 are in
import ae.EventsHolder;
LEFT OUT end */

/* LEFT OUT: the pack screen's factory is app.di.PackViewModelFactory (case 2)
import bm.ScreenTracker;
LEFT OUT end */

/* LEFT OUT: the code's ce.Analytics is the app's analytics.Analytics
import ce.Analytics;
LEFT OUT end */
import analytics.Analytics;

import com.calsara.keyboard.CalsaraApplication;
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;
/* LEFT OUT: the other screens' injections (news, shop; the activation screens, which qa.ActivationComponent injects): their classes are not written yet; the home tab's kind 0 and the stickers and pack screens' kinds 3 and 2 are in
import com.qualeren.sdk.di.SdkComponent;
LEFT OUT end */
import com.qualeren.sdk.events.internal.data.EventsDao;
/* LEFT OUT: the code's EventsDatabase here is the add-keyboard presenter, AddKeyboardPresenter of the same package (kind 5)
import com.qualeren.sdk.internal.framework.database.EventsDatabase;
LEFT OUT end */
import com.qualeren.sdk.internal.framework.database.SuggestionsTableHandle;
/* LEFT OUT: the activation screens' keyboard state is session.SessionManager (DependenciesComponent.pickerItemBinding); kind 8 is left out
import com.qualeren.sdk.internal.framework.database.PickerItemBinding;
LEFT OUT end */

import db.SdkHolder;

/* LEFT OUT: the code's dd.StickersRepository is the sticker event bus, events.StickerEventBus (case 3)
import dd.StickersRepository;
LEFT OUT end */
import events.StickerEventBus;

import app.stickers.main.StickersFragment;
import app.stickers.main.StickerViewModelFactory;
import app.errors.FullScreenErrorPresenter;
import app.di.PackViewModelFactory;
import app.stickers.pack.PackViewModel;
/* LEFT OUT: the stickers tab's factory is StickerViewModelFactory (case 3)
import app.stickers.main.StickersPresenter;
LEFT OUT end */

import app.stickers.pack.PackFragment;


import dagger.internal.Preconditions;

/* LEFT OUT: the other screens' injections (news, shop; the activation screens, which qa.ActivationComponent injects): their classes are not written yet; the home tab's kind 0 and the stickers and pack screens' kinds 3 and 2 are in
import gd.ShopFragment;
LEFT OUT end */
/* LEFT OUT: the other screens' injections (news, shop; the activation screens, which qa.ActivationComponent injects): their classes are not written yet; the home tab's kind 0 and the stickers and pack screens' kinds 3 and 2 are in
import gd.ShopViewModel;
LEFT OUT end */

import dagger.android.AndroidInjector;

import ie.DependenciesComponent;
/* LEFT OUT: the other screens' injections (news, shop; the activation screens, which qa.ActivationComponent injects): their classes are not written yet; the home tab's kind 0 and the stickers and pack screens' kinds 3 and 2 are in
import ie.IeComponent;
LEFT OUT end */

import javax.inject.Provider;

/* LEFT OUT: the other screens' injections (news, shop; the activation screens, which qa.ActivationComponent injects): their classes are not written yet; the home tab's kind 0 and the stickers and pack screens' kinds 3 and 2 are in
import jd.NewsFragment;
LEFT OUT end */
/* LEFT OUT: the other screens' injections (news, shop; the activation screens, which qa.ActivationComponent injects): their classes are not written yet; the home tab's kind 0 and the stickers and pack screens' kinds 3 and 2 are in
import jd.NewsPresenter;
LEFT OUT end */

/* LEFT OUT: the other screens' injections (news, shop; the activation screens, which qa.ActivationComponent injects): their classes are not written yet; the home tab's kind 0 and the stickers and pack screens' kinds 3 and 2 are in
import jh.JsonAdapterFactory;
LEFT OUT end */

import java.util.Map;

import onboarding.OnboardingController;

import app.keyboard.callbacks.LinkNavigator;
import app.keyboard.callbacks.SchedulerProvider;

import lk.NoExtra;

/* LEFT OUT: the other screens' injections (news, shop; the activation screens, which qa.ActivationComponent injects): their classes are not written yet; the home tab's kind 0 and the stickers and pack screens' kinds 3 and 2 are in
import lm.ThreadPool;
LEFT OUT end */

import app.di2.ErrorMessageHandler;

/* LEFT OUT: the other screens' injections (news, shop; the activation screens, which qa.ActivationComponent injects): their classes are not written yet; the home tab's kind 0 and the stickers and pack screens' kinds 3 and 2 are in
import o3.ToolbarHelper;
LEFT OUT end */

import p6.AppComponent;

import app.di4.DispatcherProvider;
import app.di4.DispatchersModule;
/* LEFT OUT: the other screens' injections (news, shop; the activation screens, which qa.ActivationComponent injects): their classes are not written yet; the home tab's kind 0 and the stickers and pack screens' kinds 3 and 2 are in
import app.di4.SdkComponentHolder;
LEFT OUT end */
import app.di4.ServiceFactory;

import qa.ActivationComponent;

/* LEFT OUT: the other screens' injections (news, shop; the activation screens, which qa.ActivationComponent injects): their classes are not written yet; the home tab's kind 0 and the stickers and pack screens' kinds 3 and 2 are in
import qm.CoroutineScope;
LEFT OUT end */

import r3.ScopeFactory;

/* LEFT OUT: the other screens' injections (news, shop; the activation screens, which qa.ActivationComponent injects): their classes are not written yet; the home tab's kind 0 and the stickers and pack screens' kinds 3 and 2 are in
import rb.NavigationHelper;
LEFT OUT end */

import ub.AppInitializer;

import ud.ContextHelper;
/* LEFT OUT: the activation component's repositoryProvider gives its OnboardingNavigator, a navigation.Navigator
import ud.RepositoryHolder;
LEFT OUT end */
import navigation.Navigator;

/* LEFT OUT: the other screens' injections (news, shop; the activation screens, which qa.ActivationComponent injects): their classes are not written yet; the home tab's kind 0 and the stickers and pack screens' kinds 3 and 2 are in
import ue.ActivationDataSource;
LEFT OUT end */

import app.activation.AddKeyboardFragment;
import com.qualeren.sdk.internal.framework.database.AddKeyboardPresenter;
import app.activation2.CollectDataPresenter;
import onboarding2.OnboardingNavigator;
import session.SessionManager;

import activation.ActivationViewModel;
import app.activation3.ActivationFragment;
import kbconfig.KbConfigRepository;
import activation.ActivationViewModelFactory;

import wj.CoreUtils;

import app.home.nav.HomeFragment;
/* LEFT OUT: the other screens' injections (news, shop; the activation screens, which qa.ActivationComponent injects): their classes are not written yet; the home tab's kind 0 and the stickers and pack screens' kinds 3 and 2 are in
import app.home.nav.HomeNavigation;
LEFT OUT end */
import app.home.nav.HomeScreenConfig;

import app.activation2.ActivationCollectDataFragment;

/* LEFT OUT: the other screens' injections (news, shop; the activation screens, which qa.ActivationComponent injects): their classes are not written yet; the home tab's kind 0 and the stickers and pack screens' kinds 3 and 2 are in
import yd.PrivacyFragment;
LEFT OUT end */
/* LEFT OUT: the other screens' injections (news, shop; the activation screens, which qa.ActivationComponent injects): their classes are not written yet; the home tab's kind 0 and the stickers and pack screens' kinds 3 and 2 are in
import yd.PrivacyPresenter;
LEFT OUT end */

import app.permission.PermissionFragment;

// Injects one of several screens; kind selects which one, owner and dependency are its components.
public final class MembersInjector implements AndroidInjector {

    public int kind;
    public final Object owner;
    public final Object dependency;

    public MembersInjector(DependenciesComponent dependenciesComponent, ActivationComponent activationComponent) {
        this((Object) dependenciesComponent, (Object) activationComponent, 5);
    }

    @Override
    public final void inject(Object o) {
        switch (kind) {
            case 0:
                {
                    HomeFragment homeFragment = (HomeFragment) o;
                    ActivityComponent activityComponent = (ActivityComponent) dependency;
                    homeFragment.presenterFactory = activityComponent.contentPresenter;
                    // Builds a fresh tab map on every inject, so each injected HomeFragment gets
                    // its own navigator objects.
                    Map tabFragments = activityComponent.createTabFragments();
                    TabNavigator tabNavigator = new TabNavigator(tabFragments);
                    DependenciesComponent dependencies = SdkHolder.privateInstance;
                    // privateInstance must already be set before a HomeFragment is injected;
                    // otherwise this reports the missing field and fails instead of going on with
                    // null.
                    if (dependencies == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
                        throw null;
                    }
                    LinkNavigator linkNavigator = dependencies.linkNavigator();
                    // Checks that the link navigator is present before it is handed to the
                    // analytics handle.
                    Preconditions.checkNotNull(linkNavigator);
/* LEFT OUT: values nothing keeps, whose classes are not written (HomeNavigation, NavigationHelper, ToolbarHelper, an AppInitializer kind)
                    NavigationHelper defaultConfig = HomeNavigation.DEFAULT_CONFIG;
LEFT OUT end */
                    homeFragment.navigator = new SuggestionsTableHandle(tabNavigator, linkNavigator);
/* LEFT OUT: values nothing keeps, whose classes are not written (HomeNavigation, NavigationHelper, ToolbarHelper, an AppInitializer kind)
                    // These helpers are created but never assigned, so they only run their
                    // constructors.
                    ToolbarHelper toolbarHelper = new ToolbarHelper(27, null);
                    homeFragment.getClass();
                    NavigationHelper navigationHelper = new NavigationHelper(13);
                    homeFragment.getClass();
                    NavigationHelper navigationHelper2 = new NavigationHelper(14);
                    homeFragment.getClass();
                    AppInitializer appInitializer = new AppInitializer(13);
                    homeFragment.getClass();
LEFT OUT end */
                    HomeScreenConfig homeScreenConfig = new HomeScreenConfig();
                    // Each value goes to the HomeFragment field of its type.
                    homeFragment.homeScreenConfig = homeScreenConfig;
                    homeFragment.mainAppToolbar = activityComponent.activity;
                    homeFragment.analytics = ServiceFactory.provideAnalytics();
                    return;
                }
/* LEFT OUT: the other screens' injections (news, shop; the activation screens, which qa.ActivationComponent injects): their classes are not written yet; the home tab's kind 0 and the stickers and pack screens' kinds 3 and 2 are in
            case 1:
                {
                    NewsFragment newsFragment = (NewsFragment) o;
                    AppComponent appComponent = (AppComponent) owner;
                    CalsaraApplication calsaraApplication = (CalsaraApplication) appComponent.application;
                    SchedulerProvider schedulerProvider = (SchedulerProvider) ((Provider) appComponent.schedulersProvider).get();
                    // A new set of data sources is built for every NewsFragment; none is shared
                    // between injections.
                    ErrorMessageHandler dataSources = ActivityComponent.createDataSources((ActivityComponent) dependency);
                    newsFragment.presenter = new NewsPresenter(calsaraApplication, schedulerProvider, dataSources);
                    return;
                }
LEFT OUT end */
            case 2:
                {
                    PackFragment packFragment = (PackFragment) o;
                    packFragment.mainAppToolbar = ((ActivityComponent) dependency).activity;
                    packFragment.analytics = ServiceFactory.provideAnalytics();
                    packFragment.viewModelFactory = new PackViewModelFactory(PackViewModel::new);
                    return;
                }
            case 3:
                {
                    StickersFragment stickersFragment = (StickersFragment) o;
                    stickersFragment.fullScreenErrorPresenter = new FullScreenErrorPresenter();
                    stickersFragment.analytics = ServiceFactory.provideAnalytics();
                    stickersFragment.mainAppToolbar = ((ActivityComponent) dependency).activity;
                    AppComponent appComponent = (AppComponent) owner;
                    CalsaraApplication calsaraApplication = (CalsaraApplication) appComponent.application;
/* LEFT OUT: the code's dd.StickersRepository is the sticker event bus, events.StickerEventBus, read from the same provider below
                    StickersRepository stickersRepository = (StickersRepository) ((Provider) appComponent.stickerRepositoryProvider).get();
LEFT OUT end */
                    stickersFragment.viewModelFactory = new StickerViewModelFactory(calsaraApplication, (StickerEventBus) ((Provider) appComponent.stickerRepositoryProvider).get());
                    return;
                }
/* LEFT OUT: the shop screen (4): its classes are not written yet
            case 4:
                {
                    ShopFragment shopFragment = (ShopFragment) o;
                    shopFragment.binding = ((ActivityComponent) dependency).activity;
                    IeComponent ieComponent = ServiceFactory.provideIeComponent();
                    ((SdkComponent) SdkComponentHolder.component.getValue()).getClass();
                    CoroutineScope scope = CoreUtils.createScope();
                    shopFragment.viewModel = new ShopViewModel(ieComponent, scope);
                    return;
                }
LEFT OUT end */
            case 5:
                {
                    AddKeyboardFragment addKeyboardFragment = (AddKeyboardFragment) o;
                    DependenciesComponent dependenciesComponent = (DependenciesComponent) owner;
                    Analytics analytics = (Analytics) dependenciesComponent.analytics.get();
                    OnboardingNavigator repositoryHolder = (OnboardingNavigator) ((Provider) ((ActivationComponent) dependency).repositoryProvider).get();
                    SessionManager pickerItemBinding = dependenciesComponent.pickerItemBinding();
                    // Each call makes a new ContextHelper inside a new ScopeFactory, so this
                    // fragment gets its own scope.
                    ScopeFactory scopeFactory = createScopeFactory();
                    addKeyboardFragment.presenter = new AddKeyboardPresenter(analytics, repositoryHolder, pickerItemBinding, scopeFactory);
                    return;
                }
            case 6:
                {
                    ActivationFragment activationViewModel = (ActivationFragment) o;
                    DispatcherProvider dispatchers = DispatchersModule.provideDispatchers();
                    DependenciesComponent dependenciesComponent = (DependenciesComponent) owner;
                    Analytics analytics = (Analytics) dependenciesComponent.analytics.get();
                    Navigator repositoryHolder = (Navigator) ((Provider) ((ActivationComponent) dependency).repositoryProvider).get();
/* LEFT OUT: the activation's config source is kbconfig.KbConfigRepository, which reads the stored config itself; nothing sets DependenciesComponent's Moshi and thread-pool providers
                    JsonAdapterFactory jsonAdapterFactory = (JsonAdapterFactory) dependenciesComponent.jsonAdapterFactory.get();
                    ThreadPool threadPool = (ThreadPool) dependenciesComponent.threadPool.get();
LEFT OUT end */
                    Context context = dependenciesComponent.context;
                    KbConfigRepository activationDataSource = new KbConfigRepository(context);
                    activationViewModel.viewModelFactory = new ActivationViewModelFactory(dispatchers, analytics, repositoryHolder, activationDataSource);
                    return;
                }
            case 7:
                {
                    ActivationCollectDataFragment collectDataFragment = (ActivationCollectDataFragment) o;
                    DependenciesComponent dependenciesComponent = (DependenciesComponent) owner;
                    Analytics analytics = (Analytics) dependenciesComponent.analytics.get();
                    OnboardingNavigator repositoryHolder = (OnboardingNavigator) ((Provider) ((ActivationComponent) dependency).repositoryProvider).get();
                    SessionManager pickerItemBinding = dependenciesComponent.pickerItemBinding();
                    Context context = dependenciesComponent.context;
                    // The ContextHelper passed here and the one wrapped inside scopeFactory are
                    // two separate instances.
                    ContextHelper contextHelper = createContextHelper();
                    ScopeFactory scopeFactory = createScopeFactory();
                    collectDataFragment.presenter = new CollectDataPresenter(analytics, repositoryHolder, pickerItemBinding, context, contextHelper, scopeFactory);
                    return;
                }
/* LEFT OUT: the privacy screen (8): no privacy screen is written, and the activation's navigator shows none (the consent screen's NLP form is not used)
            case 8:
                {
                    PrivacyFragment privacyFragment = (PrivacyFragment) o;
                    DependenciesComponent dependenciesComponent = (DependenciesComponent) owner;
                    Context context = dependenciesComponent.context;
                    PickerItemBinding pickerItemBinding = dependenciesComponent.pickerItemBinding();
                    RepositoryHolder repositoryHolder = (RepositoryHolder) ((Provider) ((ActivationComponent) dependency).repositoryProvider).get();
                    Analytics analytics = (Analytics) dependenciesComponent.analytics.get();
                    ScopeFactory scopeFactory = createScopeFactory();
                    privacyFragment.presenter = new PrivacyPresenter(context, pickerItemBinding, repositoryHolder, analytics, scopeFactory);
                    return;
                }
LEFT OUT end */
            case 9:
                {
                    PermissionFragment permissionFragment = (PermissionFragment) o;
                    DependenciesComponent dependenciesComponent = (DependenciesComponent) owner;
                    Analytics analytics = (Analytics) dependenciesComponent.analytics.get();
                    ActivationComponent activationComponent = (ActivationComponent) dependency;
                    Navigator repositoryHolder = (Navigator) ((Provider) activationComponent.repositoryProvider).get();
/* LEFT OUT: the activation screens' keyboard state is session.SessionManager (DependenciesComponent.pickerItemBinding, as kinds 5 and 7); the controller's activation form keeps it and never reads it
                    PickerItemBinding pickerItemBinding = dependenciesComponent.pickerItemBinding();
LEFT OUT end */
                    SessionManager pickerItemBinding = dependenciesComponent.pickerItemBinding();
                    Context context = dependenciesComponent.context;
                    // Requires the activation component's activity to be an ActivationActivity, or
                    // the cast throws.
                    ActivationActivity activity = (ActivationActivity) activationComponent.activity;
                    ScopeFactory scopeFactory = createScopeFactory();
                    ContextHelper contextHelper = createContextHelper();
                    OnboardingController onboardingController = new OnboardingController(analytics, repositoryHolder, pickerItemBinding, context, activity, scopeFactory, contextHelper);
                    permissionFragment.presenter = onboardingController;
                    return;
                }
/* LEFT OUT: kind 10's EventsHolder and its presenter's classes are not written yet; kind 9 (the permission screen) is in
            // Kind 10 and any unlisted kind arrive here, expecting an EventsHolder.
            default:
                {
                    EventsHolder holder = (EventsHolder) o;
                    ContextHelper contextHelper = createContextHelper();
                    ScopeFactory scopeFactory = createScopeFactory();
                    Analytics analytics = (Analytics) ((DependenciesComponent) owner).analytics.get();
                    RepositoryHolder repositoryHolder = (RepositoryHolder) ((Provider) ((ActivationComponent) dependency).repositoryProvider).get();
                    holder.presenter = new EventsDao(contextHelper, scopeFactory, analytics, repositoryHolder);
                    return;
                }
LEFT OUT end */
            default:
                throw new IllegalArgumentException("kind " + kind + " is left out");
        }
    }

    /**
     * Every branch does the same thing; all of them need owner to be a DependenciesComponent, so
     * calling this for kinds 0 to 4 throws a ClassCastException.
     */
    public final ContextHelper createContextHelper() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 5:
                return new ContextHelper(((DependenciesComponent) owner).context);
            case 7:
                return new ContextHelper(((DependenciesComponent) owner).context);
            case 8:
                return new ContextHelper(((DependenciesComponent) owner).context);
            case 9:
                return new ContextHelper(((DependenciesComponent) owner).context);
            default:
                return new ContextHelper(((DependenciesComponent) owner).context);
        }
    }

    /**
     * Same rule as createContextHelper: only valid while owner is a DependenciesComponent.
     */
    public final ScopeFactory createScopeFactory() {
        switch (kind) {
            case 5:
                return new ScopeFactory(createContextHelper());
            case 7:
                return new ScopeFactory(createContextHelper());
            case 8:
                return new ScopeFactory(createContextHelper());
            case 9:
                return new ScopeFactory(createContextHelper());
            default:
                return new ScopeFactory(createContextHelper());
        }
    }

    public MembersInjector(DependenciesComponent dependenciesComponent, ActivationComponent activationComponent, int ignored) {
        this((Object) dependenciesComponent, (Object) activationComponent, 6);
    }

    public MembersInjector(DependenciesComponent dependenciesComponent, ActivationComponent activationComponent, Object ignored) {
        this((Object) dependenciesComponent, (Object) activationComponent, 7);
    }

    public MembersInjector(DependenciesComponent dependenciesComponent, ActivationComponent activationComponent, NoExtra marker) {
        this((Object) dependenciesComponent, (Object) activationComponent, 8);
    }

    /**
     * The ScopeMarker overload selects kind 10, which inject handles in its default branch.
     */
    public MembersInjector(DependenciesComponent dependenciesComponent, ActivationComponent activationComponent, ScopeMarker scopeMarker) {
        this((Object) dependenciesComponent, (Object) activationComponent, 10);
    }

    public MembersInjector(DependenciesComponent dependenciesComponent, ActivationComponent activationComponent, SyncStore marker) {
        this((Object) dependenciesComponent, (Object) activationComponent, 9);
    }

    /**
     * The marker overloads all delegate here; the type of the ignored argument alone decides kind.
     */
    public MembersInjector(Object owner, Object dependency, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dependency = dependency;
    }

    public MembersInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this((Object) appComponent, (Object) activityComponent, 0);
    }

    public MembersInjector(AppComponent appComponent, ActivityComponent activityComponent, int ignored) {
        this((Object) appComponent, (Object) activityComponent, 1);
    }

    public MembersInjector(AppComponent appComponent, ActivityComponent activityComponent, Object ignored) {
        this((Object) appComponent, (Object) activityComponent, 2);
    }

    public MembersInjector(AppComponent appComponent, ActivityComponent activityComponent, NoExtra marker) {
        this((Object) appComponent, (Object) activityComponent, 3);
    }

    public MembersInjector(AppComponent appComponent, ActivityComponent activityComponent, ExtraMarker marker) {
        this((Object) appComponent, (Object) activityComponent, 4);
    }
}
