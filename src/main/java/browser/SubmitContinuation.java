/*
 * A coroutine body launched by JsBridge.onSubmit after onEnterClicked submits a page form. It
 * hides the keyboard on the bridge's scope, which closes input once the search or form has been
 * sent. invoke creates a fresh instance and runs it at once.
 */
package browser;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubmitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JsBridge bridge;

    public SubmitContinuation(JsBridge bridge, Continuation completion) {
        super(2, completion);
        this.bridge = bridge;
    }

    @Override
    @NotNull
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        return new SubmitContinuation(bridge, completion);
    }

    @Override
    @Nullable
    public final Object invoke(Object scope, final Object continuation) {
        SubmitContinuation instance = (SubmitContinuation)create(scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The keyboard closes even when the page had no form to submit, because onEnterClicked
        // returns before calling onSubmit only when the field has no form.
        this.bridge.keyboardHandler.hideKeyboard();
        return Unit.INSTANCE;
    }
}
