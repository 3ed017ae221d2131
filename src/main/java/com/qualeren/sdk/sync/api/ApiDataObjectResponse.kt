package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonClass

/** A data object: where the whole content of one state ([key]) can be downloaded. */
@JsonClass(generateAdapter = true)
class ApiDataObjectResponse(
    @JvmField val key: String?,
    @JvmField val created: Long?,
    @JvmField val url: String?,
)
