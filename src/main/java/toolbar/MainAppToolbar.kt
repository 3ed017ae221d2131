package toolbar

/** The main app's toolbar host (MainAppActivity) under the name the wallpaper screen uses. */
typealias MainAppToolbar = tc.FragmentCallbacksHost
