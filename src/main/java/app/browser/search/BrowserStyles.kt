package app.browser.search

import android.content.Context

/** The browser sheet's styling source: the keyboard themes repository and the context. */
class BrowserStyles(@JvmField val themeRepository: Any, @JvmField val context: Context)
