/*
 * Holds one product keyword record from sync JSON and turns it into a domain ProductKeyword.
 */
package com.qualeren.sdk.sync.api

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.SyncItem
import com.qualeren.sdk.internal.framework.database.ProductKeyword
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With this flag, Moshi looks up an adapter named ApiProductKeywordJsonAdapter in this package.
 */
@JsonClass(generateAdapter = true)
internal class ApiProductKeyword(
    @Json(name = "uid")
    override val uid: String?,
    @Json(name = "product_uid")
    val productUid: String?,
    @Json(name = "keyword")
    val keyword: String?,
    @Json(name = "diffOperation")
    override val diffOperation: String?,
) : SyncItem {

    /**
     * uid, productUid and keyword are checked in that order, and the first one that is null throws
     * MochaSdkException. diffOperation is dropped.
     */
    fun toDomainKeyword(): ProductKeyword {
        return ProductKeyword(
            uid ?: throw MochaSdkException("No UID specified for product keyword"),
            productUid ?: throw MochaSdkException("No product-UID specified for keyword"),
            keyword ?: throw MochaSdkException("No keyword specified for product keyword")
        )
    }
}
