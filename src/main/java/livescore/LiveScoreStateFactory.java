/*
 * Dependency-injection factory that assembles a LiveScorePresenter2 from twelve providers. The
 * constructor stores eleven injected providers and takes the coroutine dispatcher provider from
 * AppComponents rather than from its arguments. Each get call resolves eleven providers anew and
 * casts each result to the type the presenter expects. It passes them, together with the
 * still-unresolved dependency provider, into a new presenter, so every call yields a separate
 * presenter.
 */
package livescore;

import android.content.Context;

import analytics.Analytics;
import app.di2.ErrorMessageHandler;
import app.ime.Editor;
import app.keyboard.callbacks.MessagePresenter;
import app.keyboard.callbacks.SchedulerProvider;
import app.network.NetworkObserver;
import com.qualeren.keyboard.livescore.api.repository.LiveScoreRepo;
import com.qualeren.keyboard.livescore.api.repository.LiveScoreSocketRepo;
import dagger.internal.Factory;
import jalbedor.text.chat.AppComponents;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LiveScoreStateFactory implements Factory {
    public final Provider keyboardHandlerProvider;
    public final Provider schedulerProvider;
    public final Provider networkObserverProvider;
    public final Provider dependencyProvider;
    public final Provider attachmentPickerListenerProvider;
    public final Provider contextProvider;
    public final Provider analyticsProvider;
    public final Provider socketRepoProvider;
    public final Provider dispatcherProvider;
    public final Provider preferenceManagerProvider;
    public final Provider repoProvider;
    public final Provider messagePresenterProvider;

    public LiveScoreStateFactory(Provider keyboardHandlerProvider, Provider schedulerProvider, Provider networkObserverProvider,
            Provider dependencyProvider, Provider attachmentPickerListenerProvider, Provider contextProvider,
            Provider analyticsProvider, Provider socketRepoProvider, Provider preferenceManagerProvider,
            Provider repoProvider, Provider messagePresenterProvider) {
        // Read from the static AppComponents field at construction, so the dispatcher provider
        // stays fixed for this factory's lifetime, whatever arguments are passed.
        Provider dispatcher = AppComponents.dispatcher;
        this.keyboardHandlerProvider = keyboardHandlerProvider;
        this.schedulerProvider = schedulerProvider;
        this.networkObserverProvider = networkObserverProvider;
        this.dependencyProvider = dependencyProvider;
        this.attachmentPickerListenerProvider = attachmentPickerListenerProvider;
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
        this.socketRepoProvider = socketRepoProvider;
        dispatcherProvider = dispatcher;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.repoProvider = repoProvider;
        this.messagePresenterProvider = messagePresenterProvider;
    }

    @Override
    public final Object get() {
        // Each cast throws ClassCastException if its provider yields another type; the keyboard
        // handler provider must yield an ErrorMessageHandler, and the attachment picker provider
        // an Editor.
        ErrorMessageHandler keyboardHandler = (ErrorMessageHandler) keyboardHandlerProvider.get();
        SchedulerProvider scheduler = (SchedulerProvider) schedulerProvider.get();
        NetworkObserver networkObserver = (NetworkObserver) networkObserverProvider.get();
        // The dependency provider is passed on unresolved, so the presenter decides when, and how
        // often, to call get on it.
        Provider dependencyProvider = this.dependencyProvider;
        Editor attachmentPickerListener = (Editor) attachmentPickerListenerProvider.get();
        Context context = (Context) contextProvider.get();
        Analytics analytics = (Analytics) analyticsProvider.get();
        LiveScoreSocketRepo socketRepo = (LiveScoreSocketRepo) socketRepoProvider.get();
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) dispatcherProvider.get();
        LiveScorePreferenceManager preferenceManager = (LiveScorePreferenceManager) preferenceManagerProvider.get();
        LiveScoreRepo repo = (LiveScoreRepo) repoProvider.get();
        MessagePresenter messagePresenter = (MessagePresenter) messagePresenterProvider.get();
        // The dispatcher, absent from this factory's constructor, goes between the socket
        // repository and the preference manager. Reordering these positional arguments would hand
        // values to the wrong parameters, and the casts above would not catch it where the types
        // match.
        return new LiveScorePresenter2(keyboardHandler, scheduler, networkObserver, dependencyProvider, attachmentPickerListener,
                context, analytics, socketRepo, dispatcher, preferenceManager, repo, messagePresenter);
    }
}
