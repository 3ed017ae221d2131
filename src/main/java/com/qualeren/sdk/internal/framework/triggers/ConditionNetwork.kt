/*
 * Condition carrying an optional network connection string from "network_connection".
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionNetwork(@Json(name = "network_connection") val networkConnection: String?) : Condition
