package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonClass

/** Search weights per brand field, from the search config. */
@JsonClass(generateAdapter = true)
class ApiBrandScore(
    @JvmField val title: Double,
    @JvmField val description: Double,
    @JvmField val rootDomain: Double,
    @JvmField val searchTerms: Double,
    @JvmField val hashtags: Double,
    @JvmField val keywords: Double,
)
