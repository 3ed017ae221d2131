/*
 * Reads and writes ApiQuickLink as JSON with Moshi: seven string fields and one number, which the
 * JSON names "m" and the class holds as value. fromJson matches each name to its index in the
 * options table, reads indices 0 to 5 and 7 as strings and index 6 as a Double, and skips unlisted
 * names with their values. It builds the object by named arguments, with null for any absent
 * field. toJson rejects a null value and writes all eight fields in options order.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ApiQuickLinkJsonAdapter(moshi: Moshi) : JsonAdapter<ApiQuickLink>() {
    /**
     * The position of each name is the index selectName returns, so the numbered branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "title",
        "link",
        "thumbnail",
        "androidPackageName",
        "fallbackUrl",
        "m",
        "diffOperation",
    )
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uid")
    /**
     * Used only for the "m" field. The boxed Double class matches the nullable value it fills.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

    override fun fromJson(reader: JsonReader): ApiQuickLink {
        reader.beginObject()
        var uid: String? = null
        var title: String? = null
        var link: String? = null
        var thumbnail: String? = null
        var androidPackageName: String? = null
        var fallbackUrl: String? = null
        var value: Double? = null
        var diffOperation: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> link = stringAdapter.fromJson(reader)
                3 -> thumbnail = stringAdapter.fromJson(reader)
                4 -> androidPackageName = stringAdapter.fromJson(reader)
                5 -> fallbackUrl = stringAdapter.fromJson(reader)
                // For example, "m": 4.5 sets value to 4.5.
                6 -> value = doubleAdapter.fromJson(reader)
                7 -> diffOperation = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiQuickLink(
            uid = uid,
            title = title,
            link = link,
            thumbnail = thumbnail,
            androidPackageName = androidPackageName,
            fallbackUrl = fallbackUrl,
            value = value,
            diffOperation = diffOperation,
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiQuickLink?) {
        if (value == null) {
            // Wrapping this adapter with nullSafe() handles null before this point.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.name("androidPackageName")
        stringAdapter.toJson(writer, value.androidPackageName)
        writer.name("fallbackUrl")
        stringAdapter.toJson(writer, value.fallbackUrl)
        // Written back under "m", so value round-trips under the same name it was read from.
        writer.name("m")
        doubleAdapter.toJson(writer, value.value)
        writer.name("diffOperation")
        stringAdapter.toJson(writer, value.diffOperation)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ApiQuickLink").append(')')
    }
}
