/*
 * Gives the theme preview popup its colours and placeholder image, using the stored context and
 * themes repository. currentTheme reads the selected theme config at the moment of the call and
 * wraps it in Colors. Each Colors object holds the config returned by that call, so currentTheme
 * must be called again to pick up a later theme change.
 */
package themestyles;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import theme.KeyboardThemesRepository;
import theme.ThemeResources;

/** The theme preview popup's colours, from the selected keyboard theme. */
public final class PickerStyles {
    public final Context context;
    public final KeyboardThemesRepository repo;

    public PickerStyles(Context context, KeyboardThemesRepository repo) {
        this.context = context;
        this.repo = repo;
    }

    /**
     * Each call builds a new Colors over the config selected right now.
     */
    public Colors currentTheme() {
        return new Colors(repo.getSelectedThemeConfig());
    }

    /** The image shown while a theme has no preview. */
    public Drawable placeholderDrawable() {
        // The drawable is loaded from the stored context's resources on each call.
        return ContextCompat.getDrawable(context, R.drawable.mocha_kb_theme_default_preview);
    }

    /** The popup's colours in the selected theme. */
    public static final class Colors {
        private final ThemeResources theme;

        /**
         * The constructor is package-private, so only code in this package can build a Colors, as
         * currentTheme does.
         */
        Colors(ThemeResources theme) {
            this.theme = theme;
        }

        public int popupBackgroundColor() {
            return theme.getKeyboardCardsColor();
        }

        public int textColor() {
            return theme.getKeyboardTextColor();
        }

        public int accentColor() {
            return theme.getMainElementsColor();
        }

        /**
         * This reads the same theme value as accentColor, so buttons and accents always share one
         * colour, and buttonTextColor is the foreground colour read for it.
         */
        public int buttonColor() {
            return theme.getMainElementsColor();
        }

        public int buttonTextColor() {
            return theme.getMainColorForegroundColor();
        }
    }
}
