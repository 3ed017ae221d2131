package resources

import android.content.Context

/** Access to the app's resources for the chat. */
class ResourceResolver(val context: Context)
