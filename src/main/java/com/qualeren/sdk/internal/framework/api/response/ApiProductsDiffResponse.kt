package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonClass

/** A products diff: uids to delete and products to insert. */
@JsonClass(generateAdapter = true)
class ApiProductsDiffResponse(
    @JvmField val deletes: Array<String>?,
    @JvmField val inserts: Array<ApiProduct>?,
)
