/*
 * A coroutine body launched by JsBridge.endInput when a page field loses focus. It passes the
 * field's text to the web view's trackEnteredText and then hides the keyboard through the bridge's
 * KeyboardHandler. invoke builds a fresh instance with create and runs invokeSuspend directly,
 * since the body never suspends.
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

public final class EndInputContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JsBridge bridge;
    public final String text;

    public EndInputContinuation(JsBridge bridge, String text, Continuation completion) {
        super(2, completion);
        this.bridge = bridge;
        this.text = text;
    }

    @Override
    @NotNull
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        return new EndInputContinuation(bridge, text, completion);
    }

    @Override
    @Nullable
    public final Object invoke(Object scope, Object continuation) {
        EndInputContinuation instance = (EndInputContinuation)create(scope, (Continuation)continuation);
        Unit value = Unit.INSTANCE;
        instance.invokeSuspend(value);
        return value;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        Object objective = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        JsBridge bridge = this.bridge;
        // The text is logged before the keyboard is hidden, while focus-out handling is still in
        // progress.
        bridge.webView.trackEnteredText(text);
        bridge.keyboardHandler.hideKeyboard();
        return Unit.INSTANCE;
    }
}
