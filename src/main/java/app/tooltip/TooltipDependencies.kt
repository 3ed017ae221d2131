package app.tooltip

import android.content.Context
import app.analytics2.Analytics
import preferences.LanguagePreferences

/**
 * What the tooltip's toolbar and its button share: the context ([config]), the app's analytics
 * (readers cast it to app.core.AnalyticsTracker) and the tooltip's preferences.
 * app.di5.AppComponentImpl.buildSetup makes it under the name setup.SetupBundle.
 */
open class TooltipDependencies(
    @JvmField val analytics: Analytics,
    @JvmField val languagePreferences: LanguagePreferences,
    @JvmField val config: Context,
)
