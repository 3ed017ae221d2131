/*
 * Converts the social_hub adverts entry between JSON and ApiClientConfig.AdvertsConfig.MiviLor.
 * fromJson reads the four keys in any order and records the two placement keys in a bit mask. It
 * builds the object directly when both placement keys are present, and otherwise through Kotlin's
 * default-argument constructor, found by reflection and cached. toJson writes all four keys in a
 * fixed order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter for MiviLor. Only placement_start and placement_step are tracked in mask, so a missing
 * one falls back to its constructor default. A missing name or type is passed as null.
 */
internal class ApiClientConfig_AdvertsConfig_MiviLorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiClientConfig.AdvertsConfig.MiviLor>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "type",
        "placement_start",
        "placement_step",
    )

    /**
     * name and type share this String adapter; type has no adapter of its own.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * placement_start and placement_step share this boxed Int adapter, so a JSON null reads as
     * null instead of being rejected.
     */
    private val placementStartAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "placementStart",
    )

    /**
     * Filled on the first parse that lacks a placement key, then reused; Volatile makes the stored
     * value visible to other threads.
     */
    @Volatile
    private var cachedConstructor: Constructor<ApiClientConfig.AdvertsConfig.MiviLor>? = null

    override fun fromJson(reader: JsonReader): ApiClientConfig.AdvertsConfig.MiviLor {
        var name: String? = null
        var type: String? = null
        var placementStart: Int? = null
        var placementStep: Int? = null
        // Bits 0 and 1 are never cleared here, because name and type are not tracked; only bits 2
        // and 3 ever change.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader)
                1 -> type = nameAdapter.fromJson(reader)
                2 -> {
                    placementStart = placementStartAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    placementStep = placementStartAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF3 is -1 with bits 2 and 3 cleared, so the direct call runs exactly when both
        // placement keys were read, even if their values were null. For example, with only
        // placement_start present the mask is 0xFFFFFFFB, the reflective branch runs with bit 3
        // set, and placementStep takes its default.
        return if (mask == 0xFFFFFFF3.toInt()) {
            ApiClientConfig.AdvertsConfig.MiviLor(
                name = name,
                type = type,
                placementStart = placementStart,
                placementStep = placementStep,
            )
        } else {
            // The parameter types must match MiviLor's declaration, two Strings and two boxed
            // Integers, followed by the int mask and the marker, or the lookup throws
            // NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ApiClientConfig.AdvertsConfig.MiviLor> =
                cachedConstructor ?:
                    ApiClientConfig.AdvertsConfig.MiviLor::class.java.getDeclaredConstructor(
                        java.lang.String::class.java,
                        java.lang.String::class.java,
                        java.lang.Integer::class.java,
                        java.lang.Integer::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        cachedConstructor = it
                    }
            localConstructor.newInstance(
                /* name = */
                name,
                /* type = */
                type,
                /* placementStart = */
                placementStart,
                /* placementStep = */
                placementStep,
                /* mask0 = */
                mask,
                /* DefaultConstructorMarker */
                null,
            )
        }
    }

    /**
     * Writes name, type, placement_start and placement_step in that order through the two shared
     * adapters; a null MiviLor throws.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ApiClientConfig.AdvertsConfig.MiviLor?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("type")
        nameAdapter.toJson(writer, value_.type)
        writer.name("placement_start")
        placementStartAdapter.toJson(writer, value_.placementStart)
        writer.name("placement_step")
        placementStartAdapter.toJson(writer, value_.placementStep)
        writer.endObject()
    }

    /**
     * Returns a fixed label for debugging output.
     */
    override fun toString(): String {
        return buildString(capacity = 61) {
            append("GeneratedJsonAdapter(")
            append("ApiClientConfig.AdvertsConfig.MiviLor")
            append(')')
        }
    }
}
