package com.calsara.keyboard.features.mainApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.analytics2.AnalyticsEvent;
import app.config.Configuration2;
import app.core.AnalyticsTracker;
import app.di2.ContextHolder;
import app.di2.ErrorMessageHandler;
import app.home.nav.HomeFragment;
import app.home.nav.HomeScreenConfig;
import app.home.nav.NavTabItem;
import app.homefeed.model.HomeFeedRepositories;
import app.keyboard.callbacks.DateFormatter;
import app.keyboard.callbacks.MessagePresenter;
import app.keyboard.callbacks.SchedulerProvider;
import app.network.NetworkObserver;

import com.calsara.keyboard.features.mainApp.home.HomePresenter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualeren.sdk.internal.framework.database.SuggestionsTableHandle;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import dagger.android.DispatchingAndroidInjector_Factory;

import db.SdkHolder;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import r3.CollectData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import androidx.recyclerview.widget.RecyclerView;
import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient;
import com.calsara.keyboard.features.mainApp.core.repository.NewsRepository;
import app.config.DependencyProvider;
import app.factories.SdkSetup;
import app.keyboard.callbacks.SdkComponent;
import com.qualeren.sdk.MochaSdkConfig;
import fg.InstallVariant;
import okhttp3.logging.HttpLoggingInterceptor;
import stubs.server.StubServer;
import static testing.MainLooperWaitKt.waitFor;
import tc.ScreenSpec;
import tc.ScreenType;
import tc.TabNavigator;
import history.ActivationHistory;
import ub.AppInitializer;

/**
 * MainAppActivity opens its default tab, HomeFragment, with the five buttons, the analytics user id,
 * and a screen event; a button logs its event. The app's injector graph (app/di3) is not in the
 * build yet, so the test sets the fields the way ActivityComponent.inject and MembersInjector
 * kind 0 do.
 */
@RunWith(RobolectricTestRunner.class)
public class MainAppHomeTabTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<AnalyticsEvent> events = new ArrayList<>();

    /** Network changes as the app's NetworkMonitor reports them: only when they happen. */
    private final PublishSubject<Boolean> networkChanges = PublishSubject.create();

    /** The news API's repository as app/config/DependencyProvider builds it (cases 0 and 1) from the app's network setup. */
    private NewsRepository newsRepository(NetworkObserver network) {
        SdkSetup setup = new SdkSetup(new SdkComponent(network), new HttpLoggingInterceptor(),
                new MochaSdkConfig(app.getString(R.string.mocha_sdk_campaign_id), InstallVariant.CONTROL, null, null));
        NewsApiClient client = (NewsApiClient) new DependencyProvider(() -> setup, 0).get();
        return (NewsRepository) new DependencyProvider(() -> client, 1).get();
    }

    private HomePresenter homePresenter(AnalyticsTracker analytics) {
        SchedulerProvider schedulers = new SchedulerProvider() {
            @Override public Scheduler io() { return Schedulers.io(); }
            @Override public Scheduler mainThread() { return AndroidSchedulers.mainThread(); }
        };
        NetworkObserver network = new NetworkObserver() {
            @Override public boolean hasInternet() { return true; }
            @Override public Observable<Boolean> observeNetwork() { return networkChanges; }
        };
        HomeScreenConfig config = new HomeScreenConfig();
        return new HomePresenter(
                new ErrorMessageHandler(new MessagePresenter(app, new Handler(Looper.getMainLooper())), new ContextHolder(app)),
                new DateFormatter(), schedulers, network, new HomeFeedRepositories(newsRepository(network), null, config),
                SdkHolder.privateInstance, config, analytics);
    }

    private void inject(MainAppActivity activity, AnalyticsTracker analytics) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Map<ScreenType, ScreenSpec> screens = new LinkedHashMap<>();
        screens.put(ScreenType.Home, new NavTabItem(fm, 0));
        screens.put(ScreenType.Themes, new NavTabItem(fm, 2));
        screens.put(ScreenType.Stickers, new NavTabItem(fm, 1));
        activity.navigator = new TabNavigator(screens);
        activity.configuration = new Configuration2(Arrays.asList(ScreenType.Home, ScreenType.Stickers, ScreenType.Themes));
        activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
        activity.screens = screens;
        activity.collectData = new CollectData(app);
        fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(FragmentManager manager, Fragment fragment, Context context) {
                if (fragment instanceof HomeFragment) {
                    HomeFragment home = (HomeFragment) fragment;
                    home.presenterFactory = () -> homePresenter(analytics);
                    home.navigator = new SuggestionsTableHandle(new TabNavigator(screens), new app.keyboard.callbacks.LinkNavigator(app));
                    home.homeScreenConfig = new HomeScreenConfig();
                    home.mainAppToolbar = activity;
                    home.analytics = analytics;
                }
            }
        }, true);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The app's start, then MainAppActivity with the injections of app/di3; returns the home tab's view. */
    private MainAppActivity startMainApp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        AppInitializer.initialize(app);
        new ActivationHistory(app).update(true);
        app.getSharedPreferences("BaseAnalytics", Context.MODE_PRIVATE).edit().putString("property_user_id", "user-42").commit();
        AnalyticsTracker analytics = (AnalyticsTracker) SdkHolder.privateInstance.analytics();
        analytics.addListener(new app.analytics2.AnalyticsTracker() {
            @Override public void trackEvent(AnalyticsEvent event) { events.add(event); }
            @Override public void setUserProperty(String name, String value) { }
            @Override public void trackError(Throwable error) { }
        });
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityPreCreated(Activity activity, Bundle state) {
                if (activity instanceof MainAppActivity) inject((MainAppActivity) activity, analytics);
            }
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });

        MainAppActivity activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void homeTabShowsItsButtonsAndUserIdAndLogsItsEvents() {
        MainAppActivity activity = startMainApp();

        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        assertEquals(3, tabs.getMenu().size());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof HomeFragment);
        View root = shown.requireView();
        assertEquals("user-42", ((TextView) root.findViewById(R.id.userIdText)).getText().toString());
        for (int id : new int[] {R.id.firstButton, R.id.secondButton, R.id.thirdButton, R.id.fourthButton, R.id.fifthButton}) {
            assertEquals(View.VISIBLE, root.findViewById(id).getVisibility());
        }
        assertEquals("screen", events.get(events.size() - 1).eventName);
        assertEquals("app_home", events.get(events.size() - 1).params.get("screen_name"));

        root.findViewById(R.id.secondButton).performClick();
        assertEquals("stickers", events.get(events.size() - 1).eventName);
    }

    /** The home feed shows the news API's newest item (of several); "read more" opens its link. */
    @Test
    public void homeFeedShowsTheLatestNews() {
        StubServer.start(8910);
        View root = startMainApp().getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
        RecyclerView news = root.findViewById(R.id.newsList);
        waitFor(() -> news.getChildCount() > 0);

        assertEquals(1, news.getAdapter().getItemCount());
        assertEquals("New sticker packs for the holidays", ((TextView) news.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("2026-12-14T10:30:00Z", ((TextView) news.getChildAt(0).findViewById(R.id.date)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.newsHeader).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.noNewsMessage).getVisibility());

        while (shadowOf(app).getNextStartedActivity() != null) { } // screens the start opened
        news.getChildAt(0).findViewById(R.id.readMore).performClick();
        assertEquals("https://social.newsfeed.example/posts/102", shadowOf(app).getNextStartedActivity().getDataString());
    }

    /** With the news API out of reach the feed says so, and loads once the network comes back. */
    @Test
    public void newsThatFailedLoadsWhenTheNetworkReturns() {
        View root = startMainApp().getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
        RecyclerView news = root.findViewById(R.id.newsList);
        waitFor(() -> root.findViewById(R.id.newsLoadingFailedMessage).getVisibility() == View.VISIBLE);
        assertEquals(0, news.getAdapter().getItemCount());

        StubServer.start(8910);
        networkChanges.onNext(true);
        waitFor(() -> news.getChildCount() > 0);
        assertEquals(View.GONE, root.findViewById(R.id.newsLoadingFailedMessage).getVisibility());
        assertEquals("New sticker packs for the holidays", ((TextView) news.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
