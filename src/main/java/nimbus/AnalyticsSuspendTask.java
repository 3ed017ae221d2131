package nimbus;

import analytics.AnalyticsHolder;
import app.core.AnalyticsTracker;
import tracking.AnalyticsConstants;
import tracking.AnalyticsEvent;
import util.ContextExtKt;
import logging.Logger2;
import logging.Logging;
import lang.Unit;
import coroutines.Continuation2;
import suspension.CoroutineSingletons;
import lambdas.SuspendLambda;
import events.AppInitializer;
import functions.Function2;

/**
 * Coroutine body that logs a NIMBUS_STATE value event of "1" whenever it is invoked with a
 * Boolean.
 */
public final class AnalyticsSuspendTask extends SuspendLambda implements Function2 {

    public final NimbusAdView adView;

    public AnalyticsSuspendTask(NimbusAdView adView, Continuation2 continuation)
    {
        super(2, continuation);
        this.adView = adView;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation)
    {
        return new AnalyticsSuspendTask(adView, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        final boolean value = ((Boolean) obj).booleanValue();
        final Continuation2 continuation = (Continuation2) obj2;

        // The Boolean is only used to build the new instance; invokeSuspend never reads it.
        final AnalyticsSuspendTask suspendLambda = (AnalyticsSuspendTask) create(Boolean.valueOf(value), continuation);

        final Unit unit = Unit.INSTANCE;
        // Runs to completion synchronously, and the suspend marker is never returned, so callers
        // always get Unit.
        suspendLambda.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object)
    {
        final CoroutineSingletons co = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows a failure carried in the resumed result before any logging happens.
        ContextExtKt.checkResult(object);

        final Logger2 logger = Logging.tree;
        final Object args[] = {};
        logger.getClass();
        Logger2.debug(args);

        // Throws if analytics was never set, which only happens when the view is in edit mode.
        final AnalyticsHolder analyticsComponent = adView.getAnalytics();
        analyticsComponent.getClass();
        final AppInitializer eventType = AnalyticsEvent.Companion;
        final AnalyticsEvent event = AppInitializer.createValueEvent(AnalyticsConstants.NIMBUS_STATE, "1");
        final AnalyticsTracker analyticsTracker = (AnalyticsTracker) analyticsComponent.analytics;
        analyticsTracker.logEvent(event, false);

        return Unit.INSTANCE;
    }
}
