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
    /** Lists only uid and title, so log output stays short. */
    override fun toString() = "QuickLink(uid='$uid', title=$title)"
}
