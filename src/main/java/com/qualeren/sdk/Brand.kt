package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * Represents a `Brand` search result.
 *
 * @see SearchResult
 *
 * @property id
 *   The ID of the `Brand`.
 *
 * @property type
 *   The result type.
 *
 * @property score
 *   The rank score.
 *
 * @property name
 *   The `Brand` name; `null` if unknown.
 *
 * @property shortName
 *   The `Brand`'s shortened name. May be `null`.
 *
 * @property link
 *   The link of the `Brand`.
 *
 * @property offerLabel, nullable
 *   The offer text.
 *
 * @property thumbnails, nullable
 *   URLs to thumbnail images.
 *
 * @property rank
 *   The rank of the result.
 *
 * @property site, nullable
 *   The site of the `Brand`. May be `null`.
 *
 * @property searchUrl, nullable
 *   The URL of the search page on the `Brand`'s site. May be `null`.
 *
 * @property keywords, nullable
 *   Keywords related to the `Brand`. May be `null`.
 */

@Keep
public data class Brand(

    val id: String,
    @JvmField internal val type: String,
    @JvmField internal val score: Double,
    val name: String?,
    val shortName: String?,
    val link: MochaLink,
    val offerLabel: String?,
    val thumbnails: Collection<String>?,
    @JvmField internal val rank: Int,
    val site: String?,
    @JvmField internal val searchUrl: String?,
    @JvmField internal val keywords: Collection<String>?

) : SearchResult {

    /**
     * Lists only id and shortName, leaving out score, keywords, thumbnails and the other fields,
     * so log output stays short. Equality and hashing still use every constructor property.
     */
    override fun toString(): String {
        return "Brand(id='$id', shortName=$shortName)"
    }

}
