/*
 * Reads and writes an ApiError JSON object with an optional message string and an optional details
 * object, the latter through whatever adapter Moshi supplies for ApiError.Details. fromJson keeps
 * no mask and uses no reflection: absent keys and JSON nulls both leave the field null, and
 * unknown keys are skipped.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonReader

class ApiErrorJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.qualeren.sdk.internal.framework.api.response.ApiError>() {

    val options: JsonReader.Options = JsonReader.Options.of("message","details")
val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java, emptySet(), "message")
val detailsAdapter: com.squareup.moshi.JsonAdapter<ApiError.Details?> = moshi.adapter(com.qualeren.sdk.internal.framework.api.response.ApiError.Details::class.java, emptySet(), "details")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(ApiError)"

    /**
     * Repeated keys overwrite the local, so the last occurrence of message or details wins.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.qualeren.sdk.internal.framework.api.response.ApiError {
        var message: kotlin.String? = null
        var details: com.qualeren.sdk.internal.framework.api.response.ApiError.Details? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                message = stringAdapter.fromJson(reader)
            }
            1 -> {
                // details is parsed as a whole nested object, which may in turn hold a body array.
                details = detailsAdapter.fromJson(reader)
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        }

        reader.endObject()


        return com.qualeren.sdk.internal.framework.api.response.ApiError(
            message = message,
            details = details,
        )
    }

    /**
     * Throws on a null error; both keys are written even when their values are null, subject to
     * the writer's null handling.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.qualeren.sdk.internal.framework.api.response.ApiError?): kotlin.Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("details")
        detailsAdapter.toJson(writer, value_.details)

        writer.endObject()
    }

}
