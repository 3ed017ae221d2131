/*
 * Converts the nested creatives object of a brand between JSON and ApiBrand.Creatives. fromJson
 * reads three string keys and one string-array key, skips unknown keys and leaves absent ones
 * null. toJson writes the same four keys back in a fixed order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiBrand_CreativesJsonAdapter(moshi: Moshi) : JsonAdapter<ApiBrand.Creatives>() {
  /**
   * The JSON key "favicon" is lowercase while the property is favIcon; fromJson and toJson both
   * translate between the two spellings.
   */
  val options: JsonReader.Options = JsonReader.Options.of("favicon", "logo", "logosqr", "icons")

  val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(),
      "favIcon")

  val stringArrayAdapter: JsonAdapter<Array<String>> =
      moshi.adapter<Array<String>>(Types.arrayOf(String::class.java),
      emptySet(), "icons")

  override fun fromJson(reader: JsonReader): ApiBrand.Creatives {
    var favicon: String? = null
    var logo: String? = null
    var logosqr: String? = null
    var icons: Array<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> favicon = stringAdapter.fromJson(reader)
        1 -> logo = stringAdapter.fromJson(reader)
        2 -> logosqr = stringAdapter.fromJson(reader)
        // icons is the only array-valued key, and each of its elements must be a JSON string.
        3 -> icons = stringArrayAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiBrand.Creatives(
        favIcon = favicon,
        logo = logo,
        logosqr = logosqr,
        icons = icons
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiBrand.Creatives?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written with the spelling in options, so the output reads back through fromJson.
    writer.beginObject()
    writer.name("favicon")
    stringAdapter.toJson(writer, value.favIcon)
    writer.name("logo")
    stringAdapter.toJson(writer, value.logo)
    writer.name("logosqr")
    stringAdapter.toJson(writer, value.logosqr)
    writer.name("icons")
    stringArrayAdapter.toJson(writer, value.icons)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ApiBrand.Creatives").append(')')
  }
}
