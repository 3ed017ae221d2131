package com.qualeren.sdk.internal.repository.adverts;

import com.qualeren.sdk.AdvertResults;
import com.qualeren.sdk.KeyboardContext;
import com.qualeren.sdk.internal.framework.triggers.TriggerConditionChecker;

import java.util.List;

import jj.q_2;

import wj.l_2;

/**
 * kind 0 records a new keyboard context and notifies the listener. Any other kind publishes a list
 * of adverts.
 */
public final class AdvertsCallbacks extends l_2 implements vj.b_2 {
    public final int kind;

    public final AdvertsRepository repository;


    @Override
    public final Object invoke(final Object p1) {
        q_2 r0 = q_2.a;
        switch (kind) {
            case 0: {
                KeyboardContext keyboardContext = (KeyboardContext) p1;
                TriggerConditionChecker triggerConditionChecker = repository.triggerConditionsState;
                if (triggerConditionChecker == null) {
                    uj.a_2.k1("triggerConditionsState");
                    throw null;
                }
                uj.a_2.n(keyboardContext);
                // The context is stored before the listener runs so that the listener evaluates
                // against the new value.
                triggerConditionChecker.keyboardContext = keyboardContext;
                vj.a_2 callback = triggerConditionChecker.listener;
                // notify about the keyboard state change
                if (callback != null) {
                    callback.c();
                }
                return r0;
            }
            default: {
                List adverts = (List) p1;
                uj.a_2.q(adverts, "adverts");
                ho.a_2 logger = ho.b_2.a;
                adverts.toString();
                Object[] objArr = new Object[0];
                logger.getClass();
                ho.a_2.a(objArr);
                // Each call replaces what advertsLiveData holds with the full list wrapped in
                // AdvertResults.
                repository.advertsLiveData.j(new AdvertResults(adverts));
                return r0;
            }
        }
    }


    public AdvertsCallbacks(final AdvertsRepository repository, final int kind) {
        this.kind = kind;
        this.repository = repository;
        super(1);
    }
}
