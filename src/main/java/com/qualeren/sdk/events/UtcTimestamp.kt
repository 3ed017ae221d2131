package com.qualeren.sdk.events

/** When an event happened, as UTC epoch milliseconds. */
data class UtcTimestamp(val epochMillis: Long) {
    companion object {
        @JvmStatic
        fun now(): UtcTimestamp = UtcTimestamp(System.currentTimeMillis())
    }
}
