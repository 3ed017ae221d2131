package errors

/** An AI request refused by the chat's rate limiter (2 a second, 10 a minute, 50 an hour). */
class RateLimitException(message: String) : Exception(message)
