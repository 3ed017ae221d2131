package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonClass

/** A brands diff. */
@JsonClass(generateAdapter = true)
class ApiBrandsDiffResponse(
    @JvmField val diff: Array<ApiBrand>?,
)
