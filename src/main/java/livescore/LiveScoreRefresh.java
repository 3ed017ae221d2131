/*
 * Coroutine body that reloads live-score fixtures for the presenter's current filter type. It
 * returns Unit after a reload, or null when no type has been chosen yet, in which case nothing
 * loads.
 */
package livescore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LiveScoreRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveScorePresenter2 presenter;

    public LiveScoreRefresh(LiveScorePresenter2 presenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance on the new continuation; only the presenter carries over, and
        // the value is ignored.
        return new LiveScoreRefresh(presenter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LiveScoreRefresh) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LiveScorePresenter2 presenter = this.presenter;
        LiveScoreFilterType fixtureType = presenter.fixtureType;
        Unit unit;
        if (fixtureType != null) {
            // The type is read when the body runs, so a filter changed after this coroutine was
            // created is the one reloaded.
            presenter.loadFixtures(fixtureType);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
