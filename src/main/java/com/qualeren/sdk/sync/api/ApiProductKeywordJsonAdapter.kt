package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ApiProductKeywordJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProductKeyword>() {

    private val options = JsonReader.Options.of("uid", "product_uid", "keyword", "diffOperation")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uid")

    override fun fromJson(reader: JsonReader): ApiProductKeyword {
        var uid: String? = null
        var productUid: String? = null
        var keyword: String? = null
        var diffOperation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the options order. For example, "product_uid" is index 1 and
            // fills productUid.
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader)
                1 -> productUid = stringAdapter.fromJson(reader)
                2 -> keyword = stringAdapter.fromJson(reader)
                3 -> diffOperation = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments go by position, matching the constructor order uid, productUid, keyword,
        // diffOperation.
        return ApiProductKeyword(uid, productUid, keyword, diffOperation)
    }

    override fun toJson(writer: JsonWriter, value: ApiProductKeyword?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("product_uid")
        stringAdapter.toJson(writer, value.productUid)
        writer.name("keyword")
        stringAdapter.toJson(writer, value.keyword)
        writer.name("diffOperation")
        stringAdapter.toJson(writer, value.diffOperation)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ApiProductKeyword").append(')')
    }
}
