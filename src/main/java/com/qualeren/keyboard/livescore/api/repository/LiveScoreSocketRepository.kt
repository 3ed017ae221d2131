/*
 * Implements the socket contract by passing each call straight to the socket API service, with no
 * state or logic of its own, so startSocket returns the service's own shared response flow.
 */
package com.qualeren.keyboard.livescore.api.repository

import com.qualeren.keyboard.livescore.api.service.LiveScoreSocketApiService
import com.qualeren.keyboard.livescore.api.data.SocketResponse
import kotlinx.coroutines.flow.SharedFlow

class LiveScoreSocketRepository(
    private val liveScoreSocketApiService: LiveScoreSocketApiService,
) : LiveScoreSocketRepo {

    override suspend fun startSocket(): SharedFlow<SocketResponse> {
        return liveScoreSocketApiService.startSocket()
    }

    override suspend fun getLiveMatches() {
        liveScoreSocketApiService.getLiveNow()
    }

    override suspend fun subscribeToMatch(liveId: Int) {
        liveScoreSocketApiService.subscribeToMatch(liveId)
    }

    override suspend fun startPing() {
        liveScoreSocketApiService.startPing()
    }

    override suspend fun scheduleOrUpdateRemovalTimer(seconds: Long) {
        liveScoreSocketApiService.scheduleOrUpdateRemovalTimer(seconds)
    }

    /**
     * This is the only call here that does not suspend, and it maps to the service's stopSocket.
     */
    override fun closeSocket() {
        liveScoreSocketApiService.stopSocket()
    }
}
