package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonClass

/** Search weights per product field, from the search config. */
@JsonClass(generateAdapter = true)
class ApiProductScore(
    @JvmField val name: Double,
    @JvmField val rootDomain: Double,
    @JvmField val keywords: Double,
)
