/*
 * Converts QaRepository.QaViewPosition to and from a JSON object keyed by its property names.
 * Reading collects each field into a nullable local and skips unknown keys, then builds the
 * object. Because of this, key order in the input does not matter. Writing emits all six keys in a
 * fixed order.
 */
package com.qualeren.sdk.internal.repository.qa

import com.squareup.moshi.JsonReader.Options as JsonFieldOptions
import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiinternal.Util

internal class QaRepository_QaViewPositionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QaRepository.QaViewPosition>() {
  private val options: JsonFieldOptions =
      JsonFieldOptions.of("label", "link", "x1", "y1", "x2", "y2")

  /**
   * One String adapter serves both label and link; "label" is only the field name it reports.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
      "label")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "x1")

  override fun fromJson(reader: JsonReader): QaRepository.QaViewPosition {
    var label: String? = null
    var link: String? = null
    var x1: Int? = null
    var y1: Int? = null
    var x2: Int? = null
    var y2: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For label and link, a null value and an absent key have the same effect: both leave the
        // local at null.
        0 -> label = stringAdapter.fromJson(reader)
        1 -> link = stringAdapter.fromJson(reader)
        // Coordinates are required and non-null. A null that is present throws here at once, while
        // a missing key is caught after the object closes.
        2 -> x1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x1", "x1", reader)
        3 -> y1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y1", "y1", reader)
        4 -> x2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x2", "x2", reader)
        5 -> y2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y2", "y2", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"x1":0,"y1":0,"x2":10} parses three keys and then fails on y2 as a missing
    // property, before any object exists.
    return QaRepository.QaViewPosition(
        label = label,
        link = link,
        x1 = x1 ?: throw Util.missingProperty("x1", "x1", reader),
        y1 = y1 ?: throw Util.missingProperty("y1", "y1", reader),
        x2 = x2 ?: throw Util.missingProperty("x2", "x2", reader),
        y2 = y2 ?: throw Util.missingProperty("y2", "y2", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: QaRepository.QaViewPosition?,
  ) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("x1")
    intAdapter.toJson(writer, value.x1)
    writer.name("y1")
    intAdapter.toJson(writer, value.y1)
    writer.name("x2")
    intAdapter.toJson(writer, value.x2)
    writer.name("y2")
    intAdapter.toJson(writer, value.y2)
    writer.endObject()
  }

  override fun toString(): String = buildString(capacity = 49) {
    append("GeneratedJsonAdapter(").append("QaRepository.QaViewPosition").append(')')
  }
}
