package com.qualeren.sdk.sync.api

import com.qualeren.sdk.internal.framework.api.response.SyncItem
import com.squareup.moshi.JsonClass

/** A keyword that leads to a brand. */
@JsonClass(generateAdapter = true)
class ApiBrandKeyword(
    override val uid: String?,
    @JvmField val brandUid: String?,
    @JvmField val keyword: String?,
    override val diffOperation: String?,
) : SyncItem
