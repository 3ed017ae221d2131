/*
 * Coroutine body that passes the presenter's current fixtureType back to setFixtureType, which
 * re-applies the selected filter. create makes a new instance with the same presenter for each
 * run, and invoke runs that instance straight through with Unit.
 */
package livescore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LiveScoreTabRestorer extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LiveScorePresenter2 presenter;

    public LiveScoreTabRestorer(LiveScorePresenter2 presenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LiveScoreTabRestorer(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LiveScoreTabRestorer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume value that holds a failure is rethrown here.
        ResultKt.throwOnFailure(obj);
        LiveScorePresenter2 presenter = this.presenter;
        LiveScoreFilterType selectedFilter = presenter.fixtureType;
        Unit result;
        // When no fixtureType is set yet, nothing is re-applied and the body returns null instead
        // of Unit.
        if (selectedFilter != null) {
            presenter.setFixtureType(selectedFilter);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }
}
