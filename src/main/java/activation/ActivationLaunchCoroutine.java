/*
 * Attaches an ActivationFragment to its view model and starts slide auto-advance. On the view
 * model's first run it also launches ScheduleAutoAdvanceCoroutine in the view model's own scope.
 * It then arms the timer and finally makes the host the owner that timer ticks report to. create
 * and invoke follow the SuspendLambda pattern: invoke builds a fresh instance holding the same
 * host and runs invokeSuspend, which finishes in one pass without suspending.
 */
package activation;

import androidx.lifecycle.ViewModelKt;

import app.activation3.ActivationFragment;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class ActivationLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivationFragment host;

    public ActivationLaunchCoroutine(ActivationFragment host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The obj argument is ignored; only the host carries over to the new instance.
        return new ActivationLaunchCoroutine(this.host, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActivationLaunchCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed result.
        ResultKt.throwOnFailure(obj);
        ActivationFragment activationHost = this.host;
        ActivationViewModel activationViewModel = activationHost.viewModel;
        if (activationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The flag limits the extra coroutine to one launch per view model until onCleared resets
        // it.
        if (!activationViewModel.initialized) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(activationViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScheduleAutoAdvanceCoroutine(activationViewModel, null));
            activationViewModel.initialized = true;
        }
        // Unless the view model is stopped, this replaces any pending timer with a new one.
        activationViewModel.scheduleAutoAdvance();
        ActivationViewModel activationViewModel2 = activationHost.viewModel;
        if (activationViewModel2 != null) {
            // Until this assignment autoAdvance has no owner and ignores ticks.
            activationViewModel2.owner = activationHost;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
