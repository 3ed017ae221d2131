/*
 * Owns the timer that moves the activation slides forward on its own. scheduleAutoAdvance reads
 * the delay from SessionManager's static autoAdvanceConfig and starts a one-shot RxJava timer. Its
 * tick reaches autoAdvance on the main-thread scheduler, which asks the owner for the next slide.
 * Only the latest subscription is kept, and each reschedule disposes the previous one. onCleared
 * drops the owner, disposes the timer and resets the flags.
 */
package activation;

import analytics.Analytics;

import androidx.lifecycle.ViewModel;

import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig;

import app.di4.DispatcherProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import kbconfig.KbConfigRepository;

import navigation.Navigator;

import app.keyboard.callbacks.SchedulerProvider;

import session.AutoAdvanceConfig;
import session.SessionManager;

public final class ActivationViewModel extends ViewModel {
    public boolean initialized;
    public Disposable autoAdvanceSubscription;
    /**
     * Last slide seen by SlideSelectionHandler; selecting the same slide again leaves the running
     * timer alone.
     */
    public KeyboardActivationConfig.Slide selectedSlide;
    /**
     * Blocks new timers while true; onCleared resets it to false.
     */
    public boolean stopped;
    public ActivationCallbacks owner;
    public final SchedulerProvider schedulers;
    public final SessionManager activationExtensions;
    public final Analytics analytics;
    public final Navigator navigator;
    public final KbConfigRepository kbConfigRepository;

    public ActivationViewModel(SchedulerProvider schedulers, SessionManager activationExtensions, Analytics analytics, Navigator navigator, KbConfigRepository kbConfigRepository) {
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(activationExtensions, "activationExtensions");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(kbConfigRepository, "kbConfigRepository");
        this.schedulers = schedulers;
        this.activationExtensions = activationExtensions;
        this.analytics = analytics;
        this.navigator = navigator;
        this.kbConfigRepository = kbConfigRepository;
    }

    @Override
    public final void onCleared() {
        this.owner = null;
        this.initialized = false;
        Disposable textChangedDisposable = this.autoAdvanceSubscription;
        if (textChangedDisposable != null) {
            textChangedDisposable.dispose();
        }
        this.selectedSlide = null;
        this.stopped = false;
    }

    public final void scheduleAutoAdvance() {
        // Returns before the dispose below, so a timer that is already running keeps running.
        if (this.stopped) {
            return;
        }
        Disposable textChangedDisposable = this.autoAdvanceSubscription;
        if (textChangedDisposable != null) {
            textChangedDisposable.dispose();
        }
        // getClass here only throws if activationExtensions is null; the config itself is read
        // from a static field.
        this.activationExtensions.getClass();
        AutoAdvanceConfig autoAdvanceConfig = SessionManager.autoAdvanceConfig;
        // With no config or no delay the old timer has already been disposed, so auto-advance
        // simply stops.
        if (autoAdvanceConfig == null) {
            return;
        }
        Number number = autoAdvanceConfig.delayMillis;
        if (number == null) {
            return;
        }
        // Observable.timer emits a single tick; with delayMillis 4000, autoAdvance runs on the
        // main-thread scheduler about four seconds after subscribing.
        this.autoAdvanceSubscription = Observable.timer(number.longValue(), TimeUnit.MILLISECONDS).observeOn(((DispatcherProvider) this.schedulers).mainThread()).subscribeOn(((DispatcherProvider) this.schedulers).io()).subscribe(tick -> autoAdvance());
    }

    /**
     * The timer's end: the owner shows the next slide, whose selection starts the next timer.
     */
    public final void autoAdvance() {
        // After onCleared the owner is null, so a late tick does nothing.
        ActivationCallbacks activationCallbacks = this.owner;
        if (activationCallbacks != null) {
            activationCallbacks.showNextSlide();
        }
    }
}
