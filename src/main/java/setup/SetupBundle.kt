package setup

import android.content.Context
import app.analytics2.Analytics
import app.tooltip.TooltipDependencies
import preferences.LanguagePreferences

/** The AI text graph's (app.di5.AppComponentImpl.buildSetup) name for [TooltipDependencies]. */
class SetupBundle(analytics: Analytics, languagePreferences: LanguagePreferences, config: Context) :
    TooltipDependencies(analytics, languagePreferences, config)
