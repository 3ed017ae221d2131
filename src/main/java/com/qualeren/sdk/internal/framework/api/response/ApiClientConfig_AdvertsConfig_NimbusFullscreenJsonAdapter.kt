/*
 * Converts the nimbus_fullscreen adverts entry between JSON and
 * ApiClientConfig.AdvertsConfig.NimbusFullscreen, whose only field is a boxed Float read from the
 * probability key. A missing or null probability reaches the constructor as null, and any other
 * key is skipped.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ApiClientConfig_AdvertsConfig_NimbusFullscreenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiClientConfig.AdvertsConfig.NimbusFullscreen>() {

    private val options: JsonReader.Options = JsonReader.Options.of("probability")

    /**
     * Uses the boxed Float type so that a JSON null reads as null; the number passes through
     * unchanged, with no range check here.
     */
    private val probabilityAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(),
        "probability",
    )

    override fun fromJson(reader: JsonReader): ApiClientConfig.AdvertsConfig.NimbusFullscreen {
        var probability: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> probability = probabilityAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiClientConfig.AdvertsConfig.NimbusFullscreen(probability = probability)
    }

    /**
     * Throws on a null object instead of writing JSON null.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ApiClientConfig.AdvertsConfig.NimbusFullscreen?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("probability")
        probabilityAdapter.toJson(writer, value_.probability)
        writer.endObject()
    }

    /**
     * Returns a fixed label whose length is exactly the capacity of 68.
     */
    override fun toString(): String {
        return buildString(capacity = 68) {
            append("GeneratedJsonAdapter(")
            append("ApiClientConfig.AdvertsConfig.NimbusFullscreen")
            append(')')
        }
    }
}
