package com.qualeren.keyboard.livescore.api.repository

import om.m0_2

/**
 * Socket operations, starting with startSocket and ending with closeSocket.
 */
interface LiveScoreSocketRepo {

    suspend fun startSocket(): m0_2
    suspend fun getLiveMatches()
    suspend fun subscribeToMatch(liveId: Int)
    suspend fun startPing()
    suspend fun scheduleOrUpdateRemovalTimer(seconds: Long)
    fun closeSocket()
}
