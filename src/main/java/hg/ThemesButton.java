package hg;

import android.content.Context;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import javax.inject.Provider;

import app.ime.LifecycleOwner;
import app.ime.Navigator;
import app.ime.ToolbarButton;
import app.themes.picker.ThemesPresenter;
import theme.KeyboardThemesRepository;

/** The toolbar's themes button: a tap opens the themes panel (its presenter) over the keyboard. */
public final class ThemesButton extends ToolbarButton {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final Provider<ThemesPresenter> themesStore;
    public final Navigator navigator;
    public final KeyboardThemesRepository themesRepository;

    public ThemesButton(Context context, LifecycleOwner lifecycleOwner, Provider<ThemesPresenter> themesStore,
                        Navigator navigator, KeyboardThemesRepository themesRepository) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.themesStore = themesStore;
        this.navigator = navigator;
        this.themesRepository = themesRepository;
        setIcon(R.drawable.mocha_themes_button_icon);
        setLabel(R.string.mocha_themes_button_label);
    }

    @Override
    public void onClick() {
        ThemesPresenter presenter = themesStore.get();
        presenter.button = this;
        navigator.push(presenter);
    }
}
