/*
 * Reads and writes a ConditionNetwork as a JSON object with one "network_connection" string key,
 * delegating the value to Moshi's String adapter.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
public class ConditionNetworkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConditionNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("network_connection")

  private val networkConnectionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "networkConnection")

  public override fun fromJson(reader: JsonReader): ConditionNetwork {
    reader.beginObject()

    var networkConnection: String? = null

    while (reader.hasNext()) {
      // selectName returns 0 for the known key and -1 otherwise; the unmatched name is still
      // pending, so skipName then skipValue discard it. A duplicate key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> networkConnection = networkConnectionAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Without the key, networkConnection stays null.
    return ConditionNetwork(
        networkConnection = networkConnection
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConditionNetwork?) {
    // Writing requires a non-null value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("network_connection")
    networkConnectionAdapter.toJson(writer, value_.networkConnection)
    writer.endObject()
  }

  /**
   * Capacity 38 matches "GeneratedJsonAdapter(ConditionNetwork)".
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ConditionNetwork").append(')') }
}
