/*
 * Converts ConditionOr to and from a JSON object whose only recognized key, "or", holds an array
 * of Condition values handled by the Condition array adapter from the Moshi instance. Reading
 * collects the array in a local variable and builds the object only after the closing brace.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ConditionOrJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConditionOr>() {
  private val options: JsonReader.Options = JsonReader.Options.of("or")

  private val conditionsAdapter: JsonAdapter<Array<Condition>> =
      moshi.adapter(Types.arrayOf(Condition::class.java), setOf(), "conditions")

  override fun fromJson(reader: JsonReader): ConditionOr {
    var conditions: Array<Condition>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns an index into options, so 0 means "or". A repeated "or" key overwrites
      // the earlier array, and if the key is absent conditions stays null.
      when (reader.selectName(options)) {
        0 -> conditions = conditionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConditionOr(
        conditions = conditions,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: ConditionOr?,
  ) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("or")
    conditionsAdapter.toJson(writer, value.conditions)
    writer.endObject()
  }

  override fun toString(): String = buildString(capacity = 33) {
    append("GeneratedJsonAdapter(").append("ConditionOr").append(')')
  }
}
