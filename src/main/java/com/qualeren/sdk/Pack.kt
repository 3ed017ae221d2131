package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
public data class Pack internal constructor(
    /** Globally unique identifier. */
    public val id: String,
    /** The timestamp of when the content was created. */
    public val createdAt: Long,
    /** The timestamp of when the content was last updated. */
    public val updatedAt: Long,
    /** The image to feature. */
    public val featuredImageUrl: String?,
    /** The display name for the pack. */
    public val name: String
) {
    /**
     * Computed once on first access and then cached for this instance; a copy made with copy()
     * computes its own value again.
     */
    public val index: Int by lazy {
        deterministicRandomSortValue().toInt()
    }
}
