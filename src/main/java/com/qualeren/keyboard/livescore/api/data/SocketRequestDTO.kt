package com.qualeren.keyboard.livescore.api.data

/** A message sent on the scores socket: SUBSCRIBE (with [matchId]), LIVENOW or PING. */
data class SocketRequestDTO(
    val type: String,
    val matchId: Int? = null,
)
