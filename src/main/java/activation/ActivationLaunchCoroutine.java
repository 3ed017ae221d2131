package activation;

import builders.DelayHelper;

import common.ContextExtKt;

import continuations.Continuation2;

import functions.Function2;

import intrinsics.Intrinsics;

import scopes.CoroutineScope;

import suspendlambda.SuspendLambda;

import suspension.CoroutineSingletons;

import units.Unit;

/**
 * Coroutine run when the activation screen launches. It attaches the host's view model and starts
 * its auto-advance timer.
 */
public final class ActivationLaunchCoroutine extends SuspendLambda implements Function2 {
    public final ActivationHost host;

    public ActivationLaunchCoroutine(ActivationHost host, Continuation2 continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ActivationLaunchCoroutine(this.host, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActivationLaunchCoroutine) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure. This body never suspends, so that is
        // the only thing obj can hold.
        ContextExtKt.throwOnFailure(obj);
        ActivationHost activationHost = this.host;
        ActivationViewModel activationViewModel = activationHost.viewModel;
        // viewModel is set late on the host. Reaching here before it is assigned throws instead of
        // failing with a null dereference.
        if (activationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The initialized flag makes the extra coroutine launch once per view model, even when the
        // screen is relaunched. onCleared resets the flag.
        if (!activationViewModel.initialized) {
            DelayHelper.launch(com.bumptech.glide.c_2.S(activationViewModel), null, new ScheduleAutoAdvanceCoroutine(activationViewModel, null), 3);
            activationViewModel.initialized = true;
        }
        // Runs on every launch. It returns early when stopped, and it cancels any earlier timer
        // first.
        activationViewModel.scheduleAutoAdvance();
        // The field is read again rather than reused, so owner is set on whatever view model the
        // host holds now.
        ActivationViewModel activationViewModel2 = activationHost.viewModel;
        if (activationViewModel2 != null) {
            activationViewModel2.owner = activationHost;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
