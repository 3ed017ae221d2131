package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.SyncDataType

/** How a sync of one data type went. */
sealed class SyncResult(@JvmField val dataType: SyncDataType)

/** The type is in step with the server; [delta] rows were applied. */
class SyncSuccess(
    dataType: SyncDataType,
    @JvmField val timeToLiveDays: Int?,
    @JvmField val delta: Int?,
) : SyncResult(dataType) {
    override fun toString() = "SyncSuccess($dataType, delta=$delta)"
}

class SyncFailure(dataType: SyncDataType) : SyncResult(dataType) {
    override fun toString() = "SyncFailure($dataType)"
}

/** The sync was skipped (stopped before it began). */
class JsonErrors(dataType: SyncDataType) : SyncResult(dataType) {
    override fun toString() = "JsonErrors($dataType)"
}
