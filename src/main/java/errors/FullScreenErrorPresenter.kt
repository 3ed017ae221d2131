package errors

/** The same presenter under the name the wallpaper screen uses. */
typealias FullScreenErrorPresenter = app.errors.FullScreenErrorPresenter
