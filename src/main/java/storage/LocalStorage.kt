package storage

import android.content.Context
import java.util.Locale

/**
 * The device's region and language as the AI service wants them. The AI text graph
 * (app.di5.AppComponentImpl) hands the chat its AI preferences (preferences.LanguagePreferences) here.
 */
open class LocalStorage(private val context: Context) {
    fun region(): String = context.resources.configuration.locales[0].country.ifEmpty { Locale.getDefault().country }

    fun language(): String = context.resources.configuration.locales[0].language.ifEmpty { Locale.getDefault().language }
}
