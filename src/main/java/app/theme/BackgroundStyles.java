/*
 * Builds background drawables from the selected theme, looking the theme up on each call.
 */
package app.theme;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import theme.KeyboardThemesRepository;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundStyles {
    public final KeyboardThemesRepository repo;

    public BackgroundStyles(KeyboardThemesRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }

    public final ColorDrawable backgroundDrawable() {
        int bkg = this.repo.getSelectedThemeConfig().getKeyboardBackgroundColor();
        // Forces full opacity while keeping the RGB channels, so 0x80112233 becomes 0xFF112233 and
        // a translucent theme colour still paints a solid background.
        int opaque = Color.argb(255, Color.red(bkg), Color.green(bkg), Color.blue(bkg));
        return new ColorDrawable(opaque);
    }

    /** The background of a panel's error bar (the GIF panel offline): the theme's toolbar colour. */
    public final ColorDrawable errorBarBackground() {
        // Keeps the toolbar colour's alpha unchanged, unlike backgroundDrawable.
        return new ColorDrawable(this.repo.getSelectedThemeConfig().getToolbarBgColor());
    }
}
