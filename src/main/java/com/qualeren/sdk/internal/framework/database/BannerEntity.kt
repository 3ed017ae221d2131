package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.Banner
import com.qualeren.sdk.internal.framework.api.response.ApiBanner
import com.squareup.moshi.Moshi

/** A row of banners: the banner as the server sent it, kept as JSON. */
class BannerEntity(
    @JvmField val rowId: Int,
    @JvmField val uid: String?,
    @JvmField val json: String?,
) {
    /** The public banner, or null when the JSON does not parse or misses a field. */
    fun toBanner(moshi: Moshi): Banner? {
        val api = try {
            moshi.adapter(ApiBanner::class.java).fromJson(json ?: return null)
        } catch (e: Exception) {
            null
        } ?: return null
        return Banner(
            api.uid ?: return null,
            api.createdAt ?: return null,
            api.name ?: return null,
            api.imageUrl ?: return null,
            api.link ?: return null,
        )
    }
}
