package com.qualeren.sdk.internal

/** This many dp in pixels on the device's screen (SdkUtilsKt.dpToPx). */
val Int.dpToPx: Int
    get() = SdkUtilsKt.dpToPx(this)
