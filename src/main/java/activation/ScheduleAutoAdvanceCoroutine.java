/*
 * Coroutine body that copies the activation config's auto-advance delay into the session's shared
 * AutoAdvanceConfig, then asks the view model to schedule the next slide. create builds a fresh
 * instance for each run and invoke starts it at once. The delay is stored before scheduling is
 * asked for.
 */
package activation;

import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import session.AutoAdvanceConfig;
import session.SessionManager;

/**
 * Run once per view model: takes the slides' timing from the keyboard config into the session and
 * starts the first timer.
 */
public final class ScheduleAutoAdvanceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivationViewModel viewModel;

    public ScheduleAutoAdvanceCoroutine(ActivationViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScheduleAutoAdvanceCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast here and used only to build the instance; the body then starts with
        // Unit as its result.
        return ((ScheduleAutoAdvanceCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure. The body has no suspension point,
        // so it runs to the end in one step.
        ResultKt.throwOnFailure(obj);
        KeyboardActivationConfig config = this.viewModel.kbConfigRepository.activationConfig();
        // This field is static, so every reader of the session sees this delay, and a later run
        // replaces it.
        SessionManager.autoAdvanceConfig = new AutoAdvanceConfig(config.autoAdvanceDelayMillis);
        this.viewModel.scheduleAutoAdvance();
        return Unit.INSTANCE;
    }
}
