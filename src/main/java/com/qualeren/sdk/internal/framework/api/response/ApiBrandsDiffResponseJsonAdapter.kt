/*
 * Reads and writes ApiBrandsDiffResponse, a JSON object whose only recognized key is "diff".
 * fromJson hands that value to the adapter Moshi supplies for an array of ApiBrand. It skips any
 * other key and leaves diff null when the key is absent.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiBrandsDiffResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiBrandsDiffResponse>() {
  val options: JsonReader.Options = JsonReader.Options.of("diff")

  /**
   * Each array element is parsed by the adapter Moshi resolves for ApiBrand, so the rules for
   * elements come from that adapter.
   */
  val brandArrayAdapter: JsonAdapter<Array<ApiBrand>?> =
      moshi.adapter<Array<ApiBrand>>(Types.arrayOf(ApiBrand::class.java), emptySet(),
      "diff")

  override fun fromJson(reader: JsonReader): ApiBrandsDiffResponse {
    var diff: Array<ApiBrand>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> diff = brandArrayAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiBrandsDiffResponse(
        diff = diff
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiBrandsDiffResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The whole array is written under "diff", the one key fromJson accepts.
    writer.name("diff")
    brandArrayAdapter.toJson(writer, value.diff)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("ApiBrandsDiffResponse").append(')')
  }
}
