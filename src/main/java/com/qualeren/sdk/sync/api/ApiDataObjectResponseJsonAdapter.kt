/*
 * Reads and writes ApiDataObjectResponse as JSON with Moshi, with key and url as strings and
 * created as a Long. fromJson finds each name's index in the options table, skips unlisted names
 * along with their values, and builds the response with null for any absent field. toJson rejects
 * a null value and writes key, created and url in that order.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ApiDataObjectResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiDataObjectResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "created", "url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * The boxed Long class matches the nullable created field it fills.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "created")

    override fun fromJson(reader: JsonReader): ApiDataObjectResponse {
        reader.beginObject()
        var key: String? = null
        var created: Long? = null
        var url: String? = null
        while (reader.hasNext()) {
            // For example, {"created": 5, "extra": 1} gives created 5, leaves key and url null,
            // and skips extra.
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader)
                1 -> created = longAdapter.fromJson(reader)
                2 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiDataObjectResponse(
            key = key,
            created = created,
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiDataObjectResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("created")
        longAdapter.toJson(writer, value.created)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ApiDataObjectResponse").append(')')
    }
}
