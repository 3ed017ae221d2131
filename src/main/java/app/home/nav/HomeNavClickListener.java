package app.home.nav;

import android.view.View;

import androidx.lifecycle.l0_2;

import ck.u;

import com.calsara.keyboard.features.mainApp.home.HomePresenter;
import com.qualeren.sdk.internal.framework.database.SuggestionsTableHandle;

import app.keyboard.callbacks.LinkNavigator;

import navigation.ScreenType;
import navigation.ThemeParameter;
import navigation.ThemesTab;
import navigation.WallpapersTab;

import uj.Intrinsics;

/**
 * One click listener shared by the home navigation buttons, where index picks the target: 0
 * wallpapers, 1 stickers, 2 themes, 3 shop link, and any other value opens news.
 */
public final class HomeNavClickListener implements View.OnClickListener {
    public final int index;
    public final HomeFragment owner;

    public HomeNavClickListener(HomeFragment homeFragment, int index) {
        this.index = index;
        this.owner = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        HomeFragment homeFragment = this.owner;
        // Every branch logs its analytics event before it navigates, so the event is recorded even
        // if the navigation call throws.
        switch (index) {
            // Wallpapers opens the Themes screen with a WallpapersTab parameter and not a screen
            // of its own.
            case 0: {
                u[] delegatedProperties = HomeFragment.delegatedProperties;
                Intrinsics.q(homeFragment, "this$0");
                HomePresenter presenter = (HomePresenter) homeFragment.getPresenter2();
                presenter.logEvent("wallpapers", null);
                SuggestionsTableHandle navigator = presenter.getNavigator();
                ((l0_2) navigator.navHost).c(ScreenType.Themes, new ThemeParameter(new WallpapersTab()));
                return;
            }
            case 1: {
                u[] delegatedProperties = HomeFragment.delegatedProperties;
                Intrinsics.q(homeFragment, "this$0");
                HomePresenter presenter2 = (HomePresenter) homeFragment.getPresenter2();
                presenter2.logEvent("stickers", null);
                SuggestionsTableHandle navigator2 = presenter2.getNavigator();
                ((l0_2) navigator2.navHost).c(ScreenType.Stickers, null);
                return;
            }
            case 2: {
                u[] delegatedProperties = HomeFragment.delegatedProperties;
                Intrinsics.q(homeFragment, "this$0");
                HomePresenter presenter3 = (HomePresenter) homeFragment.getPresenter2();
                presenter3.logEvent("themes", null);
                SuggestionsTableHandle navigator3 = presenter3.getNavigator();
                ((l0_2) navigator3.navHost).c(ScreenType.Themes, new ThemeParameter(new ThemesTab(null)));
                return;
            }
            case 3: {
                u[] delegatedProperties = HomeFragment.delegatedProperties;
                Intrinsics.q(homeFragment, "this$0");
                HomePresenter presenter4 = (HomePresenter) homeFragment.getPresenter2();
                presenter4.logEvent("shop_link", null);
                SuggestionsTableHandle navigator4 = presenter4.getNavigator();
                ((LinkNavigator) navigator4.linkNavigator).openUrl((String) navigator4.shopUrl, true);
                return;
            }
            // The default covers index 4 and above as well as negative values, all of which open
            // news.
            default: {
                u[] delegatedProperties = HomeFragment.delegatedProperties;
                Intrinsics.q(homeFragment, "this$0");
                HomePresenter presenter5 = (HomePresenter) homeFragment.getPresenter2();
                presenter5.logEvent("news", null);
                SuggestionsTableHandle navigator5 = presenter5.getNavigator();
                ((LinkNavigator) navigator5.linkNavigator).openUrl((String) navigator5.newsUrl, true);
                return;
            }
        }
    }
}
