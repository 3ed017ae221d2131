/*
 * Fetches the remote theme list: each invoke runs ThemeDownloadCallable on the repository's
 * dispatcher, subscribed on the io scheduler and delivered on the main thread. A list goes to a
 * kind 0 ThemeListHandler and a failure to a kind 1 ErrorHandler that shows bad feedback. The
 * observer joins the presenter's CompositeDisposable so reset cancels it.
 */
package app.themes.picker;

import app.keyboard.callbacks.SchedulerProvider;
import app.themes.ThemeRepository;
import theme.KeyboardThemesRepository;
import app.themes.ThemeDownloadCallable;

import kotlinx.coroutines.rx2.RxSingleKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.Single;


public final class ThemeLoader extends Lambda implements Function0 {
    public final ThemesPresenter presenter;
    public final ThemesView view;

    /**
     * The view is fixed here, so results go to this view even if the presenter later holds
     * another.
     */
    public ThemeLoader(ThemesView view, ThemesPresenter presenter) {
        super(0);
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        ThemesPresenter presenter = this.presenter;
        ThemeRepository repository = presenter.themesRepo;
        ThemeDownloadCallable downloadCallable = new ThemeDownloadCallable(repository, null);
        Single remoteThemes = RxSingleKt.rxSingle(repository.dispatcher, downloadCallable);
        SchedulerProvider schedulers = presenter.schedulers;
        Single observed = remoteThemes.observeOn(schedulers.mainThread());
        Single scheduled = observed.subscribeOn(schedulers.io());
        ThemesView view = this.view;
        ThemeListHandler listHandler = new ThemeListHandler(presenter, view, 0);
        Consumer onSuccess = listHandler::invoke;
        ErrorHandler errorHandler = new ErrorHandler(view, 1);
        Consumer onError = errorHandler::invoke;
        ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
        // The request starts on subscribe, before the disposable check below; each call adds
        // another observer without cancelling earlier ones.
        scheduled.subscribe(observer);
        CompositeDisposable compositeDisposable = presenter.compositeDisposable;
        if (compositeDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
            throw null;
        }
        compositeDisposable.add(observer);
        return Unit.INSTANCE;
    }
}
