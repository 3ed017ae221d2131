/*
 * Reads and writes one media format entry: a url string and an integer dims array, both optional.
 * Keys are matched by index against options, unknown keys are skipped, and the object is built
 * after endObject from whatever was found.
 */
package com.qualeren.sdk.gifs.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiTenorSearchResponse_ApiTenorResponseMedia_MediaFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiTenorSearchResponse.ApiTenorResponseMedia.MediaFormat>() {
  val options: JsonReader.Options = JsonReader.Options.of("url", "dims")
  val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, emptySet(), "url"
  )
  /**
   * This is an array of boxed Int, matching Array<Int> in MediaFormat. toVibe later reads its
   * first two entries.
   */
  val arrayAdapter: JsonAdapter<Array<Int>> =
      moshi.adapter(Types.arrayOf(Int::class.javaObjectType), emptySet(), "dims")

  override fun fromJson(reader: JsonReader):
      ApiTenorSearchResponse.ApiTenorResponseMedia.MediaFormat {
    reader.beginObject()
    var url: String? = null
    var dims: Array<Int>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader)
        // For example, "dims":[498,280] gives an array of two Ints. A null or absent dims stays
        // null, and toVibe then drops the result.
        1 -> dims = arrayAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nothing is validated here. A missing url or dims only matters later, in toVibe.
    return ApiTenorSearchResponse.ApiTenorResponseMedia.MediaFormat(
        url,
        dims
        )
  }

  /**
   * A null format throws. Otherwise both keys are always written.
   */
  override fun toJson(writer: JsonWriter,
      value: ApiTenorSearchResponse.ApiTenorResponseMedia.MediaFormat?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("dims")
    arrayAdapter.toJson(writer, value.dims)
    writer.endObject()
  }

  override fun toString(): String = buildString(78) {
    append("GeneratedJsonAdapter(ApiTenorSearchResponse.ApiTenorResponseMedia.MediaFormat)")
  }
}
