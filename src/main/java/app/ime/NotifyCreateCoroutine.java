/*
 * Coroutine body that tells the keyboard service's registered lifecycle listeners that it has been
 * created. It runs to completion without suspending.
 */
package app.ime;

import com.qualeren.keyboard.framework.MochaIME;

import kotlin.ResultKt;

import java.util.Set;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Runs once per invocation; each registered listener receives onCreate, the keyboard's
 * create callback.
 */
public final class NotifyCreateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MochaIME ime;

    public NotifyCreateCoroutine(MochaIME mochaIME, Continuation continuation) {
        super(2, continuation);
        this.ime = mochaIME;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyCreateCoroutine(this.ime, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance through create and runs its body directly on Unit, so the
        // listeners are called synchronously on the caller's thread. The first argument must be a
        // CoroutineScope, or the cast fails.
        NotifyCreateCoroutine coroutine = (NotifyCreateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Given Unit from invoke, this check finds no failure to rethrow.
        ResultKt.throwOnFailure(obj);
        MochaIME ime = this.ime;
        // The base listener is only touched here and gets no onCreate, whereas the pause and stop
        // notifiers call it.
        ime.baseLifecycleListener.getClass();
        // toSet copies the listeners first, so a listener that adds or removes listeners during
        // the loop does not disturb the iteration, and a listener registered twice hears onCreate
        // once.
        for (LifecycleListener listener : (Set<LifecycleListener>) CollectionsKt.toSet((Iterable) ime.lifecycleEventListeners)) {
            listener.onCreate();
        }
        return Unit.INSTANCE;
    }
}
