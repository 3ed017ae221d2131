/*
 * Gson models of the AI service's reply: a Result holds a list of ResultChoice and one Usage, and
 * each field is read from the JSON key in its SerializedName.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.google.gson.annotations.SerializedName

/** The AI service's answer: its [choices] and the tokens it used. */
data class Result(
    @SerializedName("choices") val choices: List<ResultChoice>,
    @SerializedName("usage") val usage: Usage,
)

data class ResultChoice(
    @SerializedName("value") val value: String,
    @SerializedName("probability") val probability: Double,
) {
    /**
     * The choice's answer, which is the same string as value.
     */
    val text: String
        get() = value
}

data class Usage(
    @SerializedName("prompt_tokens") val promptTokens: Int,
    @SerializedName("completion_tokens") val completionTokens: Int,
    @SerializedName("total_tokens") val totalTokens: Int,
)
