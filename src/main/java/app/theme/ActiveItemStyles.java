/*
 * Derives the drawable and overlay colours for highlighted toolbar items from the selected theme.
 * The theme is read again on each call, so results follow theme changes. The two overlay colours
 * reuse the keyboard text colour with its alpha scaled down.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import theme.KeyboardThemesRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ActiveItemStyles {
    public final KeyboardThemesRepository repo;

    public final Context context;


    public ActiveItemStyles(KeyboardThemesRepository repo, Context context) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(context, "context");

        this.repo = repo;
        this.context = context;
    }

    public final Drawable activeItemDrawable() {
        int pressColor = this.repo.getSelectedThemeConfig().getToolbarActiveItemColor();
        // Leftover default-argument mask; this condition is never true.
        if ((8 & 4) != 0) {
            pressColor = 0;
        }

        // The drawable is mutated only when a tint is applied, so a zero colour returns it as
        // loaded, untinted.
        final Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.mocha_kb_abc_active_item_shape);

        if (pressColor != 0) {
            drawable.mutate().setTint(pressColor);
        }

        return drawable;
    }

    public final int pressedOverlayColor() {
        int baseColor = this.repo.getSelectedThemeConfig().getKeyboardTextColor();
        // Keeps 80% of the text colour's alpha, truncated: alpha 255 gives 204, and alpha 128
        // gives 102.
        return ColorUtils.setAlphaComponent(baseColor, (int) (Color.alpha(baseColor) * 80 * 0.01F));
    }

    public final int hoverOverlayColor() {
        int baseColor = this.repo.getSelectedThemeConfig().getKeyboardTextColor();
        // Keeps 10% of the alpha, truncated: 255 gives 25, and any alpha below 10 gives 0.
        return ColorUtils.setAlphaComponent(baseColor, (int) (Color.alpha(baseColor) * 10 * 0.01F));
    }
}
