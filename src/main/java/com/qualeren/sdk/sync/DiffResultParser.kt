/*
 * Turns one page of a diff answer into a DiffResult. Object keys may come in any order, and
 * unknown keys are skipped.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.SyncItem
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

/**
 * Reads a next_hash answer, {"ref": "...", "items": [...]}, streaming: each item is read with the
 * adapter of [itemClass] and sorted by its diffOperation ("insert", "update" or "delete").
 */
class DiffResultParser(moshi: Moshi, itemClass: Class<*>) {
    /**
     * The item adapter is built once for each parser and reused for every item.
     */
    private val adapter = moshi.adapter(itemClass)

    fun parse(reader: JsonReader): DiffResult {
        val added = ArrayList<Any>()
        val updated = ArrayList<Any>()
        val deleted = ArrayList<String>()
        var ref: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "ref" -> ref = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()
                "items" -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // An item that reads as null or is not a SyncItem stops the whole page
                        // with an exception.
                        val item = adapter.fromJson(reader) as? SyncItem
                            ?: throw MochaSdkException("Diff item is not a sync item")
                        // Any operation other than delete or update, including a missing one,
                        // counts as added.
                        when (item.diffOperation) {
                            "delete" -> deleted.add(item.uid ?: throw MochaSdkException("Diff delete without uid"))
                            "update" -> updated.add(item)
                            else -> added.add(item)
                        }
                    }
                    reader.endArray()
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // The ref stays null when the key is missing or its value is null.
        return DiffResult(added, updated, deleted, ref)
    }
}
