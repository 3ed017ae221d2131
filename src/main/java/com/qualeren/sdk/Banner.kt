package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * Represents a promotional banner.
 *
 * @property id
 *  The Banner ID.
 *
 * @property createdAt
 *  The time the Banner was created.
 *
 * @property name
 *  The name of the Banner.
 *
 * @property imageUrl
 *  The URL of the Banner image.
 *
 * @property link
 *  The link of the Banner.
 */

@Keep
public data class Banner(
    val id: String,
    val createdAt: Long,
    val name: String,
    val imageUrl: String,
    val link: String
)
