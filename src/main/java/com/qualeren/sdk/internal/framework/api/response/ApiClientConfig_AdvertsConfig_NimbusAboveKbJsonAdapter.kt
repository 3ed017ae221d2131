/*
 * Converts the nimbus_above_kb adverts entry between JSON and
 * ApiClientConfig.AdvertsConfig.NimbusAboveKb, which holds an enabled flag and a refresh rate.
 * Both fields are boxed and optional: fromJson passes null for a missing key and builds the object
 * with its primary constructor, and toJson writes both keys back.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ApiClientConfig_AdvertsConfig_NimbusAboveKbJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiClientConfig.AdvertsConfig.NimbusAboveKb>() {

    /**
     * The JSON key refresh_rate fills refreshRateSeconds, and toJson writes it back as
     * refresh_rate, so the mapping round-trips.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "refresh_rate")

    private val enabledAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "enabled",
    )

    /**
     * Uses the boxed Int type so that a JSON null reads as null; the number passes through
     * unchanged, with no range check here.
     */
    private val refreshRateAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "refreshRateSeconds",
    )

    /**
     * Keys may come in any order, a repeated key keeps its last value, and an unknown key is
     * skipped along with its value.
     */
    override fun fromJson(reader: JsonReader): ApiClientConfig.AdvertsConfig.NimbusAboveKb {
        var enabled: Boolean? = null
        var refreshRateSeconds: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enabled = enabledAdapter.fromJson(reader)
                1 -> refreshRateSeconds = refreshRateAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiClientConfig.AdvertsConfig.NimbusAboveKb(
            enabled = enabled,
            refreshRateSeconds = refreshRateSeconds,
        )
    }

    /**
     * Throws on a null object instead of writing JSON null; wrap this adapter with nullSafe() to
     * allow null.
     */
    override fun toJson(writer: JsonWriter, value_: ApiClientConfig.AdvertsConfig.NimbusAboveKb?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        enabledAdapter.toJson(writer, value_.enabled)
        writer.name("refresh_rate")
        refreshRateAdapter.toJson(writer, value_.refreshRateSeconds)
        writer.endObject()
    }

    /**
     * Returns a fixed label whose length is exactly the capacity of 65.
     */
    override fun toString(): String {
        return buildString(capacity = 65) {
            append("GeneratedJsonAdapter(")
            append("ApiClientConfig.AdvertsConfig.NimbusAboveKb")
            append(')')
        }
    }
}
