package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.database.BannerEntity
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

/** A banner as the server sends it (read by [ApiBannerJsonAdapter]). */
@JsonClass(generateAdapter = true)
class ApiBanner(
    override val uid: String?,
    @JvmField val createdAt: Long?,
    @JvmField val name: String?,
    @JvmField val imageUrl: String?,
    @JvmField val link: String?,
    override val diffOperation: String?,
) : SyncItem {
    /** The banners row: the banner kept as its JSON. */
    fun toEntity(moshi: Moshi): BannerEntity = BannerEntity(
        0,
        uid ?: throw MochaSdkException("ApiBanner Missing: uid"),
        moshi.adapter(ApiBanner::class.java).toJson(this),
    )
}
