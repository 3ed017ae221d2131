/*
 * Reads and writes ApiDataRefResponse as JSON with Moshi, with previous and key as strings and
 * updated and created as Longs. fromJson maps each name to its index in the options table, skips
 * unlisted names with their values, and passes the four fields to the constructor in order, null
 * where absent. toJson rejects a null value and writes all four fields.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ApiDataRefResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiDataRefResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("previous", "key", "updated", "created")

    /**
     * Shared by previous and key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "previous")

    /**
     * Shared by updated and created. The boxed class matches their nullable Long fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "updated")

    override fun fromJson(reader: JsonReader): ApiDataRefResponse {
        var previous: String? = null
        var key: String? = null
        var updated: Long? = null
        var created: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> previous = stringAdapter.fromJson(reader)
                1 -> key = stringAdapter.fromJson(reader)
                2 -> updated = longAdapter.fromJson(reader)
                3 -> created = longAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor takes previous, key, updated and created by position, so this order must
        // match its parameters.
        return ApiDataRefResponse(previous, key, updated, created)
    }

    override fun toJson(writer: JsonWriter, value: ApiDataRefResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("previous")
        stringAdapter.toJson(writer, value.previous)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("updated")
        longAdapter.toJson(writer, value.updated)
        writer.name("created")
        longAdapter.toJson(writer, value.created)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ApiDataRefResponse").append(')')
    }
}
