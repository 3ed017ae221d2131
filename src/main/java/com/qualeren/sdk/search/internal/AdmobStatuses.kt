@file:JvmName("AdmobStatuses")

package com.qualeren.sdk.search.internal

import addata.AdmobAdDataSource
import addata.AdmobStatus
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The ad source's load statuses (its status listeners) while collected. */
fun AdmobAdDataSource.statuses(): Flow<AdmobStatus> = callbackFlow {
    val listener: (AdmobStatus) -> Unit = { trySend(it) }
    statusListeners.add(listener)
    awaitClose { statusListeners.remove(listener) }
}
