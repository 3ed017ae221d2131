/*
 * Holds one product search result as a SearchResult; only this module can construct it, and score,
 * rank and rootDomain stay internal fields.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
public data class Product internal constructor(
    public val id: String,
    /** A ranking or scoring value for the search result. */
    @JvmField internal val score: Double,
    public val name: String?,
    public val shortName: String?,
    public val sector: String?,
    public val price: String?,
    public val link: MochaLink,
    public val offerLabel: String?,
    @JvmField internal val rank: Int,
    @JvmField internal val rootDomain: String?,
    public val site: String?,
    public val thumbnail: String?,
    public val logo: String?
) : SearchResult {
    /**
     * Shows only id and shortName, leaving out every other field.
     */
    override fun toString() = "Product(id='$id', shortName=$shortName)"
}
