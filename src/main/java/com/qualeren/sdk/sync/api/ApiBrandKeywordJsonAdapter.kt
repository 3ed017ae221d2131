/*
 * Reads and writes ApiBrandKeyword as JSON with Moshi, using four string fields under the names
 * uid, brand_uid, keyword and diffOperation. fromJson matches each name against a prebuilt options
 * table, stores the value by its index, skips unknown names with their values, and leaves any
 * absent field null. toJson rejects a null value and writes all four fields in that fixed order.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ApiBrandKeywordJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiBrandKeyword>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("uid", "brand_uid", "keyword", "diffOperation")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uid")

    override fun fromJson(reader: JsonReader): ApiBrandKeyword {
        var uid: String? = null
        var brandUid: String? = null
        var keyword: String? = null
        var diffOperation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's position in options, so the numbered branches must
            // keep that order. A result of -1 means the name is not listed.
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader)
                1 -> brandUid = stringAdapter.fromJson(reader)
                2 -> keyword = stringAdapter.fromJson(reader)
                3 -> diffOperation = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiBrandKeyword(uid, brandUid, keyword, diffOperation)
    }

    override fun toJson(writer: JsonWriter, value: ApiBrandKeyword?) {
        if (value == null) {
            // Wrapping this adapter with nullSafe() handles null before this point.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("brand_uid")
        stringAdapter.toJson(writer, value.brandUid)
        writer.name("keyword")
        stringAdapter.toJson(writer, value.keyword)
        writer.name("diffOperation")
        stringAdapter.toJson(writer, value.diffOperation)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ApiBrandKeyword").append(')')
    }
}
