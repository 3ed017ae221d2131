/*
 * An error body from the server: a top-level message, plus one message per item in details.body.
 * Every level is nullable.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonClass

/** An error body from the server. */
@JsonClass(generateAdapter = true)
class ApiError(
    @JvmField val message: String?,
    @JvmField val details: Details?,
) {
    @JsonClass(generateAdapter = true)
    class Details(
        @JvmField val body: Array<Body>?,
    ) {
        /**
         * One message inside the error details.
         */
        @JsonClass(generateAdapter = true)
        class Body(
            @JvmField val message: String?,
        )
    }
}
