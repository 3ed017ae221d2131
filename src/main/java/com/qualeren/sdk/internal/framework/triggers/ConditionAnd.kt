/*
 * Holds the conditions of a JSON "and" object, with equals and hashCode comparing the array's
 * contents instead of using the data class default of array identity.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionAnd(@Json(name = "and") val conditions: Array<Condition>?) : Condition {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConditionAnd

        // Two null arrays are equal; a null and a non-null array never are.
        if (conditions != null) {
            if (other.conditions == null) return false
            if (!conditions.contentEquals(other.conditions)) return false
        } else if (other.conditions != null) return false

        return true
    }

    override fun hashCode(): Int {
        return conditions?.contentHashCode() ?: 0
    }
}
