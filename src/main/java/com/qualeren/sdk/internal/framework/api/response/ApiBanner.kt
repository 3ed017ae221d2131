package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonClass

/** A banner as the server sends it (read by [ApiBannerJsonAdapter]). */
@JsonClass(generateAdapter = true)
class ApiBanner(
    override val uid: String?,
    @JvmField val createdAt: Long?,
    @JvmField val name: String?,
    @JvmField val imageUrl: String?,
    @JvmField val link: String?,
    override val diffOperation: String?,
) : SyncItem
