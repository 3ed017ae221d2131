/*
 * Reads and writes one Body entry of an error's details array, a JSON object whose only known key
 * is message. Other keys are skipped, and a missing key or JSON null leaves message null, so an
 * empty object gives a Body with a null message.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonReader

class ApiError_Details_BodyJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.qualeren.sdk.internal.framework.api.response.ApiError.Details.Body>() {

    val options: JsonReader.Options = JsonReader.Options.of("message")
val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java, emptySet(), "message")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(ApiError.Details.Body)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.qualeren.sdk.internal.framework.api.response.ApiError.Details.Body {
        var message: kotlin.String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns 0 only for message; every other name reaches the -1 branch.
            when (reader.selectName(options)) {
            0 -> {
                message = stringAdapter.fromJson(reader)
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        }

        reader.endObject()


        return com.qualeren.sdk.internal.framework.api.response.ApiError.Details.Body(
            message = message,
        )
    }

    /**
     * Always writes the message key, passing null to the nullable String adapter when the field is
     * null.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.qualeren.sdk.internal.framework.api.response.ApiError.Details.Body?): kotlin.Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("message")
        stringAdapter.toJson(writer, value_.message)

        writer.endObject()
    }

}
