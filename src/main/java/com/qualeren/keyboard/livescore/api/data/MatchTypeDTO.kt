package com.qualeren.keyboard.livescore.api.data

/** Type of a message received on the scores socket. */
enum class MatchTypeDTO {
    LIVENOW,
    MATCH_UPDATE,
    MATCH_EVENT,
    PONG,
}
