package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * Represents an advertisement.
 *
 * @property id
 *  The Advert ID.
 *
 * @property title
 *  The Advert title.
 *
 * @property image
 *  The Advert image.
 *
 * @property imageWidth
 *  The image width, if present.
 *
 * @property imageHeight
 *  The image height, if present.
 *
 * @property link
 *  The link, if present.
 */

@Keep
public data class Advert(
    val image: String?,
    val imageWidth: Int?,
    val imageHeight: Int?,
    val link: String?,
    @JvmField internal val id: String,
    @JvmField internal val title: String?
)
