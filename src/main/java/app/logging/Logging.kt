package app.logging

/** Holds the keyboard's logger, as the release build's stripped log calls reach it. */
object Logging {
    @JvmField
    val logger = Logger
}
