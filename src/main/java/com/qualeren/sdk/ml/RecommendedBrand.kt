/*
 * Value holding a recommended brand, its categories and optional thumbnail and link.
 */
package com.qualeren.sdk.ml

import androidx.annotation.Keep

@Keep
data class RecommendedBrand(
    val name: String,
    val categories: List<String>,
    val thumbnail: String? = null,
    val link: String? = null
)
