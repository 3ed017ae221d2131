/*
 * A brand record from a brands diff, as a SyncItem: its uid and diffOperation tell the sync what
 * to do with it, and every field is nullable, so a brand missing from the JSON reads as null
 * rather than failing.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonClass

/**
 * A brand as the server sends it (read by [ApiBrandJsonAdapter]).
 */
@JsonClass(generateAdapter = true)
class ApiBrand(
    override val uid: String?,
    @JvmField val type: String?,
    @JvmField val title: String?,
    @JvmField val shortName: String?,
    @JvmField val link: String?,
    @JvmField val offerLabel: String?,
    @JvmField val description: String?,
    @JvmField val creatives: Creatives?,
    @JvmField val rank: Int?,
    @JvmField val site: String?,
    @JvmField val rootDomain: String?,
    @JvmField val searchTerms: Array<String>?,
    @JvmField val hashtags: Array<String>?,
    @JvmField val keywords: Array<String>?,
    @JvmField val searchUrl: String?,
    @JvmField val recommendable: Boolean?,
    @JvmField val categories: Array<String>?,
    override val diffOperation: String?,
) : SyncItem {

    /**
     * The brand's image URLs (favicon, logos and a list of icons); every field is nullable, so the
     * whole object or any part of it may be absent.
     */
    @JsonClass(generateAdapter = true)
    class Creatives(
        @JvmField val favIcon: String?,
        @JvmField val logo: String?,
        @JvmField val logosqr: String?,
        @JvmField val icons: Array<String>?,
    )
}
