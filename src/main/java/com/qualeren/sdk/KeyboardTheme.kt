/*
 * Immutable keyboard theme record returned to SDK callers; sortOrder orders theme lists, and the
 * nested Urls holds four asset URLs.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
data class KeyboardTheme(
    val id: String,
    val sortOrder: Int,
    val createdAt: Long,
    val name: String,
    val version: String,
    val checksum: String,
    val urls: Urls
) {
    @Keep
    data class Urls(
        val iconImage: String,
        val previewImage: String,
        val borderedPreviewImage: String,
        val theme: String
    )
}
