/*
 * Wraps the AI text service: the secondary constructor builds a Retrofit client with Gson from the
 * garmeria_api_base_url string, and each call packs its arguments into a request body.
 */
package api

import android.content.Context
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Client of the AI text service ([GarmeRiaApi]) as the chat repository calls it. */
class SearchApi(private val api: GarmeRiaApi) {

    constructor(context: Context) : this(
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.garmeria_api_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GarmeRiaApi::class.java)
    )

    suspend fun requestText(phrase: String, region: String, sessionId: String?, challengeHint: Boolean): Result<List<Choice>> =
        runCatching {
            // Any thrown error, from the network or from parsing, comes back as a failed Result,
            // and a null choices list becomes an empty one.
            api.getCompletion(CompletionRequest(phrase, region, sessionId, challengeHint)).choices.orEmpty()
        }

    /**
     * Unlike requestText, this call catches nothing, so errors reach the caller, and the response
     * is not returned.
     */
    suspend fun refresh(sessionId: String?, lang: String, region: String) {
        api.refresh(RefreshRequest(sessionId, lang, region))
    }
}
