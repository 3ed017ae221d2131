/*
 * Routes taps on the home screen's navigation entries. Each listener keeps a fixed index and the
 * fragment it belongs to. On a click it reads that fragment's presenter, logs an event named after
 * the destination, and then asks the presenter's navigator to act. Indexes 0 to 2 switch screens
 * through the navigator's tab navigator. Index 3 and any other value open a link whose string is
 * held on the navigator.
 */
package app.home.nav;

import android.view.View;

import com.calsara.keyboard.features.mainApp.home.HomePresenter;
import com.qualeren.sdk.internal.framework.database.SuggestionsTableHandle;

import app.keyboard.callbacks.LinkNavigator;

import navigation.ThemeParameter;
import navigation.ThemesTab;
import navigation.WallpapersTab;

import kotlin.jvm.internal.Intrinsics;

import tc.ScreenType;
import tc.TabNavigator;

public final class HomeNavClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Any value other than 0 to 3 falls to the news link.
     */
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
        switch (index) {
            case 0: {
                // Throws at once if the listener was built with a null owner, before the presenter
                // is read.
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                HomePresenter presenter = (HomePresenter) homeFragment.getPresenter();
                // The event is logged before navigating, so it is already recorded if navigation
                // then throws.
                presenter.logEvent("wallpapers", null);
                // Wallpapers shares the Themes screen type. The WallpapersTab parameter is what
                // makes NavTabItem open the themes fragment at position 1.
                SuggestionsTableHandle navigator = presenter.getNavigator();
                ((TabNavigator) navigator.database).navigate(ScreenType.Themes, new ThemeParameter(new WallpapersTab()));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                HomePresenter presenter2 = (HomePresenter) homeFragment.getPresenter();
                presenter2.logEvent("stickers", null);
                SuggestionsTableHandle navigator2 = presenter2.getNavigator();
                ((TabNavigator) navigator2.database).navigate(ScreenType.Stickers, null);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                HomePresenter presenter3 = (HomePresenter) homeFragment.getPresenter();
                presenter3.logEvent("themes", null);
                // ThemesTab is built with a null argument. NavTabItem maps any ThemesTab to
                // position 0 and also passes the whole parameter on.
                SuggestionsTableHandle navigator3 = presenter3.getNavigator();
                ((TabNavigator) navigator3.database).navigate(ScreenType.Themes, new ThemeParameter(new ThemesTab(null)));
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                HomePresenter presenter4 = (HomePresenter) homeFragment.getPresenter();
                presenter4.logEvent("shop_link", null);
                // Shop and news differ only in which navigator field supplies the URL string; both
                // pass true to openLink.
                SuggestionsTableHandle navigator4 = presenter4.getNavigator();
                ((LinkNavigator) navigator4.suggestionInsertAdapter).openLink((String) navigator4.categoryInsertAdapter, true);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                HomePresenter presenter5 = (HomePresenter) homeFragment.getPresenter();
                presenter5.logEvent("news", null);
                SuggestionsTableHandle navigator5 = presenter5.getNavigator();
                ((LinkNavigator) navigator5.suggestionInsertAdapter).openLink((String) navigator5.deleteAdapter, true);
                return;
            }
        }
    }
}
