/*
 * A coroutine body launched by JsBridge.onUrlChanged. It passes the URL that urlScript saw change
 * without a page load to the web view's loadPage, on the bridge's scope. invoke creates a fresh
 * instance and runs invokeSuspend directly.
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

public final class UrlChangedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JsBridge bridge;
    public final String url;

    public UrlChangedContinuation(JsBridge bridge, String url, Continuation completion) {
        super(2, completion);
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    @NotNull
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        return new UrlChangedContinuation(bridge, url, completion);
    }

    @Override
    @Nullable
    public final Object invoke(Object scope, Object continuation) {
        UrlChangedContinuation instance = (UrlChangedContinuation)create(scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // url is the page's window.location.href at the moment the change was seen.
        this.bridge.webView.loadPage(url);
        return Unit.INSTANCE;
    }
}
