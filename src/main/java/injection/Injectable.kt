package injection

/** lg.Injectable under the name the wallpaper screen uses. */
typealias Injectable = lg.Injectable
