package app.di

/** The name the AI text tooltip's view (GarmeRiaTooltipToolbarView) gives the app's dependencies component. */
typealias DependenciesComponent = ie.DependenciesComponent

/** The selected keyboard theme's repository, read as a property ([ie.DependenciesComponent.themesRepository]). */
val DependenciesComponent.themesRepository: theme.KeyboardThemesRepository
    get() = themesRepository()

/** The link navigator, read as a property ([ie.DependenciesComponent.linkNavigator]). */
val DependenciesComponent.linkNavigator: app.keyboard.callbacks.LinkNavigator
    get() = linkNavigator()
