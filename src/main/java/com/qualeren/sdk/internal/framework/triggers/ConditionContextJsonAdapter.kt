/*
 * Reads and writes a ConditionContext as a JSON object whose only known key, "context", is
 * delegated to Moshi's adapter for ConditionContext2.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
public class ConditionContextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConditionContext>() {
  private val options: JsonReader.Options = JsonReader.Options.of("context")

  private val contextAdapter: JsonAdapter<ConditionContext2> =
      moshi.adapter(ConditionContext2::class.java, emptySet(), "context")

  public override fun fromJson(reader: JsonReader): ConditionContext {
    reader.beginObject()

    var context: ConditionContext2? = null

    while (reader.hasNext()) {
      // Unmatched names return -1 and are not consumed, hence skipName before skipValue; with
      // duplicate "context" keys the last one wins.
      when (reader.selectName(options)) {
        0 -> context = contextAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Without a "context" key the result holds a null context.
    return ConditionContext(
        context = context
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConditionContext?) {
    // A null value is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("context")
    contextAdapter.toJson(writer, value_.context)
    writer.endObject()
  }

  /**
   * Capacity 38 matches "GeneratedJsonAdapter(ConditionContext)".
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ConditionContext").append(')') }
}
