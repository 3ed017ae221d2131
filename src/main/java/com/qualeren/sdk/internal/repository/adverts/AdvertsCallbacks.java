/*
 * One Function1 class serves two callbacks, chosen by kind. Kind 0 takes a new KeyboardContext,
 * stores it on the repository's trigger checker and then calls that checker's listener if one is
 * set. Any other kind takes an advert list, logs it at debug level and posts it to the
 * repository's LiveData wrapped in AdvertResults.
 */
package com.qualeren.sdk.internal.repository.adverts;

import com.qualeren.sdk.AdvertResults;
import com.qualeren.sdk.KeyboardContext;
import com.qualeren.sdk.internal.framework.triggers.TriggerConditionChecker;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class AdvertsCallbacks extends Lambda implements Function1 {
    public final int kind;

    public final AdvertsRepository repository;


    @Override
    public final Object invoke(final Object p1) {
        Unit r0 = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                KeyboardContext keyboardContext = (KeyboardContext) p1;
                TriggerConditionChecker triggerConditionChecker = repository.triggerConditionsState;
                // Throws if AdvertsInitCoroutine has not yet assigned the checker, so a context
                // event that arrives before that step fails here.
                if (triggerConditionChecker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("triggerConditionsState");
                    throw null;
                }
                Intrinsics.checkNotNull(keyboardContext);
                triggerConditionChecker.keyboardContext = keyboardContext;
                Function0 callback = triggerConditionChecker.listener;
                // notify about the keyboard state change
                if (callback != null) {
                    callback.invoke();
                }
                return r0;
            }
            default: {
                List adverts = (List) p1;
                Intrinsics.checkNotNullParameter(adverts, "adverts");
                Timber.Forest logger = Timber.Forest;
                adverts.toString();
                Object[] objArr = new Object[0];
                logger.getClass();
                Timber.Forest.d(adverts.toString(), objArr);
                // postValue allows this to run off the main thread; LiveData observers receive the
                // latest value on the main thread.
                repository.advertsLiveData.postValue(new AdvertResults(adverts));
                return r0;
            }
        }
    }


    public AdvertsCallbacks(final AdvertsRepository repository, final int kind) {
        super(1);
        this.kind = kind;
        this.repository = repository;
    }
}
