/*
 * Holds a search response in which every field is nullable, so partial JSON still parses. toVibe
 * then turns a result into a Vibe only when it has the parts a GIF Vibe needs.
 */
package com.qualeren.sdk.gifs.internal

import com.qualeren.sdk.Vibe
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiTenorSearchResponse(
  @Json(name = "results")
  val results: List<ApiTenorResponseMedia>?,
) {
  @JsonClass(generateAdapter = true)
  class ApiTenorResponseMedia(
    @Json(name = "id")
    val id: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "media_formats")
    val mediaFormats: Map<String, MediaFormat>?,
    @Json(name = "created")
    val created: Float?,
  ) {
    /**
     * This returns null unless there is an id, a "gif" format with both url and dims, and a
     * "nanogif" format with a url. Each return null exits toVibe itself. dims[0] and dims[1]
     * become the creative's last two arguments, and the query is stored on the Vibe.
     */
    fun toVibe(query: String): Vibe? = mediaFormats
        ?.get("gif")
        ?.run { url?.let { url -> dims?.let { dims -> Vibe.Creative(url, "image/gif", dims[0], dims[1]) } } }
        ?.let { creative ->
          Vibe(
              id ?: return null,
              Vibe.Type.GIF,
              0,
              query,
              mediaFormats["nanogif"]?.url ?: return null,
              false,
              listOf(creative),
              0.0,
              0,
          )
        }

    /**
     * Both fields are optional. toVibe decides what a missing url or dims means.
     */
    @JsonClass(generateAdapter = true)
    class MediaFormat(
      @Json(name = "url")
      val url: String?,
      @Json(name = "dims")
      val dims: Array<Int>?,
    )
  }
}
