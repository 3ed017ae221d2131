package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A trigger condition on the keyboard's context (the field's kind). */
@JsonClass(generateAdapter = true)
data class ConditionContext(@Json(name = "context") val context: ConditionContext2?) : Condition {
    /** The same value, under the name that TriggerConditionChecker reads. */
    @JvmField
    val contextType: ConditionContext2? = context
}
