package app.core

import analytics.Analytics

/** What a finished typing session is reported to (SwitchLambda case 0): the app's analytics. */
class ScreenHelper(val analytics: Analytics)
