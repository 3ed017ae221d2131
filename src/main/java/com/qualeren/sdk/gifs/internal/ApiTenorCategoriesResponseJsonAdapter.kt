/*
 * Converts ApiTenorCategoriesResponse to and from JSON with Moshi. fromJson reads the object's
 * keys in one pass, matches each against options by index and hands the value to the string or
 * list adapter. It builds the object only after endObject, once both required fields are known.
 * toJson writes the two fields back in a fixed order.
 */
package com.qualeren.sdk.gifs.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ApiTenorCategoriesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiTenorCategoriesResponse>() {
  /**
   * The positions here are the indices the when branches in fromJson use: 0 is locale and 1 is
   * tags.
   */
  val options: JsonReader.Options = JsonReader.Options.of("locale", "tags")
  val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, emptySet(), "locale"
  )
  val listAdapter: JsonAdapter<List<ApiTenorCategoriesResponse.Tag>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiTenorCategoriesResponse.Tag::class.java),
      emptySet(), "tags")

  override fun fromJson(reader: JsonReader): ApiTenorCategoriesResponse {
    reader.beginObject()
    var locale: String? = null
    var tags: List<ApiTenorCategoriesResponse.Tag>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws at once; a key that never appears is
        // caught after the loop instead.
        0 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale",
            "locale", reader)
        1 -> tags = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags",
            reader)
        -1 -> {
          // An unmatched key returns index -1 and is skipped together with its whole value, nested
          // content included, so extra keys do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats, the later value wins because each branch just reassigns. An absent key
    // throws, naming both the Kotlin property and the JSON key.
    return ApiTenorCategoriesResponse(
        locale ?: throw Util.missingProperty("locale", "locale", reader),
        tags ?: throw Util.missingProperty("tags", "tags", reader)
        )
  }

  /**
   * A null value is rejected here rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: ApiTenorCategoriesResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locale")
    stringAdapter.toJson(writer, value.locale)
    writer.name("tags")
    listAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(ApiTenorCategoriesResponse)")
  }
}
