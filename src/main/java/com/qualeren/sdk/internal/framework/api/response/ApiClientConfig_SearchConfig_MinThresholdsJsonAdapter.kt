/*
 * Reads and writes ApiClientConfig.SearchConfig.MinThresholds as a JSON object with optional
 * numeric brand and product keys. Both values go through one boxed Double adapter. A bit mask of
 * the keys seen decides whether the primary constructor or the cached default-argument constructor
 * builds the result.
 */
package com.qualeren.sdk.internal.framework.api.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiClientConfig_SearchConfig_MinThresholdsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiClientConfig.SearchConfig.MinThresholds>() {
    @Volatile
    @JvmField
    var constructorRef: Constructor<ApiClientConfig.SearchConfig.MinThresholds>? = null

    @JvmField
    val options: JsonReader.Options =
        JsonReader.Options.of("brand", "product")

    /**
     * javaObjectType gives the boxed Double adapter, so a JSON null is accepted and yields null; a
     * JSON integer such as 3 reads as 3.0.
     */
    @JvmField
    val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "brand",
        )

    override fun fromJson(reader: JsonReader): ApiClientConfig.SearchConfig.MinThresholds {
        var brand: Double? = null
        var product: Double? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null clears the bit just as a number does, so the property
                    // becomes null instead of taking its default.
                    brand = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    product = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // This passes only when both keys were read (mask -4). With product absent the mask is -2,
        // so the other constructor receives bit 1 set and uses product's default.
        if (mask0 == ((1 shl 0) or (1 shl 1)).inv()) {
            return ApiClientConfig.SearchConfig.MinThresholds(
                brand = brand,
                product = product,
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor.
            val localConstructor: Constructor<ApiClientConfig.SearchConfig.MinThresholds> =
                this.constructorRef
                    ?: ApiClientConfig.SearchConfig.MinThresholds::class.java.getDeclaredConstructor(
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Keys that were not read go in as null with their bits still set, and the constructor
            // replaces them with defaults.
            return localConstructor.newInstance(
                brand,
                product,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiClientConfig.SearchConfig.MinThresholds?,
    ) {
        // A null top-level value is rejected here; nullSafe() is needed to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand")
        nullableDoubleAdapter.toJson(writer, value_.brand)
        writer.name("product")
        nullableDoubleAdapter.toJson(writer, value_.product)
        writer.endObject()
    }

    /**
     * 64 = 21 characters of prefix + 42 of type name + 1 parenthesis.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(")
        append("ApiClientConfig.SearchConfig.MinThresholds")
        append(')')
    }
}
