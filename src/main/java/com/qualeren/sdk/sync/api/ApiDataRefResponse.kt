package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonClass

/** A data ref: [key] is the hash of the type's current content, [previous] the one before. */
@JsonClass(generateAdapter = true)
class ApiDataRefResponse(
    @JvmField val previous: String?,
    @JvmField val key: String?,
    @JvmField val updated: Long?,
    @JvmField val created: Long?,
)
