/*
 * Coroutine body launched by AnalyticsTracker.trackImpression after the per-uid throttle has
 * accepted an impression. It raises the stored impression count on the uid's row, or inserts a new
 * row when none exists yet. It shares the click action's flow and the same analytics table and row
 * lookup, but only the impressions column changes. Any exception is logged and swallowed, so a
 * failed write is lost without notice to the caller.
 */
package com.qualeren.sdk.internal.framework.analytics;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.database.AnalyticsDao;
import com.qualeren.sdk.internal.framework.database.AnalyticsEntity;
import com.qualeren.sdk.internal.framework.database.ImpressionCountUpdate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class RecordImpressionAction extends SuspendLambda implements Function1<Object, Object> {

    public final AnalyticsTracker tracker;

    public final String uid;

    public final String id;

    /**
     * Built with a null continuation by the tracker; create() makes the copy that actually runs.
     */
    public RecordImpressionAction(AnalyticsTracker analyticsTracker, String str, String str2, Continuation continuation2) {
        super(1, continuation2);
        this.tracker = analyticsTracker;
        this.uid = str;
        this.id = str2;
    }

    @Override
    public final Continuation create(Continuation continuation2) {
        return new RecordImpressionAction(this.tracker, this.uid, this.id, continuation2);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invocation runs a fresh copy of this action, so one instance can be launched more
        // than once without sharing state between runs.
        return ((RecordImpressionAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in on resume is rethrown here, before the database is touched.
        ResultKt.throwOnFailure(obj);
        try {
            AnalyticsDao analyticsDao = this.tracker.proxy.getDatabase().analyticsDao();
            // When several rows share the uid, only the first returned is updated.
            AnalyticsEntity entity = (AnalyticsEntity) CollectionsKt.firstOrNull(analyticsDao.findByUid(this.uid));
            if (entity != null) {
                // Only the impression column moves, for example from 9 to 10, and the click count
                // stored on the row is left as it was.
                analyticsDao.updateImpressionCount(new ImpressionCountUpdate(entity.id, entity.impressions + 1));
                obj2 = unit;
            } else {
                obj2 = null;
            }
            // No row yet for this uid: create one with a single impression.
            if (obj2 == null) {
                analyticsDao.insert(new AnalyticsEntity(this.uid, this.id, 0, 1, 9));
            }
        } catch (Exception e) {
            new MochaSdkException(String.join("", "Exception in Analytics::onImpression: ", e.getMessage()), e);
            // The exception is logged and not rethrown, so the caller's launch still completes
            // normally.
            Timber.e(e);
        }
        return unit;
    }
}
