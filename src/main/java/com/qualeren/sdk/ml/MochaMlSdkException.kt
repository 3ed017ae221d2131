package com.qualeren.sdk.ml

import androidx.annotation.Keep

/** Error raised by the ML SDK: misuse (not initialised, main thread) or a model that failed. */
@Keep
class MochaMlSdkException @JvmOverloads constructor(
    message: String,
    cause: Throwable? = null
) : Exception(message, cause)
