package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * The sync state of one data set: how many items it holds and when it last synced (epoch millis,
 * null before its first sync).
 */
@Keep
data class SyncData(
    val items: Int,
    val lastSync: Long? = null,
)
