/*
 * Reads and writes ApiFilterWords as JSON with Moshi, with uid and diffOperation as strings and
 * words as an array of strings. fromJson matches each name to its index in the options table,
 * skips unlisted names with their values, and leaves absent fields null. toJson rejects a null
 * value and writes uid, words and diffOperation in that order.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiFilterWordsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiFilterWords>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("uid", "words", "diffOperation")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uid")

    /**
     * Types.arrayOf builds the String[] type, so "words": ["a", "b"] reads as an Array holding a
     * and b.
     */
    private val stringArrayAdapter: JsonAdapter<Array<String>?> =
        moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "words")

    override fun fromJson(reader: JsonReader): ApiFilterWords {
        var uid: String? = null
        var words: Array<String>? = null
        var diffOperation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader)
                1 -> words = stringArrayAdapter.fromJson(reader)
                2 -> diffOperation = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments go by position: uid, words, diffOperation.
        return ApiFilterWords(uid, words, diffOperation)
    }

    override fun toJson(writer: JsonWriter, value: ApiFilterWords?) {
        // Wrapping this adapter with nullSafe() handles null before this point.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("words")
        stringArrayAdapter.toJson(writer, value.words)
        writer.name("diffOperation")
        stringAdapter.toJson(writer, value.diffOperation)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ApiFilterWords").append(')')
    }
}
