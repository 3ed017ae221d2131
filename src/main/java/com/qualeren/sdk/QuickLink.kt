package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
public data class QuickLink internal constructor(
    @JvmField internal val uid: String,
    public val title: String?,
    public val link: MochaLink,
    public val thumbnail: String?,
    public val packageName: String?,
    public val fallbackUrl: String?
) : SearchResult {
    /**
     * The label reads "Product" even though this is a QuickLink, so the printed text alone can't
     * tell the two apart.
     */
    override fun toString() = "Product(uid='$uid', title=$title)"
}
