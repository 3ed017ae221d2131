/*
 * Declares a serializable view position: an optional label and link plus two integer coordinate
 * pairs.
 */
package com.qualeren.sdk.internal.repository.qa

import com.squareup.moshi.JsonClass

class QaRepository {
  @JsonClass(generateAdapter = true)
  data class QaViewPosition(
    val label: String?,
    val link: String?,
    val x1: Int,
    val y1: Int,
    val x2: Int,
    val y2: Int,
  )
}
