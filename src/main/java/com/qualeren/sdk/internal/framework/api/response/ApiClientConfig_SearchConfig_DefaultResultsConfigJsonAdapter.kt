/*
 * Reads and writes ApiClientConfig.SearchConfig.DefaultResultsConfig as a JSON object with two
 * boolean keys, supplement_no_results and supplement_results. fromJson uses a bit mask to track
 * which keys appeared and calls the primary constructor only when both did. Otherwise it takes the
 * missing values from the class defaults through a default-argument constructor found by
 * reflection and cached in constructorRef.
 */
package com.qualeren.sdk.internal.framework.api.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiClientConfig_SearchConfig_DefaultResultsConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiClientConfig.SearchConfig.DefaultResultsConfig>() {
    @Volatile
    @JvmField
    var constructorRef: Constructor<ApiClientConfig.SearchConfig.DefaultResultsConfig>? = null

    @JvmField
    val options: JsonReader.Options =
        JsonReader.Options.of("supplement_no_results", "supplement_results")

    /**
     * Boolean::class.java is the primitive boolean type. The elvis checks below still turn a null
     * result into an error.
     */
    @JvmField
    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "supplementNoResults",
        )

    override fun fromJson(reader: JsonReader): ApiClientConfig.SearchConfig.DefaultResultsConfig {
        // false is only a placeholder: when a key is absent, its mask bit stays set and the
        // constructor's own default replaces this value.
        var supplementNoResults: Boolean = false
        var supplementResults: Boolean = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null result throws the JsonDataException from Util.unexpectedNull, which names
                // both the property and its JSON key; there is no fallback to a default here.
                0 -> {
                    supplementNoResults = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "supplementNoResults",
                            "supplement_no_results",
                            reader,
                        )
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    supplementResults = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "supplementResults",
                            "supplement_results",
                            reader,
                        )
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // ~(1 or 2) is ~3 = -4. Example: if only supplement_results is present, the mask is -1 and
        // ~2 = -3, which fails this test, and bit 0 stays set so supplementNoResults takes its
        // default.
        if (mask0 == ((1 shl 0) or (1 shl 1)).inv()) {
            return ApiClientConfig.SearchConfig.DefaultResultsConfig(
                supplementNoResults = supplementNoResults,
                supplementResults = supplementResults,
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor.
            val localConstructor: Constructor<ApiClientConfig.SearchConfig.DefaultResultsConfig> =
                this.constructorRef
                    ?: ApiClientConfig.SearchConfig.DefaultResultsConfig::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The booleans are boxed for reflection and unboxed into the primitive parameters;
            // null fills the marker parameter.
            return localConstructor.newInstance(
                supplementNoResults,
                supplementResults,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiClientConfig.SearchConfig.DefaultResultsConfig?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("supplement_no_results")
        booleanAdapter.toJson(writer, value_.supplementNoResults)
        writer.name("supplement_results")
        booleanAdapter.toJson(writer, value_.supplementResults)
        writer.endObject()
    }

    /**
     * 71 = 21 characters of prefix + 49 of type name + 1 parenthesis.
     */
    override fun toString(): String = buildString(71) {
        append("GeneratedJsonAdapter(")
        append("ApiClientConfig.SearchConfig.DefaultResultsConfig")
        append(')')
    }
}
