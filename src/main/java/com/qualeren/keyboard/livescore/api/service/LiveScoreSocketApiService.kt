/*
 * Keeps one OkHttp WebSocket open to the live-score feed and hands callers the listener's
 * socketEventFlow. startSocket closes any earlier connection, waits ten seconds, then opens a new
 * one. Requests are Gson-serialized SocketRequestDTO JSON, and they are dropped when no socket
 * exists. stopSocket clears webSocket, socketListener and timeLeft, and it cancels any pending
 * removal timer. startPing should run after startSocket, because it loops only while the listener
 * reports the connection open.
 */
package com.qualeren.keyboard.livescore.api.service

import com.google.gson.Gson
import com.qualeren.keyboard.livescore.api.LiveScoreUrls
import com.qualeren.keyboard.livescore.api.data.SocketRequestDTO
import com.qualeren.keyboard.livescore.api.socket.SocketListener
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import timber.log.Timber

class LiveScoreSocketApiService(
    private val ioDispatcher: CoroutineDispatcher,
    private val okHttpClient: OkHttpClient,
) {
    private val gson = Gson()
    /**
     * Parent of every removal-timer coroutine, so cancelChildren cancels pending timers while the
     * scope stays usable for new launches.
     */
    private val timerJob = Job()
    private val coroutineScope = CoroutineScope(timerJob + ioDispatcher)
    private var webSocket: WebSocket? = null
    private var socketListener: SocketListener? = null
    /**
     * Duration of the last scheduled removal timer, in seconds; 0 means no timer is scheduled.
     */
    private var timeLeft = 0L


    private fun createWebSocket(
        socketListener: SocketListener
    ) {
        this.socketListener = socketListener
        val request = Request.Builder().url(LiveScoreUrls.socketUrl).build() // the code's host: "wss://scores-feed.example/"
        this.webSocket = okHttpClient.newWebSocket(request, socketListener)
    }

    private fun sendMessage(
        message: String
    ) {
        Timber.d("Socket connection: sendMessage: $message")
        webSocket?.send(message)
    }

    fun stopSocket() {
        // Exceptions are swallowed here, so callers never see a failure while the connection is
        // torn down.
        runCatching {
            webSocket?.close(NORMAL_CLOSURE_STATUS, "Connection closed")
            webSocket = null
            socketListener = null
            timerJob.cancelChildren(CancellationException("Stopped timer"))
            timeLeft = 0L
        }
    }

    private suspend fun startSocket(
        socketListener: SocketListener,
        shouldStopPrevious: Boolean = false
    ) {
        // Wait for previous connection to terminate
        if (shouldStopPrevious) delay(10_000)
        createWebSocket(socketListener)
    }

    suspend fun startSocket() = run {
        // A leftover listener by itself also counts as a previous connection and triggers the
        // wait.
        val shouldStopPrevious = webSocket != null || socketListener != null
        if (shouldStopPrevious) {
            stopSocket()
        }
        SocketListener(ioDispatcher).apply {
            startSocket(this, shouldStopPrevious)
        }.socketEventFlow
    }

    fun subscribeToMatch(matchId: Int) {
        val requestDTO = SocketRequestDTO(type = "SUBSCRIBE", matchId = matchId)
        val jsonData = gson.toJson(requestDTO)
        sendMessage(jsonData)
    }

    fun getLiveNow() {
        val requestDTO = SocketRequestDTO(type = "LIVENOW")
        val jsonData = gson.toJson(requestDTO)
        sendMessage(jsonData)
    }

    suspend fun scheduleOrUpdateRemovalTimer(seconds: Long) {
        // Calling with 60 twice keeps the first timer running; a later call with 30 cancels it and
        // restarts the countdown.
        if (timeLeft == seconds) return
        timeLeft = seconds
        timerJob.cancelChildren(CancellationException("Updated timer"))
        coroutineScope.launch {
            Timber.d("Socket connection: scheduled removal timer in : $seconds seconds")
            delay(TimeUnit.SECONDS.toMillis(seconds))
            stopSocket()
        }.invokeOnCompletion { }
    }

    private fun sendPing() {
        val isSocketOpen = socketListener?.isOpen == true
        if (isSocketOpen) {
            val pingRequest = SocketRequestDTO(type = "PING")
            val jsonData = gson.toJson(pingRequest)
            sendMessage(jsonData)
        }
    }

    suspend fun startPing() {
        // Exits once the listener closes or stopSocket clears it; the first ping goes out after
        // one full interval.
        while (socketListener?.isOpen == true) {
            delay(PING_INTERVAL_MS)
            sendPing()
        }
    }

    companion object {
        const val NORMAL_CLOSURE_STATUS = 1000
        const val PING_INTERVAL_MS = 30_000L

    }
}
