package app.common

/** Why the chat's pending (loading) reply entry was taken away. */
enum class StopReason { FINISHED }
