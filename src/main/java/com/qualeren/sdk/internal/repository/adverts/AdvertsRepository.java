/*
 * Holds advert state for the SDK. This is a LiveData of advert results plus the database, IME
 * context and trigger checker, which start unset and are filled in by the AdvertsInitCoroutine
 * launched from the constructor. matchingContents turns stored advert entities into the uids of
 * those whose conditions all hold for the checker's current state.
 */
package com.qualeren.sdk.internal.repository.adverts;

import app.types.ComponentRegistry;

import androidx.lifecycle.MutableLiveData;

import com.qualeren.sdk.internal.framework.database.AdvertEntity;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.ime.ImeContext;
import com.qualeren.sdk.internal.framework.triggers.Condition;
import com.qualeren.sdk.internal.framework.triggers.ConditionAnd;
import com.qualeren.sdk.internal.framework.triggers.TriggerConditionChecker;

import db.SubtypeChecker;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import wn.ViewHelper;

public final class AdvertsRepository {
    /**
     * Receives the AdvertResults posted from AdvertsCallbacks.
     */
    public final MutableLiveData advertsLiveData;

    public DatabaseHolder database;
    public ImeContext imeContext;
    public TriggerConditionChecker triggerConditionsState;

    public final ComponentRegistry entryFilter;

    /**
     * Each entity's condition array is wrapped in one ConditionAnd, so every condition must hold.
     * For example, entity A with all conditions met and entity B with one unmet give [A's uid].
     * Matching entities with a null uid are dropped, and the output keeps the input order.
     */
    public static final ArrayList matchingContents(final AdvertsRepository repository, final ArrayList entries) {
        repository.getClass();
        ArrayList entryContentList = new ArrayList<>();
        for (AdvertEntity entity : (ArrayList<AdvertEntity>) entries) {
            TriggerConditionChecker triggerConditionChecker = repository.triggerConditionsState;
            // Checked once per entity. An empty entry list never reaches this check and returns an
            // empty result even if the checker is unset.
            if (triggerConditionChecker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("triggerConditionsState");
                throw null;
            }
            Condition[] conditions = entity.conditions;
            Intrinsics.checkNotNullParameter(conditions, "conditions");
            ConditionAnd and = new ConditionAnd(conditions);
            triggerConditionChecker.andEvaluator.getClass();
            if (SubtypeChecker.matchesAllTriggers(and, triggerConditionChecker)) {
                String uid = entity.advertUid;
                if (uid != null) {
                    entryContentList.add(uid);
                }
            }
        }
        return entryContentList;
    }

    /**
     * The dependency fields are set only inside AdvertsInitCoroutine; reading them before it has
     * run throws an uninitialized-property exception.
     */
    public AdvertsRepository() {
        super();
        this.advertsLiveData = new MutableLiveData();
        this.entryFilter = new ComponentRegistry();
        // resolve dependencies and start listening asynchronously
        ViewHelper.launch(
            new AdvertsInitCoroutine(this,
                null));
    }
}
