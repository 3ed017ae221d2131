package app.keyboard

/**
 * A keyboard panel's search screen, held by the panel as its searchHandler while it is shown (the
 * GIF panel's is vibes.VibesSearchScreen, made by the panel's view provider).
 */
interface SearchScreen
