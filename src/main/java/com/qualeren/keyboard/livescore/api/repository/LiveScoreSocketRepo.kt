/*
 * Contract for a live-score socket: starting it yields a shared response flow, and the other calls
 * request live matches, subscribe, ping, schedule removal or close.
 */
package com.qualeren.keyboard.livescore.api.repository

import com.qualeren.keyboard.livescore.api.data.SocketResponse
import kotlinx.coroutines.flow.SharedFlow

interface LiveScoreSocketRepo {

    suspend fun startSocket(): SharedFlow<SocketResponse>
    suspend fun getLiveMatches()
    suspend fun subscribeToMatch(liveId: Int)
    suspend fun startPing()
    suspend fun scheduleOrUpdateRemovalTimer(seconds: Long)
    fun closeSocket()
}
