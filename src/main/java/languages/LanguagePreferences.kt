package languages

import android.content.Context

/** The name the AI text graph (app.di5.AppComponentImpl) gives [preferences.LanguagePreferences]. */
class LanguagePreferences(context: Context) : preferences.LanguagePreferences(context)
