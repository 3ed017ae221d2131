/*
 * Reads and writes a ConditionLocation as a JSON object with a single "location" key, delegating
 * the nested object to Moshi's adapter for Location.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.qualeren.sdk.internal.framework.triggers.ConditionLocation.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
public class ConditionLocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConditionLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val locationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java,
      emptySet(), "location")

  public override fun fromJson(reader: JsonReader): ConditionLocation {
    reader.beginObject()

    var location: Location? = null

    while (reader.hasNext()) {
      // Names other than "location" yield -1 and stay unconsumed, so both name and value are
      // skipped; a later duplicate "location" replaces an earlier one.
      when (reader.selectName(options)) {
        0 -> location = locationAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // If the key never appears, location stays null.
    return ConditionLocation(
        location = location
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConditionLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }

  /**
   * Capacity 39 is the length of "GeneratedJsonAdapter(ConditionLocation)".
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ConditionLocation").append(')') }
}
