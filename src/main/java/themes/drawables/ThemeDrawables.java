/*
 * Builds drawables for search and loading states, tinted with the selected keyboard theme's text
 * color faded to a fixed share of its own alpha. Each call reads the current theme through
 * themesRepo, so the tint follows theme changes without any caching.
 */
package themes.drawables;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import app.theme.BackgroundStyles;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import androidx.core.graphics.ColorUtils;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import theme.KeyboardThemesRepository;
import theme.ThemeResources;

public final class ThemeDrawables {

    public final Context context;

    public final KeyboardThemesRepository themesRepo;

    public final BackgroundStyles backgroundStyles;

    public ThemeDrawables(Context context, KeyboardThemesRepository themesRepo, BackgroundStyles backgroundStyles) {
        Intrinsics.checkNotNullParameter(themesRepo, "repo");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(backgroundStyles, "keyboardBackgroundStyles");
        this.themesRepo = themesRepo;
        this.context = context;
        this.backgroundStyles = backgroundStyles;
    }

    public final Drawable emptyResultsDrawable() {
        int color = currentTheme().getKeyboardTextColor();
        // This keeps the RGB and scales alpha to half. An opaque 255 becomes 255 × 50 × 0.01 =
        // 127.5, which is truncated to 127.
        color = ColorUtils.setAlphaComponent(color, (int) (Color.alpha(color) * 50 * 0.01f));

        Context context = this.context;
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.mocha_vibes_search_empty_results);
        // mutate gives this drawable its own state, so the tint doesn't reach other drawables
        // loaded from the same resource. A result of 0 (transparent black) leaves the drawable
        // untinted.
        if (color != 0) drawable.mutate().setTint(color);
        return drawable;
    }

    public final ThemeResources currentTheme() {
        return this.themesRepo.getSelectedThemeConfig();
    }

    public final Drawable errorBarDrawable() {
        int color = currentTheme().getKeyboardTextColor();
        // Same fading as above but at 10 percent, so alpha 255 gives 25.5, truncated to 25.
        color = ColorUtils.setAlphaComponent(color, (int) (Color.alpha(color) * 10 * 0.01f));

        Context context = this.context;
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.mocha_kb_error_bar_skeleton_loader_shape);
        if (color != 0) drawable.mutate().setTint(color);
        return drawable;
    }
}
