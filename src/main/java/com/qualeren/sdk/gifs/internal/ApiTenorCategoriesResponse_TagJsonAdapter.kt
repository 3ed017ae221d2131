/*
 * Reads and writes a category tag as a JSON object whose four keys are all required strings.
 * fromJson gathers each value into a local nullable and checks that all four were set only after
 * endObject. toJson writes them back under the same JSON names, so searchTerm goes out as
 * "searchterm".
 */
package com.qualeren.sdk.gifs.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiTenorCategoriesResponse_TagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiTenorCategoriesResponse.Tag>() {
  /**
   * Positions 0 to 3 match the when branches below. The key "searchterm" is all lower-case, while
   * the property is searchTerm.
   */
  val options: JsonReader.Options = JsonReader.Options.of("searchterm", "path", "image", "name")
  /**
   * One String adapter is shared by all four fields.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, emptySet(), "searchTerm"
  )

  override fun fromJson(reader: JsonReader): ApiTenorCategoriesResponse.Tag {
    reader.beginObject()
    var searchTerm: String? = null
    var path: String? = null
    var image: String? = null
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here and names both the property and the key, for example searchTerm
        // and searchterm. The search-response adapters, by contrast, accept nulls.
        0 -> searchTerm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchTerm",
            "searchterm", reader)
        1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
            reader)
        2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // With input such as {"searchterm":"cat","extra":1,...}, the "extra" key gets -1 and is
          // skipped along with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when several keys are absent the error names searchTerm
    // first, then path, image and name.
    return ApiTenorCategoriesResponse.Tag(
        searchTerm ?: throw Util.missingProperty("searchTerm", "searchterm", reader),
        path ?: throw Util.missingProperty("path", "path", reader),
        image ?: throw Util.missingProperty("image", "image", reader),
        name ?: throw Util.missingProperty("name", "name", reader)
        )
  }

  /**
   * This writes all four keys in a fixed order, whatever order the keys had when read.
   */
  override fun toJson(writer: JsonWriter, value: ApiTenorCategoriesResponse.Tag?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("searchterm")
    stringAdapter.toJson(writer, value.searchTerm)
    writer.name("path")
    stringAdapter.toJson(writer, value.path)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(ApiTenorCategoriesResponse.Tag)")
  }
}
