package com.qualeren.sdk.internal.framework.triggers

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionNetwork(@Json(name = "network_connection") val networkConnection: String?) : Condition
