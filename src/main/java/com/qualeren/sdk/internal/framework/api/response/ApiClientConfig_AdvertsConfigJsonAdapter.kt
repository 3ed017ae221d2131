/*
 * Converts the adverts section of the client config between JSON and
 * ApiClientConfig.AdvertsConfig, handing each of its three nested objects to its own Moshi
 * adapter. No key is required and no defaults apply: fromJson passes null for any key that is
 * absent, and toJson writes all three keys back.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ApiClientConfig_AdvertsConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiClientConfig.AdvertsConfig>() {

    /**
     * The third key, social_hub, fills the miviLor property; toJson writes that same name back, so
     * the mapping round-trips.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "nimbus_fullscreen",
        "nimbus_above_kb",
        "social_hub",
    )

    private val nimbusFullscreenAdapter:
        JsonAdapter<ApiClientConfig.AdvertsConfig.NimbusFullscreen> = moshi.adapter(
        ApiClientConfig.AdvertsConfig.NimbusFullscreen::class.java,
        emptySet(),
        "nimbusFullscreen",
    )

    private val nimbusAboveKbAdapter: JsonAdapter<ApiClientConfig.AdvertsConfig.NimbusAboveKb> =
        moshi.adapter(
            ApiClientConfig.AdvertsConfig.NimbusAboveKb::class.java,
            emptySet(),
            "nimbusAboveKb",
        )

    private val miviLorAdapter: JsonAdapter<ApiClientConfig.AdvertsConfig.MiviLor> =
        moshi.adapter(
            ApiClientConfig.AdvertsConfig.MiviLor::class.java,
            emptySet(),
            "miviLor",
        )

    /**
     * With no mask, a missing key and an explicit JSON null both reach the constructor as null and
     * cannot be told apart. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ApiClientConfig.AdvertsConfig {
        var nimbusFullscreen: ApiClientConfig.AdvertsConfig.NimbusFullscreen? = null
        var nimbusAboveKb: ApiClientConfig.AdvertsConfig.NimbusAboveKb? = null
        var miviLor: ApiClientConfig.AdvertsConfig.MiviLor? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nimbusFullscreen = nimbusFullscreenAdapter.fromJson(reader)
                1 -> nimbusAboveKb = nimbusAboveKbAdapter.fromJson(reader)
                2 -> miviLor = miviLorAdapter.fromJson(reader)
                -1 -> {
                    // Skips both the name and the value of an unknown key, so extra keys are
                    // ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiClientConfig.AdvertsConfig(
            nimbusFullscreen = nimbusFullscreen,
            nimbusAboveKb = nimbusAboveKb,
            miviLor = miviLor,
        )
    }

    /**
     * Throws on a null AdvertsConfig; null nested sections are left to the nested adapters. The
     * three keys are written in options order.
     */
    override fun toJson(writer: JsonWriter, value_: ApiClientConfig.AdvertsConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nimbus_fullscreen")
        nimbusFullscreenAdapter.toJson(writer, value_.nimbusFullscreen)
        writer.name("nimbus_above_kb")
        nimbusAboveKbAdapter.toJson(writer, value_.nimbusAboveKb)
        writer.name("social_hub")
        miviLorAdapter.toJson(writer, value_.miviLor)
        writer.endObject()
    }

    /**
     * Returns a fixed label whose length is exactly the capacity of 51.
     */
    override fun toString(): String {
        return buildString(capacity = 51) {
            append("GeneratedJsonAdapter(").append("ApiClientConfig.AdvertsConfig").append(')')
        }
    }
}
