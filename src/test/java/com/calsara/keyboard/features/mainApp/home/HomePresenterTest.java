/*
 * Builds a HomePresenter from the app's real classes with test seams in place. Analytics are
 * recorded through a listener, the schedulers are trampoline ones so Rx work runs on the calling
 * thread, and a network observer is backed by a subject the test drives. The news repository
 * always returns an empty list. RecordingView keeps only the answer to the notification permission
 * prompt. Each test attaches the view, then calls logEvent or pushes network values and errors,
 * and checks the recorded events or the toast shown.
 */
package com.calsara.keyboard.features.mainApp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.analytics2.AnalyticsEvent;
import app.core.AnalyticsTracker;
import app.di2.ContextHolder;
import app.di2.ErrorMessageHandler;
import app.home.nav.HomeScreenConfig;
import app.home.nav.HomeView;
import app.homefeed.model.HomeFeedRepositories;
import app.keyboard.callbacks.AppEnvironment;
import app.keyboard.callbacks.MessagePresenter;
import app.keyboard.callbacks.SchedulerProvider;
import app.network.NetworkObserver;

import ie.DependenciesComponent;

import app.factories.NewsItem;
import com.calsara.keyboard.features.mainApp.core.repository.NewsRepository;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.Collections;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<AnalyticsEvent> events = new ArrayList<>();
    /**
     * A PublishSubject delivers only to current subscribers, so values and errors must be pushed
     * after attachView has subscribed through observeNetwork.
     */
    private final PublishSubject<Boolean> network = PublishSubject.create();
    private final DependenciesComponent status = new DependenciesComponent(app);

    private HomePresenter presenter() {
        AnalyticsTracker analytics = new AnalyticsTracker(app);
        analytics.addListener(new app.analytics2.AnalyticsTracker() {
            @Override public void trackEvent(AnalyticsEvent event) { events.add(event); }
            @Override public void setUserProperty(String name, String value) { }
            @Override public void trackError(Throwable error) { }
        });
        // Trampoline runs each task at once on the current thread, so subscription results are
        // visible right after each call, with no background thread involved.
        SchedulerProvider schedulers = new SchedulerProvider() {
            @Override public Scheduler io() { return Schedulers.trampoline(); }
            @Override public Scheduler mainThread() { return Schedulers.trampoline(); }
        };
        NetworkObserver networkObserver = new NetworkObserver() {
            // hasInternet always reports true; only the observeNetwork stream changes during a
            // test.
            @Override public boolean hasInternet() { return true; }
            @Override public Observable<Boolean> observeNetwork() { return network; }
        };
        // Messages are shown as toasts through a handler on the main looper, which is why the
        // error test idles that looper before reading the toast.
        ErrorMessageHandler errors = new ErrorMessageHandler(
                new MessagePresenter(app, new Handler(Looper.getMainLooper())), new ContextHolder(app));
        // The same config instance goes to both HomeFeedRepositories and HomePresenter.
        HomeScreenConfig config = new HomeScreenConfig();
        return new HomePresenter(errors, new AppEnvironment(app, org.joda.time.DateTime::new), schedulers, networkObserver,
                new HomeFeedRepositories(new NewsRepository(limit -> Single.just(Collections.emptyList())), null, config), status, config, analytics);
    }

    private static final class RecordingView implements HomeView {
        /**
         * Stays null until showNotificationsPermissionRequest is called. Because assertFalse
         * unboxes it, a null would throw, so the first test also proves the call happened.
         */
        Boolean permissionAsked;

        @Override public void setFirstButtonVisible(boolean visible) { }

        @Override public void showNotificationsPermissionRequest(boolean shouldAsk) { permissionAsked = shouldAsk; }

        @Override public void showLatestNews(NewsItem news) { }

        @Override public void showNewsLoadingFailed() { }
    }

    @Test
    public void firstAttachAsksNoPermissionAndButtonsLogTheirEventOnTheHomeScreen() {
        HomePresenter presenter = presenter();
        RecordingView view = new RecordingView();
        presenter.attachView(view);
        assertFalse(view.permissionAsked);

        // HomeNavClickListener logs "wallpapers"/"stickers"/... with no action
        presenter.logEvent("stickers", null);
        // Each event carries screen_name "app_home", and the action as "value"; a null action
        // gives no value.
        presenter.logEvent("news", "more");
        assertEquals(2, events.size());
        assertEquals("stickers", events.get(0).eventName);
        assertEquals("app_home", events.get(0).params.get("screen_name"));
        assertNull(events.get(0).params.get("value"));
        assertEquals("more", events.get(1).params.get("value"));
    }

    @Test
    public void aNetworkErrorShowsTheErrorMessage() {
        HomePresenter presenter = presenter();
        presenter.attachView(new RecordingView());
        // A true network value on its own shows no message.
        network.onNext(true);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Ending the stream with an UnknownHostException makes the presenter's error handler show
        // the request-failed message.
        network.onError(new UnknownHostException("news.example"));
        // The toast is posted through the main-looper handler, so it appears only after the looper
        // idles.
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.mocha_utils_error_message_request_failed), ShadowToast.getTextOfLatestToast());
    }
}
