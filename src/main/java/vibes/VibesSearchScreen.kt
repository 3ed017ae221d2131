package vibes

import app.keyboard.SearchScreen

/** The GIF panel's search screen (its view provider makes one each time the panel is shown). */
class VibesSearchScreen(val view: VibesSearchView) : SearchScreen
