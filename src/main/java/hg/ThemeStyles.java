package hg;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.theme.BackgroundStyles;
import theme.KeyboardThemesRepository;
import theme.ThemeResources;

/**
 * The themes panel's look, from the selected keyboard theme: its background and the tints of the
 * items' state badges.
 */
public final class ThemeStyles {
    public final Context context;
    public final KeyboardThemesRepository repo;
    public final Background background;

    public ThemeStyles(Context context, KeyboardThemesRepository repo) {
        this.context = context;
        this.repo = repo;
        this.background = new Background(new BackgroundStyles(repo));
    }

    public Colors colors() {
        return new Colors(repo.getSelectedThemeConfig());
    }

    /** The panel's background: the keyboard's, in the selected theme. */
    public static final class Background {
        private final BackgroundStyles styles;

        Background(BackgroundStyles styles) {
            this.styles = styles;
        }

        public Drawable create() {
            return styles.backgroundDrawable();
        }
    }

    /** The badge tints: the selected theme's badge, a downloadable theme's badge, and their icons. */
    public static final class Colors {
        public final int appliedBackgroundTint;
        public final int downloadableBackgroundTint;
        public final int iconTint;

        Colors(ThemeResources theme) {
            this.appliedBackgroundTint = theme.getMainElementsColor();
            this.downloadableBackgroundTint = theme.getSecondaryElementsColor();
            this.iconTint = theme.getMainColorForegroundColor();
        }
    }
}
