/*
 * Builds ActivationViewModel instances for ViewModelProvider from dependencies captured once in
 * the constructor. Both create overloads ignore the requested class and the creation extras, and
 * each call returns a new view model.
 */
package activation;

import analytics.Analytics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di4.DispatcherProvider;

import kotlin.jvm.internal.Intrinsics;

import kbconfig.KbConfigRepository;

import navigation.Navigator;

import app.keyboard.callbacks.SchedulerProvider;

import session.SessionManager;

public final class ActivationViewModelFactory implements ViewModelProvider.Factory {
    public final SessionManager activationExtensions;
    public final Analytics analytics;
    public final KbConfigRepository kbConfigRepository;
    public final Navigator navigator;
    public final SchedulerProvider schedulers;

    public ActivationViewModelFactory(DispatcherProvider dispatcherProvider, Analytics analytics, Navigator navigator, KbConfigRepository kbConfigRepository) {
        // SessionManager is not injected: its static instance is read here. A null instance is
        // only caught when create passes it to the view model's checked constructor.
        SessionManager sessionManager = SessionManager.instance;
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The DispatcherProvider is stored as a SchedulerProvider; ActivationViewModel casts it
        // back to reach mainThread and io.
        this.schedulers = dispatcherProvider;
        this.activationExtensions = sessionManager;
        this.analytics = analytics;
        this.navigator = navigator;
        this.kbConfigRepository = kbConfigRepository;
    }

    @Override
    public final ViewModel create(Class cls) {
        // Each call shares the same captured dependencies but yields a separate view model with
        // its own timer state.
        return new ActivationViewModel(this.schedulers, this.activationExtensions, this.analytics, this.navigator, this.kbConfigRepository);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return create(cls);
    }
}
