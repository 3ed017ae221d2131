package api

import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The AI text service behind the keyboard chat (base URL: the setting garmeria_api_base_url).
 * In this tree the stand-in server (stubs/server ChatHandler) answers it.
 */
interface GarmeRiaApi {
    @POST("garmeria/completion")
    suspend fun getCompletion(@Body request: CompletionRequest): CompletionResponse

    @POST("garmeria/refresh")
    suspend fun refresh(@Body request: RefreshRequest): RefreshResponse
}

data class CompletionRequest(
    @SerializedName("prompt") val prompt: String,
    @SerializedName("region") val region: String,
    @SerializedName("session_id") val sessionId: String?,
    @SerializedName("challenge_hint") val challengeHint: Boolean,
)

data class CompletionResponse(@SerializedName("choices") val choices: List<Choice>?)

data class Choice(@SerializedName("text") val text: String)

data class RefreshRequest(
    @SerializedName("session_id") val sessionId: String?,
    @SerializedName("lang") val lang: String,
    @SerializedName("region") val region: String,
)

data class RefreshResponse(@SerializedName("session_id") val sessionId: String?)
