package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.SyncDataType

/** The workers' call form of [SyncFactory.createSync]: the syncer of one data type. */
internal fun SyncFactory.create(
    dataType: SyncDataType,
    isInitialSync: Boolean,
    flagProvider: () -> Boolean,
): SyncTask = SyncFactory.createSync(dataType, isInitialSync, flagProvider)
