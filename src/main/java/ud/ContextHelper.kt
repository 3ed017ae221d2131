package ud

import android.content.Context
import navigation.ToggleState

/** The activation screen's showing state, as app/di3's MembersInjector makes it for a screen. */
class ContextHelper(context: Context) : ToggleState()
