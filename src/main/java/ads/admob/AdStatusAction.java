/*
 * Coroutine body run on each list of AdMob ads: create stores the emitted list in ads on a fresh
 * instance, and invokeSuspend sets the ad view's status flow to READY when that list is not empty.
 * An empty list leaves the status as it was, and nothing here sets it back from READY.
 */
package ads.admob;

import java.util.List;

import app.keyboard.adverts.PluginState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body run on each list of the AdMob data source's ads: once ads are there, the plugin is
 * READY.
 */
public final class AdStatusAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdmobAdView adView;
    public Object ads;

    public AdStatusAction(AdmobAdView adView, Continuation continuation) {
        super(2, continuation);
        this.adView = adView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AdStatusAction action = new AdStatusAction(adView, continuation);
        // Each emitted list gets its own instance, so ads holds exactly the value being handled.
        action.ads = value;
        return action;
    }

    @Override
    public final Object invoke(Object ads, Object continuation) {
        return ((AdStatusAction) create(ads, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The stored value is cast to List; an empty list changes nothing.
        if (!((List) ads).isEmpty()) {
            adView.statusFlow.setValue(PluginState.READY);
        }
        return Unit.INSTANCE;
    }
}
