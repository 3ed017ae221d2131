/*
 * Location condition: an optional object holding latitude, longitude, radius and a name.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionLocation(@Json(name = "location") val location: Location?) : Condition {
    @JsonClass(generateAdapter = true)
    data class Location(@Json(name = "lat") val lat: Double?, @Json(name = "long") val long: Double?, @Json(name = "radius") val radius: Int?) {
        /**
         * Because it sits outside the constructor, the data class equals, hashCode and copy ignore
         * it.
         */
        @Json(name = "name")
        var name: String? = null
    }
}
