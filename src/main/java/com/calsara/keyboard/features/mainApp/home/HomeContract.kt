package com.calsara.keyboard.features.mainApp.home

import app.home.nav.HomeView
import moxy.MvpPresenter

/**
 * The home screen's contract: the presenter that HomeFragment gets from its injected provider.
 */
interface HomeContract {
    abstract class Presenter : MvpPresenter<HomeView>()
}
