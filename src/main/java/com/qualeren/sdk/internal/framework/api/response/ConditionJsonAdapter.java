/*
 * Moshi adapter for the polymorphic Condition type. When reading, it chooses a concrete subtype
 * adapter from the name of the JSON object's first key; when writing, it chooses from the runtime
 * class of the value. The seven subtype adapters are fetched from Moshi once, in the constructor,
 * and reused for every call. TriggerConditionAdapterFactory builds this adapter whenever Moshi is
 * asked for an adapter for Condition itself.
 */
package com.qualeren.sdk.internal.framework.api.response;

import com.qualeren.sdk.internal.framework.triggers.Condition;
import com.qualeren.sdk.internal.framework.triggers.ConditionAnd;
import com.qualeren.sdk.internal.framework.triggers.ConditionContext;
import com.qualeren.sdk.internal.framework.triggers.ConditionLocation;
import com.qualeren.sdk.internal.framework.triggers.ConditionMinAndroidVersion;
import com.qualeren.sdk.internal.framework.triggers.ConditionNetwork;
import com.qualeren.sdk.internal.framework.triggers.ConditionOr;
import com.qualeren.sdk.internal.framework.triggers.ConditionRequiredPackages;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionJsonAdapter extends JsonAdapter {
    /**
     * Static factory instance; its getClass() call in the factory serves only as a reference to
     * it.
     */
    public static final TriggerConditionAdapterFactory FACTORY = new TriggerConditionAdapterFactory();
    public final JsonAdapter andAdapter;
    public final JsonAdapter contextAdapter;
    public final JsonAdapter locationAdapter;
    public final JsonAdapter minAndroidVersionAdapter;
    public final JsonAdapter networkAdapter;
    public final JsonAdapter orAdapter;
    public final JsonAdapter requiredPackagesAdapter;

    /**
     * Every subtype adapter is looked up eagerly, so building this adapter requires Moshi to
     * resolve all seven subtype classes.
     */
    public ConditionJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.andAdapter = moshi.adapter(ConditionAnd.class);
        this.orAdapter = moshi.adapter(ConditionOr.class);
        this.contextAdapter = moshi.adapter(ConditionContext.class);
        this.locationAdapter = moshi.adapter(ConditionLocation.class);
        this.networkAdapter = moshi.adapter(ConditionNetwork.class);
        this.minAndroidVersionAdapter = moshi.adapter(ConditionMinAndroidVersion.class);
        this.requiredPackagesAdapter = moshi.adapter(ConditionRequiredPackages.class);
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Peek at the object's first key on a copy to choose the concrete condition adapter.
        JsonReader peek = reader.peekJson();
        // A value that is not a JSON object, such as an array or a null, makes beginObject throw
        // instead of returning a condition.
        peek.beginObject();
        String nextName = peek.nextName();
        // Only the first key decides the type: an object starting with "and" goes to the and
        // adapter, while one starting with an unknown key goes to the skip path even if "or"
        // follows later.
        if (nextName != null) {
            switch (nextName) {
                case "min_android_version":
                    return (Condition) this.minAndroidVersionAdapter.fromJson(reader);
                case "network_connection":
                    return (Condition) this.networkAdapter.fromJson(reader);
                case "or":
                    return (Condition) this.orAdapter.fromJson(reader);
                case "and":
                    return (Condition) this.andAdapter.fromJson(reader);
                case "context":
                    return (Condition) this.contextAdapter.fromJson(reader);
                case "required_packages":
                    return (Condition) this.requiredPackagesAdapter.fromJson(reader);
                case "location":
                    return (Condition) this.locationAdapter.fromJson(reader);
                default:
                    break;
            }
        }
        // An unrecognised first key skips the whole object so the reader stays aligned for the
        // following values, and it yields null instead of failing.
        reader.skipValue();
        return null;
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        Condition condition = (Condition) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value or a Condition of any other class matches none of these branches, and
        // nothing is written.
        if (condition instanceof ConditionAnd) {
            this.andAdapter.toJson(writer, condition);
        } else if (condition instanceof ConditionOr) {
            this.orAdapter.toJson(writer, condition);
        } else if (condition instanceof ConditionContext) {
            this.contextAdapter.toJson(writer, condition);
        } else if (condition instanceof ConditionLocation) {
            this.locationAdapter.toJson(writer, condition);
        } else if (condition instanceof ConditionNetwork) {
            this.networkAdapter.toJson(writer, condition);
        } else if (condition instanceof ConditionMinAndroidVersion) {
            this.minAndroidVersionAdapter.toJson(writer, condition);
        } else if (condition instanceof ConditionRequiredPackages) {
            this.requiredPackagesAdapter.toJson(writer, condition);
        }
    }
}
