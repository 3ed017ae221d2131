/*
 * Coroutine body that shows a live-score loading error on the presenter's view. A network error
 * gets the view's no-network screen, and any other error reveals the error panel with the
 * unknown-error text. Both paths then show the retry control and hide the progress indicator. The
 * result is Unit when a view is attached and null when none is.
 */
package livescore;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import app.keyboard.callbacks.NoInternetException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import sf.LivescoreBinding;

public final class LiveScoreErrorUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable error;
    public final LiveScorePresenter2 presenter;

    public LiveScoreErrorUpdate(LiveScorePresenter2 presenter, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.error = error;
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Throwable error = this.error;
        return new LiveScoreErrorUpdate(presenter, error, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation runs a fresh instance, so no run shares this object's coroutine state.
        return ((LiveScoreErrorUpdate) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        boolean isNetworkError = error instanceof NoInternetException;
        LiveScorePresenter2 presenter = this.presenter;
        if (isNetworkError) {
            ViewBinder2 view = presenter.view;
            if (view != null) {
                ((LiveScoreView) view).showNoNetworkError();
            }
        } else {
            ViewBinder2 view = presenter.view;
            if (view != null) {
                LiveScoreView liveScoreView = (LiveScoreView) view;
                LivescoreBinding binding = liveScoreView.binding;
                binding.errorView.setVisibility(0);
                String message = liveScoreView.context.getString(R.string.mocha_livescore_unknown_error);
                binding.errorText.setText(message);
                // Set to INVISIBLE here, but the shared step below sets it to GONE, so in both
                // branches the progress view ends removed from layout.
                binding.progressView.setVisibility(4);
            }
        }
        ViewBinder2 view = presenter.view;
        Unit unit;
        if (view != null) {
            LivescoreBinding binding = ((LiveScoreView) view).binding;
            binding.retryView.setVisibility(0);
            binding.progressView.setVisibility(8);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
