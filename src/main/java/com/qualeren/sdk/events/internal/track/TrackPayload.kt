package com.qualeren.sdk.events.internal.track

import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * One event as sent to [TrackApi]: its fields as a JSON object.
 */
class TrackPayload(@JvmField val data: Map<String, Any?>) {
    companion object {
        /** The Moshi type of [data]. */
        @JvmField
        val mapType: Type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    }
}
