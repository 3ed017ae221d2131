/*
 * Reads and writes one search result: an id, a title, a map of named media formats and a created
 * number. Unlike the categories adapters, it never checks for nulls or missing keys, so any subset
 * of the four keys gives an object with the rest null. The map values go through the MediaFormat
 * adapter obtained from Moshi.
 */
package com.qualeren.sdk.gifs.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiTenorSearchResponse_ApiTenorResponseMediaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiTenorSearchResponse.ApiTenorResponseMedia>() {
  /**
   * The indices 0 to 3 follow this order; "media_formats" maps to the mediaFormats property.
   */
  val options: JsonReader.Options =
      JsonReader.Options.of("id", "title", "media_formats", "created")
  val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, emptySet(), "id"
  )
  /**
   * The map is keyed by format name. toVibe looks up the "gif" and "nanogif" entries.
   */
  val mapAdapter: JsonAdapter<Map<String, ApiTenorSearchResponse.ApiTenorResponseMedia.MediaFormat>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      ApiTenorSearchResponse.ApiTenorResponseMedia.MediaFormat::class.java), emptySet(),
      "mediaFormats")
  /**
   * javaObjectType asks for the boxed Float adapter, which matches the nullable created field.
   */
  val floatAdapter: JsonAdapter<Float> = moshi.adapter(
    Float::class.javaObjectType, emptySet(), "created"
  )

  override fun fromJson(reader: JsonReader): ApiTenorSearchResponse.ApiTenorResponseMedia {
    reader.beginObject()
    var id: String? = null
    var title: String? = null
    var mediaFormats: Map<String, ApiTenorSearchResponse.ApiTenorResponseMedia.MediaFormat>? = null
    var created: Float? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each branch stores whatever the adapter returns, null included, and a repeated key
        // overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        2 -> mediaFormats = mapAdapter.fromJson(reader)
        3 -> created = floatAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // There are no missing-property checks. For example, {"id":"x"} gives id "x" with title,
    // mediaFormats and created all null.
    reader.endObject()
    return ApiTenorSearchResponse.ApiTenorResponseMedia(
        id,
        title,
        mediaFormats,
        created
        )
  }

  /**
   * This writes all four keys in a fixed order, whatever their values.
   */
  override fun toJson(writer: JsonWriter, value: ApiTenorSearchResponse.ApiTenorResponseMedia?):
      Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("media_formats")
    mapAdapter.toJson(writer, value.mediaFormats)
    writer.name("created")
    floatAdapter.toJson(writer, value.created)
    writer.endObject()
  }

  override fun toString(): String = buildString(66) {
    append("GeneratedJsonAdapter(ApiTenorSearchResponse.ApiTenorResponseMedia)")
  }
}
