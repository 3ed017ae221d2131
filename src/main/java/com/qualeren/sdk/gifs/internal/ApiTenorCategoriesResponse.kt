/*
 * Holds a categories response: a locale plus a list of tags. Each tag carries a search term, path,
 * image and name, read from the JSON keys given in the annotations.
 */
package com.qualeren.sdk.gifs.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiTenorCategoriesResponse(
  @Json(name = "locale")
  val locale: String,
  @Json(name = "tags")
  val tags: List<Tag>,
) {
  /**
   * All four tag fields are non-null, so the tag adapter rejects any tag that lacks one of them.
   */
  @JsonClass(generateAdapter = true)
  class Tag(
    @Json(name = "searchterm")
    val searchTerm: String,
    @Json(name = "path")
    val path: String,
    @Json(name = "image")
    val image: String,
    @Json(name = "name")
    val name: String,
  )
}
