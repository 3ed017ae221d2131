package com.qualeren.sdk.internal.framework.api.response

class ApiErrorJsonAdapter(moshi: jh.Moshi) : jh.JsonAdapter<com.qualeren.sdk.internal.framework.api.response.ApiError>() {

    val options: com.qualeren.sdk.internal.framework.database.JsonFieldOptions = com.qualeren.sdk.internal.framework.database.JsonFieldOptions.of("message","details")
val stringAdapter: jh.JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java, emptySet(), "message")
val detailsAdapter: jh.JsonAdapter<ApiError.Details?> = moshi.adapter(com.qualeren.sdk.internal.framework.api.response.ApiError.Details::class.java, emptySet(), "details")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(ApiError)"

    /**
     * Every field is optional and nullable, so an empty object gives an ApiError with both fields
     * null.
     */
    override fun fromJson(reader: jh.JsonReader): com.qualeren.sdk.internal.framework.api.response.ApiError {
        var message: kotlin.String? = null
        var details: com.qualeren.sdk.internal.framework.api.response.ApiError.Details? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                message = stringAdapter.fromJson(reader)
            }
            1 -> {
                // Details is parsed by whichever adapter the Moshi instance gives for
                // ApiError.Details.
                details = detailsAdapter.fromJson(reader)
            }
            -1 -> {
                reader.skipName()
                // Unknown keys are skipped, so new server fields do not break parsing.
                reader.skipValue()
            }
        }
        }

        reader.endObject()


        // No defaults mask is needed because a missing field and a null field both give null.
        return com.qualeren.sdk.internal.framework.api.response.ApiError(
            message = message,
            details = details,
        )
    }

    override fun toJson(writer: jh.JsonWriter, value_: com.qualeren.sdk.internal.framework.api.response.ApiError?): kotlin.Unit {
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
