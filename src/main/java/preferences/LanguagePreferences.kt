package preferences

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import storage.LocalStorage

/** The AI features' preferences, among them the times of recent network requests. */
open class LanguagePreferences(context: Context) : LocalStorage(context) {
    @JvmField
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("jalbedor_text_preferences", Context.MODE_PRIVATE)

    /** The stored request times (key registered_network_requests, a JSON array of millis). */
    fun networkRequestTimes(): List<Long> {
        val array = JSONArray(sharedPreferences.getString("registered_network_requests", null) ?: "[]")
        return List(array.length()) { array.getLong(it) }
    }

    /** The tooltip's translation language (key target_translate_language), if one was picked. */
    fun getTargetLanguage(): String? = sharedPreferences.getString("target_translate_language", null)
}
