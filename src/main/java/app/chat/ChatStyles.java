package app.chat;

import android.content.Context;
import android.graphics.Color;

import app.theme.BackgroundStyles;
import app.themes.ThemeRepository;
import theme.KeyboardThemesRepository;
import theme.ThemeColors;

/**
 * Chat colors follow the selected keyboard theme each time they are read, so they pick up theme
 * changes.
 */
public final class ChatStyles {
    public final KeyboardThemesRepository repo;
    public final BackgroundStyles backgroundStyles;
    public final Context context;

    public ChatStyles(Context context, KeyboardThemesRepository repo, BackgroundStyles keyboardBackgroundStyles) {
        uj.a_2.q(repo, "repo");
        uj.a_2.q(keyboardBackgroundStyles, "keyboardBackgroundStyles");
        uj.a_2.q(context, "context");
        this.repo = repo;
        this.backgroundStyles = keyboardBackgroundStyles;
        this.context = context;
    }

    public int getInputBackgroundColor() {
        int color = getColors().getTextColor();
        int opacity = 10;
        // 10% of the text color's alpha: for alpha 200 this gives (int)(0.01*10*200) = 20.
        return e0.a_2.c(color, (int) ((0.01f * (opacity * Color.alpha(color)))));
    }

    public int getTextColor() {
        return getColors().getTextColor();
    }

    public final ThemeColors getColors() {
        return ((ThemeRepository) this.repo).getSelectedThemeConfig();
    }
}
