package app.tooltip

import android.content.Context
import app.core.AnalyticsTracker
import preferences.LanguagePreferences

/** What the tooltip's toolbar and its button share: the context ([config]), analytics and the tooltip's preferences. */
class TooltipDependencies(
    @JvmField val analytics: AnalyticsTracker,
    @JvmField val languagePreferences: LanguagePreferences,
    @JvmField val config: Context,
)
