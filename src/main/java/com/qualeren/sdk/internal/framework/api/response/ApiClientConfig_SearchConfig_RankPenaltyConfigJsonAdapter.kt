/*
 * Reads and writes ApiClientConfig.SearchConfig.RankPenaltyConfig as a JSON object whose brands,
 * products and vibes keys each hold a RankPenaltyParameters object. One shared adapter parses all
 * three, and a JSON null for any of them is an error, not a fallback. As in the sibling adapters,
 * a bit mask of the keys seen chooses between the primary constructor and a default-argument
 * constructor found by reflection once and kept in constructorRef. toJson writes the three keys in
 * the same order as they are listed in options.
 */
package com.qualeren.sdk.internal.framework.api.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiClientConfig_SearchConfig_RankPenaltyConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiClientConfig.SearchConfig.RankPenaltyConfig>() {
    @Volatile
    @JvmField
    var constructorRef: Constructor<ApiClientConfig.SearchConfig.RankPenaltyConfig>? = null

    /**
     * The order here fixes the indices 0, 1 and 2 used by the when branches in fromJson.
     */
    @JvmField
    val options: JsonReader.Options =
        JsonReader.Options.of("brands", "products", "vibes")

    /**
     * The result is still checked for null after each read below.
     */
    @JvmField
    val rankPenaltyParametersAdapter:
        JsonAdapter<ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters> =
        moshi.adapter(
            ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters::class.java,
            emptySet(),
            "brands",
        )

    override fun fromJson(reader: JsonReader): ApiClientConfig.SearchConfig.RankPenaltyConfig {
        var brands: ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters? = null
        var products: ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters? = null
        var vibes: ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name yields -1 and is not consumed, so both the name and its value are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    brands = rankPenaltyParametersAdapter.fromJson(reader)
                    // The null check comes before the mask bit is cleared, so a cleared bit
                    // guarantees a non-null value; the casts in the primary-constructor call rely
                    // on this order.
                    if (brands == null) {
                        throw Util.unexpectedNull(
                            "brands",
                            "brands",
                            reader,
                        )
                    }
                    // Example: -1 and ~1 gives -2.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    products = rankPenaltyParametersAdapter.fromJson(reader)
                    if (products == null) {
                        throw Util.unexpectedNull(
                            "products",
                            "products",
                            reader,
                        )
                    }
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    vibes = rankPenaltyParametersAdapter.fromJson(reader)
                    if (vibes == null) {
                        throw Util.unexpectedNull(
                            "vibes",
                            "vibes",
                            reader,
                        )
                    }
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // ~(1 or 2 or 4) is ~7 = -8. This is reached only when all three keys were read with
        // non-null values, because any null throws before its bit changes.
        if (mask0 == ((1 shl 0) or (1 shl 1) or (1 shl 2)).inv()) {
            return ApiClientConfig.SearchConfig.RankPenaltyConfig(
                brands = brands as ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters,
                products = products as ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters,
                vibes = vibes as ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters,
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor.
            val localConstructor: Constructor<ApiClientConfig.SearchConfig.RankPenaltyConfig> =
                this.constructorRef
                    ?: ApiClientConfig.SearchConfig.RankPenaltyConfig::class.java.getDeclaredConstructor(
                        ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters::class.java,
                        ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters::class.java,
                        ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Absent keys are passed as null with their bits still set. For example, with vibes
            // absent the mask is -4 (bits 0 and 1 cleared), so bit 2 asks the constructor for the
            // default of vibes.
            return localConstructor.newInstance(
                brands,
                products,
                vibes,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiClientConfig.SearchConfig.RankPenaltyConfig?,
    ) {
        // A null top-level value is rejected here; nullSafe() is needed for nullable use.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brands")
        rankPenaltyParametersAdapter.toJson(writer, value_.brands)
        writer.name("products")
        rankPenaltyParametersAdapter.toJson(writer, value_.products)
        writer.name("vibes")
        rankPenaltyParametersAdapter.toJson(writer, value_.vibes)
        writer.endObject()
    }

    /**
     * 68 = 21 characters of prefix + 46 of type name + 1 parenthesis.
     */
    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(")
        append("ApiClientConfig.SearchConfig.RankPenaltyConfig")
        append(')')
    }
}
