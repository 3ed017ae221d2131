package logging

/**
 * Holds the SDK's one logger.
 */
object Logging {
    @JvmField
    val logger = Logger2()
}
