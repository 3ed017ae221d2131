/*
 * Converts ApiTenorSearchResponse to and from JSON, handling only the "results" key. Each list
 * element is passed to the media adapter that Moshi returns for that type.
 */
package com.qualeren.sdk.gifs.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiTenorSearchResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiTenorSearchResponse>() {
  /**
   * This has a single entry, so index 0 is results and any other key is -1.
   */
  val options: JsonReader.Options = JsonReader.Options.of("results")
  val resultsAdapter: JsonAdapter<List<ApiTenorSearchResponse.ApiTenorResponseMedia>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiTenorSearchResponse.ApiTenorResponseMedia::class.java), emptySet(), "results")

  override fun fromJson(reader: JsonReader): ApiTenorSearchResponse {
    reader.beginObject()
    var results: List<ApiTenorSearchResponse.ApiTenorResponseMedia>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check. A missing key and an explicit null both leave results null, and
        // the constructor accepts that.
        0 -> results = resultsAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          // For example, a top-level "next" key and its value are skipped here.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This object is built even from {}, with results null.
    return ApiTenorSearchResponse(
        results
        )
  }

  /**
   * A null response is rejected. Otherwise "results" is always written.
   */
  override fun toJson(writer: JsonWriter, value: ApiTenorSearchResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    resultsAdapter.toJson(writer, value.results)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(ApiTenorSearchResponse)")
  }
}
