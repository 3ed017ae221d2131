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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import r3.CollectData;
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

    private HomePresenter homePresenter(AnalyticsTracker analytics) {
        SchedulerProvider schedulers = new SchedulerProvider() {
            @Override public Scheduler io() { return Schedulers.trampoline(); }
            @Override public Scheduler mainThread() { return Schedulers.trampoline(); }
        };
        NetworkObserver network = new NetworkObserver() {
            @Override public boolean hasInternet() { return true; }
            @Override public Observable<Boolean> observeNetwork() { return Observable.just(true); }
        };
        HomeScreenConfig config = new HomeScreenConfig();
        return new HomePresenter(
                new ErrorMessageHandler(new MessagePresenter(app, new Handler(Looper.getMainLooper())), new ContextHolder(app)),
                new DateFormatter(), schedulers, network, new HomeFeedRepositories(null, null, config),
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
                    home.navigator = new SuggestionsTableHandle(new TabNavigator(screens), null);
                    home.homeScreenConfig = new HomeScreenConfig();
                    home.mainAppToolbar = activity;
                    home.analytics = analytics;
                }
            }
        }, true);
    }

    @Test
    public void homeTabShowsItsButtonsAndUserIdAndLogsItsEvents() {
        // The app's start: the dependencies component and the SDK (AppInitializer starts it).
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
}
