/*
 * Toolbar button for keyboard themes. Construction sets the icon and label, creates the badge and
 * starts a read of the theme catalogue. Each emitted catalogue becomes the badge's set of theme
 * ids before the badge callback fires. A tap takes a presenter from the provider, points it back
 * at this button and pushes it onto the navigator, so the panel can reach the button that opened
 * it.
 */
package hg;

import android.content.Context;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Provider;

import io.reactivex.schedulers.Schedulers;

import app.ime.LifecycleOwner;
import app.ime.Navigator;
import app.ime.ToolbarButton;
import app.themes.picker.ThemesPresenter;
import app.toolbar.BadgeNotificationHandler;
import com.qualeren.sdk.KeyboardTheme;
import theme.KeyboardThemesRepository;

/** The toolbar's themes button: a tap opens the themes panel (its presenter) over the keyboard. */
public final class ThemesButton extends ToolbarButton {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final Provider<ThemesPresenter> themesStore;
    public final Navigator navigator;
    public final KeyboardThemesRepository themesRepository;
    /** The button's badge: the catalogue's themes not seen yet (counted while the keyboard shows). */
    public final BadgeNotificationHandler badge;

    public ThemesButton(Context context, LifecycleOwner lifecycleOwner, Provider<ThemesPresenter> themesStore,
                        Navigator navigator, KeyboardThemesRepository themesRepository) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.themesStore = themesStore;
        this.navigator = navigator;
        this.themesRepository = themesRepository;
        setIcon(R.drawable.mocha_themes_button_icon);
        setLabel(R.string.mocha_themes_button_label);
        badge = new BadgeNotificationHandler(context, lifecycleOwner, this, "Themes", null);
        // The read is subscribed on the io scheduler. An error is only logged through the badge,
        // so a failed read leaves the badge's contents as they were.
        themesRepository.getThemes().subscribeOn(Schedulers.io()).subscribe(themes -> {
            // A set keeps one entry per id, so duplicate ids in the catalogue count once; an empty
            // catalogue gives an empty set.
            Set<String> ids = new HashSet<>();
            for (KeyboardTheme theme : themes) {
                ids.add(theme.getId());
            }
            badge.currentContents = ids;
            badge.callback.invoke();
        }, error -> badge.log("themes not read: " + error));
    }

    @Override
    public void onClick() {
        // get() is called on every tap, and the presenter's button field is set before the push so
        // it is in place when the navigator takes it.
        ThemesPresenter presenter = themesStore.get();
        presenter.button = this;
        navigator.push(presenter);
    }
}
