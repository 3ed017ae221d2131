/*
 * Moshi factory that returns a ConditionJsonAdapter when the requested raw type is exactly
 * Condition, and null otherwise, so that Moshi goes on to its other factories. The annotation set
 * is ignored.
 */
package com.qualeren.sdk.internal.framework.api.response;

import com.qualeren.sdk.internal.framework.triggers.Condition;

import java.lang.reflect.Type;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.jvm.internal.Intrinsics;

public final class TriggerConditionAdapterFactory implements JsonAdapter.Factory {
    @Override
    public final JsonAdapter create(Type type, Set set, Moshi moshi) {
        ConditionJsonAdapter adapter;
        // An exact raw-type match means requests for subtypes such as ConditionAnd are not caught
        // here, so the subtype adapters built inside ConditionJsonAdapter do not loop back into
        // this factory.
        if (Intrinsics.areEqual((Object) Types.getRawType(type), (Object) Condition.class)) {
            ConditionJsonAdapter.FACTORY.getClass();
            Intrinsics.checkNotNull(moshi);
            adapter = new ConditionJsonAdapter(moshi);
        } else {
            adapter = null;
        }
        return adapter;
    }
}
