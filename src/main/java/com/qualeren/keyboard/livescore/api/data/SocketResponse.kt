package com.qualeren.keyboard.livescore.api.data

import com.qualeren.keyboard.livescore.api.model.LiveMatchModel

/** What the socket listener reports: the socket opened, a match message arrived, or an error. */
data class SocketResponse(
    val status: Status,
    val data: LiveMatchModel? = null,
    val error: Throwable? = null,
) {
    enum class Status { OPEN, SUCCESS, ERROR }

    companion object {
        fun open() = SocketResponse(Status.OPEN)
        fun success(data: LiveMatchModel) = SocketResponse(Status.SUCCESS, data)
        fun error(error: Throwable) = SocketResponse(Status.ERROR, error = error)
    }
}
