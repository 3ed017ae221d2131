/*
 * Converts between JSON objects and ApiBanner values with Moshi. fromJson walks the object's keys
 * once and matches each one against options. It sends each value to a shared string adapter or a
 * boxed long adapter, skips keys it does not know, and leaves any absent key's field null. toJson
 * writes the same six keys in a fixed order, so its output reads back through fromJson.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiBannerJsonAdapter(moshi: Moshi) : JsonAdapter<ApiBanner>() {
  /**
   * Positions matter: selectName returns 0 for "uid", 1 for "created_at" and so on, and the when
   * branches in fromJson depend on that order. Only the timestamp uses snake case in JSON; the
   * other keys match their property names.
   */
  val options: JsonReader.Options = JsonReader.Options.of("uid", "created_at", "name",
      "imageUrl", "link", "diffOperation")

  val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "uid")

  /**
   * Uses the boxed Long type, so a JSON null can be read as null and createdAt stays nullable.
   */
  val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaObjectType, emptySet(), "createdAt")

  override fun fromJson(reader: JsonReader): ApiBanner {
    var uid: String? = null
    var createdAt: Long? = null
    var name: String? = null
    var imageUrl: String? = null
    var link: String? = null
    var diffOperation: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        0 -> uid = stringAdapter.fromJson(reader)
        1 -> createdAt = longAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> imageUrl = stringAdapter.fromJson(reader)
        4 -> link = stringAdapter.fromJson(reader)
        5 -> diffOperation = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiBanner(
        uid = uid,
        createdAt = createdAt,
        name = name,
        imageUrl = imageUrl,
        link = link,
        diffOperation = diffOperation
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiBanner?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("created_at")
    longAdapter.toJson(writer, value.createdAt)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("diffOperation")
    stringAdapter.toJson(writer, value.diffOperation)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("ApiBanner").append(')')
  }
}
