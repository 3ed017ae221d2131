package app.themes.picker;

import app.common.CallbackConsumer;
import app.schedulers.AppSchedulers;
import theme.KeyboardThemesRepository;
import app.themes.ThemeDownloadCallable;

import com.bumptech.glide.CoroutineSingles;

import disposables.DisposableBag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import observers.CallbackObserver;

import reactive.SingleStream;

import singles.ScheduledSingle;
import singles.SourceSingle;

/**
 * Loads remote themes and feeds them to a kind 0 ThemeListHandler; registered as a sync callback
 * so it can rerun.
 */
public final class ThemeLoader extends Lambda implements Function0 {
    public final ThemesPresenter presenter;
    public final ThemesView view;

    public ThemeLoader(ThemesView view, ThemesPresenter presenter) {
        super(0);
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        ThemesPresenter presenter = this.presenter;
        KeyboardThemesRepository repository = (KeyboardThemesRepository) presenter.themesRepo;
        ThemeDownloadCallable downloadCallable = new ThemeDownloadCallable(repository, null);
        SourceSingle remoteThemes = CoroutineSingles.rxSingle(repository.dispatcher, downloadCallable);
        AppSchedulers schedulers = (AppSchedulers) presenter.schedulers;
        // Results are delivered on the main thread while the work is subscribed on io.
        ScheduledSingle observed = new ScheduledSingle(remoteThemes, schedulers.main(), 0);
        SingleStream scheduled = new ScheduledSingle(observed, schedulers.io(), 1);
        ThemesView view = this.view;
        ThemeListHandler listHandler = new ThemeListHandler(presenter, view, 0);
        CallbackConsumer onSuccess = new CallbackConsumer(18, listHandler);
        ErrorHandler errorHandler = new ErrorHandler(view, 1);
        CallbackConsumer onError = new CallbackConsumer(19, errorHandler);
        CallbackObserver observer = new CallbackObserver(onSuccess, onError);
        scheduled.subscribe(observer);
        DisposableBag compositeDisposable = presenter.compositeDisposable;
        if (compositeDisposable == null) {
            // Requires open to have run, since that creates the bag.
            Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
            throw null;
        }
        // Added to the bag so close disposes of an in-flight load.
        compositeDisposable.add(observer);
        return Unit.INSTANCE;
    }
}
