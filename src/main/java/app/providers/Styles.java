package app.providers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import app.theme.BackgroundStyles;
import theme.KeyboardThemesRepository;
import theme.ThemeResources;

/**
 * The colours and drawables of the keyboard's panels (the settings panel), read from the selected
 * keyboard theme on every call so that they follow theme changes.
 */
public final class Styles {
    public final Context context;
    public final KeyboardThemesRepository repo;
    public final BackgroundStyles background;

    public Styles(Context context, KeyboardThemesRepository repo, BackgroundStyles background) {
        this.context = context;
        this.repo = repo;
        this.background = background;
    }

    public Colors colors() {
        return new Colors(repo.getSelectedThemeConfig());
    }

    public int textColor() {
        return repo.getSelectedThemeConfig().getKeyboardTextColor();
    }

    /** A row's background: the theme's card colour. */
    public Drawable itemBackground() {
        return new ColorDrawable(repo.getSelectedThemeConfig().getKeyboardCardsColor());
    }

    public int switchThumbColor() {
        return repo.getSelectedThemeConfig().getSecondaryElementsColor();
    }

    public int switchThumbCheckedColor() {
        return repo.getSelectedThemeConfig().getMainElementsColor();
    }

    /** The tracks are the thumbs' colours at half their alpha. */
    public int switchTrackColor() {
        return halfAlpha(switchThumbColor());
    }

    public int switchTrackCheckedColor() {
        return halfAlpha(switchThumbCheckedColor());
    }

    /** A drawable of the app, tinted with the theme's main element colour. */
    public Drawable drawable(int id) {
        Drawable drawable = ContextCompat.getDrawable(context, id).mutate();
        drawable.setTint(repo.getSelectedThemeConfig().getMainElementsColor());
        return drawable;
    }

    private static int halfAlpha(int color) {
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) / 2);
    }

    /** The theme's primary (main elements) and accent (active item) colours. */
    public static final class Colors {
        private final ThemeResources theme;

        Colors(ThemeResources theme) {
            this.theme = theme;
        }

        public int primary() {
            return theme.getMainElementsColor();
        }

        public int accent() {
            return theme.getToolbarActiveItemColor();
        }
    }
}
