/*
 * Coroutine lambda, bound to a NimbusAdView, that takes two arguments: a Boolean and a
 * continuation. invoke builds a fresh instance through create and runs its body straight away with
 * Unit. The body rethrows a failed result, writes an empty debug log entry, and tracks a
 * NIMBUS_STATE event with the value "1" through the view's analytics holder. The body never
 * returns COROUTINE_SUSPENDED, so every call finishes synchronously with Unit.
 */
package nimbus;

import analytics.AnalyticsHolder;
import app.core.AnalyticsTracker;
import app.analytics2.AnalyticsEventName;
import app.analytics2.AnalyticsEvent;
import kotlin.ResultKt;
import logging.Logger2;
import logging.Logging;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AnalyticsSuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NimbusAdView adView;

    public AnalyticsSuspendTask(NimbusAdView adView, Continuation continuation)
    {
        // The arity of 2 matches the Function2 interface implemented by this class.
        super(2, continuation);
        this.adView = adView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        return new AnalyticsSuspendTask(adView, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        final boolean value = ((Boolean) obj).booleanValue();
        final Continuation continuation = (Continuation) obj2;

        // Each call gets its own instance bound to the given continuation, which is the pattern
        // invokeSuspend relies on.
        final AnalyticsSuspendTask suspendLambda = (AnalyticsSuspendTask) create(Boolean.valueOf(value), continuation);

        final Unit unit = Unit.INSTANCE;
        suspendLambda.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object)
    {
        final CoroutineSingletons co = CoroutineSingletons.COROUTINE_SUSPENDED;

        // If the resumed value is a failure result, this rethrows its exception before any logging
        // or tracking happens.
        ResultKt.throwOnFailure(object);

        final Logger2 logger = Logging.tree;
        final Object args[] = {};
        logger.getClass();
        Logger2.debug(args);

        // getAnalytics throws UninitializedPropertyAccessException if the view never got an
        // analytics holder.
        final AnalyticsHolder analyticsComponent = adView.getAnalytics();
        analyticsComponent.getClass();
        final AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEventName.NIMBUS_STATE, "1");
        final AnalyticsTracker analyticsTracker = (AnalyticsTracker) analyticsComponent.analytics;
        analyticsTracker.track(event, false);

        return Unit.INSTANCE;
    }
}
