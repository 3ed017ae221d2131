package com.qualeren.sdk.internal

/**
 * Start-up step timings: MochaSdk.start opens an entry per step (start time and nesting depth),
 * closes it with its end time and reports the slow ones.
 */
object Tracing {
    @JvmField
    val traces: MutableMap<String, TraceEntry> = LinkedHashMap()

    @JvmField
    var depth: Int = 0
}

/** One timed step: its start, its end (0 while open) and its nesting depth. */
class TraceEntry(val start: Long, val depth: Int) {
    var end: Long = 0L
}
