/*
 * Converts Vibe.Creative to and from a JSON object with the keys url, type, width and height. It
 * uses one String adapter and one Int adapter taken from the supplied Moshi. fromJson collects
 * values into nullable locals as keys arrive in any order, and builds the Creative only after
 * endObject, so every key must be present and non-null. toJson writes all four keys in a fixed
 * order and rejects a null value.
 */
package com.qualeren.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Vibe_CreativeJsonAdapter(moshi: Moshi) : JsonAdapter<Vibe.Creative>() {

  /**
   * The position in this list is what selectName returns below, so 0 is url and 3 is height;
   * reordering it would break the match with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "type", "width", "height")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "url")

  /**
   * One primitive Int adapter serves both width and height.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "width")

  override fun fromJson(reader: JsonReader): Vibe.Creative {
    reader.beginObject()
    var url: String? = null
    var type: String? = null
    var width: Int? = null
    var height: Int? = null
    // An unknown key gives -1, and both its name and its value are skipped; a repeated key
    // overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                "url", reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                "type", reader)
        }
        2 -> {
          width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width",
                "width", reader)
        }
        3 -> {
          height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                "height", reader)
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and raises a missing-property error here;
    // for example, {"url":"a","type":"b","width":1} fails on height.
    return Vibe.Creative(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Vibe.Creative?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Vibe.Creative").append(')')
  }
}
