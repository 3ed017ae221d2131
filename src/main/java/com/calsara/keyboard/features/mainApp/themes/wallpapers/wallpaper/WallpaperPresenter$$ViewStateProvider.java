package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Found by Moxy by name (the presenter's class name plus this suffix) when WallpaperPresenter is built;
 * written by hand, as the build runs no annotation processor.
 */
public class WallpaperPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new WallpaperView$$State();
    }
}
