package com.qualeren.sdk.internal

/** This colour with its alpha set to [alphaPercent] percent (SdkUtilsKt.withAlpha as an extension). */
fun Int.withAlpha(alphaPercent: Int): Int = SdkUtilsKt.withAlpha(this, alphaPercent)
