/*
 * Turns OkHttp web socket callbacks into SocketResponse values on a shared flow that collectors
 * subscribe to. Each callback only logs, updates isOpen and launches an emit on a scope limited to
 * one thread at a time, so the socket's thread never suspends and emissions never run
 * concurrently. Parsed match updates arrive as success values, while a parse error, a close from
 * the other side or a connection failure each arrive as an error value.
 */
package com.qualeren.keyboard.livescore.api.socket

import com.google.gson.Gson
import com.qualeren.keyboard.livescore.api.data.LiveMatchDTO
import com.qualeren.keyboard.livescore.api.data.MatchTypeDTO
import com.qualeren.keyboard.livescore.api.data.SocketAbortedException
import com.qualeren.keyboard.livescore.api.data.SocketResponse
import com.qualeren.keyboard.livescore.api.model.LiveMatchModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import com.google.gson.JsonSyntaxException
import timber.log.Timber

class SocketListener(ioDispatcher: CoroutineDispatcher) : WebSocketListener() {

    /**
     * With no replay or buffer, emit suspends until every current collector has taken the value,
     * and a value emitted while nobody collects is lost.
     */
    private val _socketEventFlow: MutableSharedFlow<SocketResponse> =
            MutableSharedFlow()
    val socketEventFlow = _socketEventFlow.asSharedFlow()

    private val coroutineScope = CoroutineScope(ioDispatcher.limitedParallelism(1))

    /**
     * Set true in onOpen and false in onClosing and onFailure; onMessage leaves it unchanged.
     */
    var isOpen = false

    val gson = Gson()

    override fun onMessage(webSocket: WebSocket, text: String) {
        Timber.d("Socket connection: onMessage: $text")
        try {
            val match = gson.fromJson(text, LiveMatchDTO::class.java)
            // PONG and MATCH_EVENT messages are not forwarded
            if (match.type != MatchTypeDTO.PONG && match.type != MatchTypeDTO.MATCH_EVENT) {
                coroutineScope.launch {
                    _socketEventFlow.emit(SocketResponse.success(LiveMatchModel.fromDTO(match)))
                }
            }
        } catch (e: JsonSyntaxException) {
            // Text Gson cannot parse becomes an error value on the flow instead of an exception
            // leaving the callback.
            coroutineScope.launch {
                _socketEventFlow.emit(SocketResponse.error(SocketParseException()))
            }
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Timber.d("Socket connection: onOpen: $response")
        isOpen = true

        coroutineScope.launch {
            _socketEventFlow.emit(SocketResponse.open())
        }

    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // The other side is signaling that they won't send any more messages.
        Timber.d("Socket connection: onClosing: $code $reason")

        coroutineScope.launch {
            _socketEventFlow.emit(SocketResponse.error(SocketAbortedException()))
        }
        // Status 1000 is the normal closure code, sent in reply to the peer's close.
        webSocket.close(1000, null)
        isOpen = false
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        // Connection issues
        Timber.d("Socket connection: onFailure: $t")
        coroutineScope.launch {
            _socketEventFlow.emit(SocketResponse.error(t))
        }
        isOpen = false
    }
}
