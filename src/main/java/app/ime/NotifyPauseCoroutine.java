package app.ime;

import com.qualeren.keyboard.framework.MochaIME;

import g7.ContextExtKt;

import java.util.Set;

import jj.Unit;

import kj.CollectionUtils3;

import lm.CoroutineScope;

import nj.Continuation2;

import oj.CoroutineSingletons;

import pj.SuspendLambda;

import vj.Function2;

/**
 * Runs once per invocation and tells the base listener, then every registered lifecycle listener,
 * that the IME paused.
 */
public final class NotifyPauseCoroutine extends SuspendLambda implements Function2 {

    public final MochaIME ime;

    public NotifyPauseCoroutine(MochaIME mochaIME, Continuation2 continuation) {
        super(2, continuation);
        this.ime = mochaIME;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new NotifyPauseCoroutine(this.ime, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotifyPauseCoroutine coroutine = (NotifyPauseCoroutine) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ContextExtKt.throwOnFailure(obj);
        MochaIME ime = this.ime;
        // The base listener is notified before the registered listeners.
        ime.baseLifecycleListener.onPause();
        // Iterates a copy, so listeners may register or unregister during the callback without
        // concurrent modification.
        for (ButtonListener listener : (Set<ButtonListener>) CollectionUtils3.toSet((Iterable) ime.lifecycleEventListeners)) {
            listener.onPause();
        }
        return Unit.INSTANCE;
    }
}
