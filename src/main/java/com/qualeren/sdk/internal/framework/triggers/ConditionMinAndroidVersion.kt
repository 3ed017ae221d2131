/*
 * Condition with an optional minimum Android version, read from "min_android_version".
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionMinAndroidVersion(@Json(name = "min_android_version") val minAndroidVersion: Int?) : Condition
