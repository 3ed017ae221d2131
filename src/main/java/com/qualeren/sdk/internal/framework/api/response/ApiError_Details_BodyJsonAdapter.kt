package com.qualeren.sdk.internal.framework.api.response

class ApiError_Details_BodyJsonAdapter(moshi: jh.Moshi) : jh.JsonAdapter<com.qualeren.sdk.internal.framework.api.response.ApiError.Details.Body>() {

    val options: com.qualeren.sdk.internal.framework.database.JsonFieldOptions = com.qualeren.sdk.internal.framework.database.JsonFieldOptions.of("message")
val stringAdapter: jh.JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java, emptySet(), "message")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(ApiError.Details.Body)"

    /**
     * Unknown keys are skipped; an absent or null message gives a Body whose message is null.
     */
    override fun fromJson(reader: jh.JsonReader): com.qualeren.sdk.internal.framework.api.response.ApiError.Details.Body {
        var message: kotlin.String? = null

        reader.beginObject()

        while (reader.hasNext()) {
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


        // Missing and null input cannot be told apart in the result.
        return com.qualeren.sdk.internal.framework.api.response.ApiError.Details.Body(
            message = message,
        )
    }

    override fun toJson(writer: jh.JsonWriter, value_: com.qualeren.sdk.internal.framework.api.response.ApiError.Details.Body?): kotlin.Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("message")
        // Message is always written, null included.
        stringAdapter.toJson(writer, value_.message)

        writer.endObject()
    }

}
