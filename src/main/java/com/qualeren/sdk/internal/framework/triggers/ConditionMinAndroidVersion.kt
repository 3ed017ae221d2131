package com.qualeren.sdk.internal.framework.triggers

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionMinAndroidVersion(@Json(name = "min_android_version") val minAndroidVersion: Int?) : Condition
