package app.chat2

/** What RateLimiter.checkLimit says about sending a request now. */
sealed class AvailabilityResult {
    object Available : AvailabilityResult()

    object NoInternet : AvailabilityResult()

    sealed class RequestLimit : AvailabilityResult() {
        object PerSecond : RequestLimit()

        object PerMinute : RequestLimit()

        object PerHour : RequestLimit()
    }
}
