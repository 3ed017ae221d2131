/*
 * Reads and writes a ConditionAnd as a JSON object with one "and" key, whose array is handed to
 * Moshi's adapter for Condition arrays.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@OptIn(ExperimentalStdlibApi::class)
public class ConditionAndJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConditionAnd>() {
  private val options: JsonReader.Options = JsonReader.Options.of("and")

  private val conditionsAdapter: JsonAdapter<Array<Condition>?> =
      moshi.adapter(Types.arrayOf(Condition::class.java), emptySet(), "conditions")

  public override fun fromJson(reader: JsonReader): ConditionAnd {
    reader.beginObject()

    var conditions: Array<Condition>? = null

    while (reader.hasNext()) {
      // selectName gives 0 for "and" and -1 for other names without consuming them, so unknown
      // keys are skipped by both name and value; a repeated "and" overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> conditions = conditionsAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A missing "and" key leaves conditions null.
    return ConditionAnd(
        conditions = conditions
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConditionAnd?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("and")
    conditionsAdapter.toJson(writer, value_.conditions)
    writer.endObject()
  }

  /**
   * The capacity 34 is the exact length of "GeneratedJsonAdapter(ConditionAnd)".
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ConditionAnd").append(')') }
}
