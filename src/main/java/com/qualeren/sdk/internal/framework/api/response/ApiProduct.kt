/*
 * A product record from a products diff, as a SyncItem that carries uid and diffOperation. Every
 * field is nullable, so absent keys read as null instead of failing the parse.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonClass

/**
 * A product as the server sends it (read by [ApiProductJsonAdapter]).
 */
@JsonClass(generateAdapter = true)
class ApiProduct(
    override val uid: String?,
    @JvmField val name: String?,
    @JvmField val shortName: String?,
    @JvmField val sector: String?,
    @JvmField val price: String?,
    @JvmField val link: String?,
    @JvmField val offerLabel: String?,
    @JvmField val rank: Int?,
    @JvmField val rootDomain: String?,
    @JvmField val site: String?,
    @JvmField val keywords: Array<String>?,
    @JvmField val creatives: Creatives?,
    @JvmField val categories: Array<String>?,
    override val diffOperation: String?,
) : SyncItem {

    /**
     * The product's image URLs; either one may be null.
     */
    @JsonClass(generateAdapter = true)
    class Creatives(
        @JvmField val product: String?,
        @JvmField val logosqr: String?,
    )
}
