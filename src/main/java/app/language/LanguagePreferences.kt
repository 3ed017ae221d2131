package app.language

/** The name the AI text tooltip's view (GarmeRiaTooltipToolbarView) gives the AI features' preferences. */
typealias LanguagePreferences = preferences.LanguagePreferences
