package app.di

/** lg.Injectable under the name the wallpaper list uses. */
typealias Injectable = lg.Injectable
