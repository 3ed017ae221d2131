/*
 * Coroutine body that reports a pause to the keyboard service. It tells the base lifecycle
 * listener first, then each registered listener, and it finishes without suspending.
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

public final class NotifyPauseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MochaIME ime;

    public NotifyPauseCoroutine(MochaIME mochaIME, Continuation continuation) {
        super(2, continuation);
        this.ime = mochaIME;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyPauseCoroutine(this.ime, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates a fresh instance through create and runs its body immediately on Unit, so
        // the calls happen synchronously on the caller's thread.
        NotifyPauseCoroutine coroutine = (NotifyPauseCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MochaIME ime = this.ime;
        // The base listener hears onPause before any registered listener does.
        ime.baseLifecycleListener.onPause();
        // toSet takes a copy first, so changes to the listener collection made during the loop
        // don't affect it, and duplicates are called once.
        for (LifecycleListener listener : (Set<LifecycleListener>) CollectionsKt.toSet((Iterable) ime.lifecycleEventListeners)) {
            listener.onPause();
        }
        return Unit.INSTANCE;
    }
}
