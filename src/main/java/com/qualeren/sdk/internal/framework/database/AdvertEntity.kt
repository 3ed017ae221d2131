package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.internal.framework.triggers.Condition
import org.threeten.bp.LocalDateTime

/** A row of triggers: when (and under which conditions) the advert [advertUid] may be shown. */
class AdvertEntity(
    @JvmField val id: Int,
    @JvmField val uid: String,
    @JvmField val advertUid: String?,
    @JvmField val startTime: LocalDateTime?,
    @JvmField val endTime: LocalDateTime?,
    @JvmField val rateLimitMinutes: Int,
    @JvmField val lastDisplayed: LocalDateTime?,
    @JvmField val conditions: Array<Condition>,
)
