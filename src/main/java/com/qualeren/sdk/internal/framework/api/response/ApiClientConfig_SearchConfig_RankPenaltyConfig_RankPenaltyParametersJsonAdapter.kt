/*
 * Reads and writes a RankPenaltyParameters JSON object with the keys weight and skew, each through
 * the Double or Int adapter that Moshi supplies at construction. fromJson walks the object once
 * and stores each known value in a local. It also clears that field's bit in a mask. It then picks
 * a constructor by the mask: the primary one when both keys were seen, or a reflective one that
 * takes the mask so Kotlin applies parameter defaults to the missing ones.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonReader

import java.lang.reflect.Constructor

class ApiClientConfig_SearchConfig_RankPenaltyConfig_RankPenaltyParametersJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters>() {

    val options: JsonReader.Options = JsonReader.Options.of("weight","skew")
val doubleAdapter: com.squareup.moshi.JsonAdapter<kotlin.Double> = moshi.adapter(kotlin.Double::class.java, emptySet(), "weight")
val intAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.java, emptySet(), "skew")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters)"

    /**
     * The first fromJson call that misses a key fills this, and later calls reuse it; it is
     * volatile so other threads see the stored constructor.
     */
    @kotlin.jvm.Volatile
    private var constructorCache: Constructor<com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters {
        var weight: kotlin.Double = 0.0
        var skew: kotlin.Int = 0
        // Every bit starts set, and reading weight clears bit 0 while reading skew clears bit 1,
        // so a bit still set marks a parameter that should take its default.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                // A JSON null here throws instead of being stored, because weight is a non-null
                // Double; skew is handled the same way.
                weight = doubleAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("weight", "weight", reader)
                mask0 = mask0 and 1.inv()
            }
            1 -> {
                skew = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("skew", "skew", reader)
                mask0 = mask0 and 2.inv()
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
        // Both keys seen gives -4 (bits 0 and 1 cleared), so the primary constructor runs. With
        // only weight present the mask is -2, and the defaults constructor replaces the
        // placeholder 0 for skew with its declared default; the trailing null fills the marker
        // slot.
        1.inv() and 2.inv() -> com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters(
            weight = weight,
            skew = skew,

        )
        else -> (constructorCache ?: com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters::class.java.getDeclaredConstructor(
            kotlin.Double::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorCache = it }).newInstance(
            weight, skew, localMask0, null
        )
    }
}
    }

    /**
     * A null value throws, so nullable callers need nullSafe(); both keys are written every time.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters?): kotlin.Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("weight")
        doubleAdapter.toJson(writer, value_.weight)
        writer.name("skew")
        intAdapter.toJson(writer, value_.skew)

        writer.endObject()
    }

}
