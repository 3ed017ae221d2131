package com.calsara.keyboard.features.mainApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.MainLooperWaitKt.waitFor;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.analytics2.AnalyticsEvent;
import app.core.AnalyticsTracker;
import app.home.nav.HomeFragment;
import app.keyboard.callbacks.LinkNavigator;
import app.network.NetworkCallback;
import app.network.NetworkMonitor;
import app.stickers.main.StickersFragment;

import com.calsara.keyboard.EntryActivity;
import com.calsara.keyboard.features.mainApp.home.HomePresenter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import db.SdkHolder;

import history.ActivationHistory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.server.StubServer;

import tc.ScreenType;

/**
 * The launcher routes a signed-in user to MainAppActivity, which opens its default tab, HomeFragment,
 * with the five buttons, the analytics user id, and a screen event; a button logs its event. The
 * activity and the home tab get their members from the app's own injection (CalsaraApplication's
 * androidInjector, app/di3's ActivityComponent and MembersInjector kind 0), the presenter included.
 */
@RunWith(RobolectricTestRunner.class)
public class MainAppHomeTabTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<AnalyticsEvent> events = new ArrayList<>();

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The device's connectivity as the app's network monitor reads it (the app's component keeps the first context it was given). */
    private ConnectivityManager connectivity() {
        return (ConnectivityManager) SdkHolder.privateInstance.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void setOnline(boolean online) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity()).setNetworkCapabilities(connectivity().getActiveNetwork(), capabilities);
    }

    private MainAppActivity startMainApp(boolean online) {
        return startMainAppController(online).get();
    }

    /** The launcher as Android starts it, for an activated user of a stored install variant; then the activity it opens. */
    private ActivityController<MainAppActivity> startMainAppController(boolean online) {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        app.getSharedPreferences("InstallVariant", Context.MODE_PRIVATE).edit().putString("install_variant", "control").commit();
        new ActivationHistory(app).update(true);
        app.getSharedPreferences("BaseAnalytics", Context.MODE_PRIVATE).edit().putString("property_user_id", "user-42").commit();

        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        Intent main = shadowOf(entry).getNextStartedActivity();
        setOnline(online);
        assertEquals(MainAppActivity.class.getName(), main.getComponent().getClassName());
        AnalyticsTracker analytics = (AnalyticsTracker) SdkHolder.privateInstance.analytics();
        analytics.addListener(new app.analytics2.AnalyticsTracker() {
            @Override public void trackEvent(AnalyticsEvent event) { events.add(event); }
            @Override public void setUserProperty(String name, String value) { }
            @Override public void trackError(Throwable error) { }
        });
        ActivityController<MainAppActivity> activity = Robolectric.buildActivity(MainAppActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void homeTabShowsItsButtonsAndUserIdAndLogsItsEvents() {
        MainAppActivity activity = startMainApp(true);

        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        assertEquals(3, tabs.getMenu().size());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof HomeFragment);
        assertTrue(((HomeFragment) shown).getPresenter() instanceof HomePresenter);
        View root = shown.requireView();
        assertEquals("user-42", ((TextView) root.findViewById(R.id.userIdText)).getText().toString());
        assertEquals("Version: 1.0", ((TextView) root.findViewById(R.id.versionText)).getText().toString());
        for (int id : new int[] {R.id.firstButton, R.id.secondButton, R.id.thirdButton, R.id.fourthButton, R.id.fifthButton}) {
            assertEquals(View.VISIBLE, root.findViewById(id).getVisibility());
        }
        assertEquals("screen", events.get(events.size() - 1).eventName);
        assertEquals("app_home", events.get(events.size() - 1).params.get("screen_name"));

        root.findViewById(R.id.secondButton).performClick();
        assertEquals("stickers", events.get(events.size() - 1).eventName);
    }

    /** A home button that opens another tab selects that tab in the bottom bar; a tap on Home then shows the home tab again. */
    @Test
    public void homeButtonSelectsTheTabItOpens() {
        MainAppActivity activity = startMainApp(true);
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);

        activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView().findViewById(R.id.secondButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof StickersFragment);
        assertEquals(ScreenType.Stickers.ordinal(), tabs.getSelectedItemId());

        tabs.setSelectedItemId(ScreenType.Home.ordinal());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
    }

    /** A recreated activity (turned, say) injects the home tab that the fragment manager restores: it shows with its presenter. */
    @Test
    public void recreatedActivityInjectsItsRestoredHomeTab() {
        ActivityController<MainAppActivity> controller = startMainAppController(true);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        MainAppActivity activity = controller.get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof HomeFragment);
        assertTrue(((HomeFragment) shown).getPresenter() instanceof HomePresenter);
        assertEquals("user-42", ((TextView) shown.requireView().findViewById(R.id.userIdText)).getText().toString());
    }

    /** The home feed shows the news API's newest item (of several); "read more" opens its link. */
    @Test
    public void homeFeedShowsTheLatestNews() {
        StubServer.start(8910);
        View root = startMainApp(true).getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
        RecyclerView news = root.findViewById(R.id.newsList);
        waitFor(() -> news.getChildCount() > 0);

        assertEquals(1, news.getAdapter().getItemCount());
        assertEquals("New sticker packs for the holidays", ((TextView) news.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("2026-12-14T10:30:00Z", ((TextView) news.getChildAt(0).findViewById(R.id.date)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.newsHeader).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.noNewsMessage).getVisibility());

        // The link opens through the app's link navigator (the process's one, kept by the app's component).
        List<String> opened = new ArrayList<>();
        LinkNavigator links = SdkHolder.privateInstance.linkNavigator();
        links.linkOpenedCallback = () -> { opened.add("opened"); return Unit.INSTANCE; };
        news.getChildAt(0).findViewById(R.id.readMore).performClick();
        links.linkOpenedCallback = null;
        assertEquals(1, opened.size());
    }

    /** Offline, the feed says that the news failed to load, and loads them once the network comes back. */
    @Test
    public void newsThatFailedLoadsWhenTheNetworkReturns() {
        StubServer.start(8910);
        View root = startMainApp(false).getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
        RecyclerView news = root.findViewById(R.id.newsList);
        waitFor(() -> root.findViewById(R.id.newsLoadingFailedMessage).getVisibility() == View.VISIBLE);
        assertEquals(0, news.getAdapter().getItemCount());

        // the network returns: the app's network monitor hears it from the system
        setOnline(true);
        // The system calls the callback that the app's network monitor registers (made here, as the
        // monitor is the process's one and Robolectric clears the registrations of earlier tests).
        NetworkMonitor monitor = (NetworkMonitor) SdkHolder.privateInstance.networkObserverProvider.get();
        new NetworkCallback(monitor).onAvailable(connectivity().getActiveNetwork());
        waitFor(() -> news.getChildCount() > 0);
        assertEquals(View.GONE, root.findViewById(R.id.newsLoadingFailedMessage).getVisibility());
        assertEquals("New sticker packs for the holidays", ((TextView) news.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
