package app.garmeria.repository

import com.jalbedor.garmeria.data.api.models.input.Result
import com.jalbedor.garmeria.data.api.models.output.GarmeRiaPromptBody
import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The AI text service as the tooltip calls it (base URL: the setting garmeria_api_base_url; in
 * this tree the stand-in server's ChatHandler answers it).
 */
interface GarmeRiaApi {
    @POST("garmeria/completion/{modelTag}")
    suspend fun getCompletion(@Path("modelTag") modelTag: String, @Body body: GarmeRiaPromptBody): GarmeRiaResponse

    @POST("garmeria/autocomplete/{autocompleteId}")
    suspend fun getAutocompletion(
        @Path("autocompleteId") autocompleteId: String,
        @Query("model") modelTag: String,
        @Body body: GarmeRiaPromptBody,
    ): GarmeRiaResponse
}

data class GarmeRiaResponse(@SerializedName("result") val result: Result)
