package com.qualeren.sdk

/**
 * Thrown by the SDK when it is used before start, off the main thread, or when synced data is
 * missing a required field.
 */
class MochaSdkException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    RuntimeException(message, cause)
