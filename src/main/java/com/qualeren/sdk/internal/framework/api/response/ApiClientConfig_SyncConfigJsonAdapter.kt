/*
 * Reads and writes a SyncConfig JSON object with data_version, start_ref and
 * update_interval_minutes, mapping the snake_case keys onto camelCase fields. Both strings share
 * one nullable String adapter, and the interval uses a boxed Long adapter, so JSON nulls are kept
 * as null rather than rejected. fromJson records which keys were seen in a bit mask and picks the
 * primary or the mask-taking defaults constructor from it.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonReader

import java.lang.reflect.Constructor

class ApiClientConfig_SyncConfigJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SyncConfig>() {

    val options: JsonReader.Options = JsonReader.Options.of("data_version","start_ref","update_interval_minutes")
val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java, emptySet(), "dataVersion")
val longAdapter: com.squareup.moshi.JsonAdapter<kotlin.Long?> = moshi.adapter(kotlin.Long::class.javaObjectType, emptySet(), "updateIntervalMinutes")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(ApiClientConfig.SyncConfig)"

    @kotlin.jvm.Volatile
    private var constructorCache: Constructor<com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SyncConfig>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SyncConfig {
        var dataVersion: kotlin.String? = null
        var startRef: kotlin.String? = null
        var updateIntervalMinutes: kotlin.Long? = null
        // Bit 0 is cleared for data_version and bit 2 for update_interval_minutes; start_ref
        // clears no bit, so bit 1 stays set in every mask.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                // An explicit JSON null still counts as present and clears the bit.
                dataVersion = stringAdapter.fromJson(reader)
                mask0 = mask0 and 1.inv()
            }
            1 -> {
                startRef = stringAdapter.fromJson(reader)
            }
            2 -> {
                updateIntervalMinutes = longAdapter.fromJson(reader)
                mask0 = mask0 and 4.inv()
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        }

        reader.endObject()

        return mask0.let { localMask0 ->
    when (localMask0) {
        // -6 means both tracked keys were seen, and the primary constructor gets startRef as
        // parsed, or null if it was absent. JSON holding only start_ref leaves the mask at -1, so
        // the defaults constructor runs with every bit set.
        1.inv() and 4.inv() -> com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SyncConfig(
            dataVersion = dataVersion,
            startRef = startRef,
            updateIntervalMinutes = updateIntervalMinutes

        )
        else -> (constructorCache ?: com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SyncConfig::class.java.getDeclaredConstructor(
            kotlin.String::class.java, kotlin.String::class.java, kotlin.Long::class.javaObjectType, kotlin.Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorCache = it }).newInstance(
            dataVersion, startRef, updateIntervalMinutes, localMask0, null
        )
    }
}
    }

    /**
     * All three keys are written in fixed order, and null fields go to the nullable adapters;
     * whether a null key appears in the output follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SyncConfig?): kotlin.Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("data_version")
        stringAdapter.toJson(writer, value_.dataVersion)
        writer.name("start_ref")
        stringAdapter.toJson(writer, value_.startRef)
        writer.name("update_interval_minutes")
        longAdapter.toJson(writer, value_.updateIntervalMinutes)

        writer.endObject()
    }

}
