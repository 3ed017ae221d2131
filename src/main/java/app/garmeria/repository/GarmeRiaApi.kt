package app.garmeria.repository

import android.content.Context
import com.jalbedor.garmeria.data.api.models.input.Result
import com.jalbedor.garmeria.data.api.models.output.GarmeRiaPromptBody
import com.google.gson.annotations.SerializedName
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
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

    companion object {
        fun create(context: Context): GarmeRiaApi =
            Retrofit.Builder()
                .baseUrl(context.getString(R.string.garmeria_api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GarmeRiaApi::class.java)
    }
}

data class GarmeRiaResponse(@SerializedName("result") val result: Result)
