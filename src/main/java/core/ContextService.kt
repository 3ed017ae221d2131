package core

import android.content.Context
import resources.ResourceResolver

/** The name app.di2.ServiceFactory (its default index, app.di5.AppComponentImpl's policyProvider) gives [ResourceResolver]. */
class ContextService(context: Context) : ResourceResolver(context)
