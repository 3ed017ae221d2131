/*
 * Reads and writes the details object of an API error, which has a single body key holding an
 * array of Body entries. The adapter comes from Types.arrayOf, so Moshi handles each element
 * through the Body adapter and yields a typed Array rather than a List.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Types

import com.squareup.moshi.JsonReader

class ApiError_DetailsJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.qualeren.sdk.internal.framework.api.response.ApiError.Details>() {

    val options: JsonReader.Options = JsonReader.Options.of("body")
val bodyArrayAdapter: com.squareup.moshi.JsonAdapter<Array<ApiError.Details.Body>?> = moshi.adapter(Types.arrayOf(com.qualeren.sdk.internal.framework.api.response.ApiError.Details.Body::class.java), emptySet(), "body")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(ApiError.Details)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.qualeren.sdk.internal.framework.api.response.ApiError.Details {
        var body: Array<ApiError.Details.Body>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                // A missing body key or a JSON null leaves body null, while an empty JSON array
                // gives an empty array.
                body = bodyArrayAdapter.fromJson(reader)
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        }

        reader.endObject()


        return com.qualeren.sdk.internal.framework.api.response.ApiError.Details(
            body = body,
        )
    }

    /**
     * Writes the array back element by element; a null value_ throws before anything is written.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.qualeren.sdk.internal.framework.api.response.ApiError.Details?): kotlin.Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("body")
        bodyArrayAdapter.toJson(writer, value_.body)

        writer.endObject()
    }

}
