package language

import android.content.Context

/** The name app.di2.ServiceFactory (case 19) gives [preferences.LanguagePreferences]. */
class LanguagePreferences(context: Context) : preferences.LanguagePreferences(context)
