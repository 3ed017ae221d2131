package com.calsara.keyboard.features.mainApp.home;

import app.home.nav.HomeView$$State;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Found by Moxy by name (the presenter's class name plus this suffix) when HomePresenter is built;
 * written by hand, as the build runs no annotation processor.
 */
public class HomePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new HomeView$$State();
    }
}
