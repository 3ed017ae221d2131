package com.jalbedor.garmeria.data.api.models.output

import com.google.gson.annotations.SerializedName

/** A request to the AI service: the text [prompt], whether it is a command, and extra [params]. */
data class GarmeRiaPromptBody(
    @SerializedName("prompt") val prompt: String,
    @SerializedName("is_command_model") val isCommandModel: Boolean = false,
    @SerializedName("params") val params: Params? = null,
)

/** The action's extra, e.g. the target language of a translation. */
data class Params(@SerializedName("prompt") val prompt: String)
