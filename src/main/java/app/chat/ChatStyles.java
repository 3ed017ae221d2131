/*
 * Derives the chat panel's colours from the theme currently selected in KeyboardThemesRepository,
 * and carries the keyboard's background styles and context for the screen. Each call reads the
 * theme anew, so no colour is cached.
 */
package app.chat;

import android.content.Context;
import android.graphics.Color;

import app.theme.BackgroundStyles;
import androidx.core.graphics.ColorUtils;
import theme.KeyboardThemesRepository;
import kotlin.jvm.internal.Intrinsics;
import theme.ThemeResources;

public final class ChatStyles {
    public final KeyboardThemesRepository repo;
    public final BackgroundStyles backgroundStyles;
    public final Context context;

    public ChatStyles(Context context, KeyboardThemesRepository repo, BackgroundStyles keyboardBackgroundStyles) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(keyboardBackgroundStyles, "keyboardBackgroundStyles");
        Intrinsics.checkNotNullParameter(context, "context");
        this.repo = repo;
        this.backgroundStyles = keyboardBackgroundStyles;
        this.context = context;
    }

    /**
     * This is the text colour with its alpha cut to 10 percent, RGB unchanged: alpha 255 gives
     * (int)25.5 = 25, so 0xFF000000 becomes 0x19000000.
     */
    public int getInputBackgroundColor() {
        int color = getColors().getKeyboardTextColor();
        int opacity = 10;
        return ColorUtils.setAlphaComponent(color, (int) ((0.01f * (opacity * Color.alpha(color)))));
    }

    public int getTextColor() {
        return getColors().getKeyboardTextColor();
    }

    public final ThemeResources getColors() {
        return this.repo.getSelectedThemeConfig();
    }
}
