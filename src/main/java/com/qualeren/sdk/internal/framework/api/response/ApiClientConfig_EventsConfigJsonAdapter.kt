/*
 * Converts the events section between JSON and ApiClientConfig.EventsConfig, which has an enabled
 * flag and two optional string sets, custom and disallowed. fromJson clears one mask bit per key
 * read and uses the primary constructor only when all three keys appear. Otherwise it calls
 * Kotlin's default-argument constructor through a cached reflective lookup. toJson writes all
 * three keys.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiClientConfig_EventsConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiClientConfig.EventsConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "custom", "disallowed")

    /**
     * Asks for the primitive boolean type, unlike the boxed flags in the sibling adapters; in
     * fromJson, enabled may be absent but may not be null.
     */
    private val enabledAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "enabled",
    )

    /**
     * custom and disallowed share this one Set<String> adapter.
     */
    private val customAdapter: JsonAdapter<Set<String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableSet::class.java,
            String::class.java,
        ),
        emptySet(),
        "custom",
    )

    @Volatile
    private var cachedConstructor: Constructor<ApiClientConfig.EventsConfig>? = null

    override fun fromJson(reader: JsonReader): ApiClientConfig.EventsConfig {
        // Starts as false rather than null, so a missing key still leaves a non-null placeholder
        // for the primitive constructor parameter; bit 0 stays set, and the constructor then uses
        // its own default.
        var enabled: Boolean? = false
        var custom: Set<String>? = null
        var disallowed: Set<String>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enabled = enabledAdapter.fromJson(reader)
                    if (enabled == null) {
                        // A JSON null for enabled fails the whole parse with an exception naming
                        // the property, the key and the reader path.
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                    }
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    custom = customAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    disallowed = customAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning all three keys were read. enabled!! cannot
        // fail here, because enabled starts as false and a null read throws. For example,
        // {"enabled":true} alone gives a mask of -2, so the reflective branch runs and custom and
        // disallowed take their defaults.
        return if (mask == -8) {
            ApiClientConfig.EventsConfig(
                enabled = enabled!!,
                custom = custom,
                disallowed = disallowed,
            )
        } else {
            // The lookup uses the primitive boolean type to match enabled's declaration, and
            // newInstance unboxes the Boolean passed for it.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ApiClientConfig.EventsConfig> =
                cachedConstructor ?:
                    ApiClientConfig.EventsConfig::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        Set::class.java,
                        Set::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        cachedConstructor = it
                    }
            localConstructor.newInstance(
                /* enabled = */
                enabled,
                /* custom = */
                custom,
                /* disallowed = */
                disallowed,
                /* mask0 = */
                mask,
                /* DefaultConstructorMarker */
                null,
            )
        }
    }

    /**
     * Throws on a null object, otherwise writes enabled, custom and disallowed in that order, with
     * the shared set adapter used for both sets.
     */
    override fun toJson(writer: JsonWriter, value_: ApiClientConfig.EventsConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        enabledAdapter.toJson(writer, value_.enabled)
        writer.name("custom")
        customAdapter.toJson(writer, value_.custom)
        writer.name("disallowed")
        customAdapter.toJson(writer, value_.disallowed)
        writer.endObject()
    }

    /**
     * Returns a fixed label whose length is exactly the capacity of 50.
     */
    override fun toString(): String {
        return buildString(capacity = 50) {
            append("GeneratedJsonAdapter(").append("ApiClientConfig.EventsConfig").append(')')
        }
    }
}
