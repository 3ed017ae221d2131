/*
 * Carries one brand-keyword item of a sync diff and turns it into its database entity; every field
 * may be null as parsed, and toEntity requires the three it stores.
 */
package com.qualeren.sdk.sync.api

import com.qualeren.sdk.internal.framework.api.response.SyncItem
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.database.BrandKeywordEntity
import com.squareup.moshi.JsonClass

/** A keyword that leads to a brand. */
@JsonClass(generateAdapter = true)
class ApiBrandKeyword(
    override val uid: String?,
    @JvmField val brandUid: String?,
    @JvmField val keyword: String?,
    override val diffOperation: String?,
) : SyncItem {
    /**
     * Throws MochaSdkException for the first missing value, checked in the order uid, brandUid,
     * keyword, so no entity is built with a null.
     */
    fun toEntity(): BrandKeywordEntity = BrandKeywordEntity(
        uid ?: throw MochaSdkException("ApiBrandKeyword Missing: uid"),
        brandUid ?: throw MochaSdkException("ApiBrandKeyword Missing: brandUid"),
        keyword ?: throw MochaSdkException("ApiBrandKeyword Missing: keyword"),
    )
}
