package ime

/** The keyboard's parts (app.ime.AppModule) under the name the social hub's adapter takes them by. */
typealias LiveScorePreferenceManager = app.ime.AppModule
