package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers;

import app.wallpapers.WallpapersView$$State;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Found by Moxy by name (the presenter's class name plus this suffix) when WallpapersPresenter is built;
 * written by hand, as the build runs no annotation processor.
 */
public class WallpapersPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new WallpapersView$$State();
    }
}
