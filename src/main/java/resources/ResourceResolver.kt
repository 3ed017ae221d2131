package resources

import android.content.Context

/** Access to the app's resources for the chat (the AI text graph names it core.ContextService). */
open class ResourceResolver(val context: Context)
