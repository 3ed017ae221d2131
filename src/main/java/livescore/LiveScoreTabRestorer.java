package livescore;

import g7.ContextExtKt;

import jj.Unit;

import lm.LaunchScope;

import nj.Continuation;

import oj.CoroutineSingletons;

import pj.SuspendLambda;

import vj.Function2;

/**
 * Coroutine that shows the presenter's selected filter again, if there is one.
 */
public final class LiveScoreTabRestorer extends SuspendLambda implements Function2 {

    public final LiveScorePresenterImpl presenter;

    public LiveScoreTabRestorer(LiveScorePresenterImpl presenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LiveScoreTabRestorer(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body straight away; it has no suspension points.
        return ((LiveScoreTabRestorer) create((LaunchScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ContextExtKt.throwOnFailure(obj);
        LiveScorePresenterImpl presenter = this.presenter;
        LiveScoreFilterType selectedFilter = presenter.selectedFilter;
        Unit result;
        if (selectedFilter != null) {
            presenter.showFilter(selectedFilter);
            result = Unit.INSTANCE;
        } else {
            // No selected filter gives a null result and nothing is shown.
            result = null;
        }
        return result;
    }
}
