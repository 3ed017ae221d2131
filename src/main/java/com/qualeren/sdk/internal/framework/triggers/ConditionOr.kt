/*
 * Holds the conditions of a JSON "or" object; equals and hashCode are overridden so arrays compare
 * by content, not by reference.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionOr(@Json(name = "or") val conditions: Array<Condition>?) : Condition {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConditionOr

        if (conditions != null) {
            if (other.conditions == null) return false
            if (!conditions.contentEquals(other.conditions)) return false
        } else if (other.conditions != null) return false

        return true
    }

    override fun hashCode(): Int {
        // A null array hashes to 0, matching equals, where two null arrays are equal.
        return conditions?.contentHashCode() ?: 0
    }
}
