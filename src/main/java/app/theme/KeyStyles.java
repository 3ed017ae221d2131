/*
 * Produces key, label and background styling from the theme currently selected in the repository,
 * looking it up through currentStyle on every call. Key drawables come from one shape resource
 * that is mutated and tinted per call. They are combined into pressed and normal
 * StateListDrawables. Text colours become ColorStateLists whose pressed entry is dimmer or a
 * different colour. The keyboard background takes its solid colour from BackgroundStyles and can
 * layer a scaled theme image over it.
 */
package app.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import androidx.core.graphics.drawable.DrawableKt;

import theme.KeyboardThemesRepository;
import theme.ThemeResources;

import kotlin.jvm.internal.Intrinsics;

public final class KeyStyles {
    public final Context context;

    public final KeyboardThemesRepository repo;

    public final BackgroundStyles backgroundStyles;


    public KeyStyles(Context context, KeyboardThemesRepository repo, BackgroundStyles backgroundStyles) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(backgroundStyles, "backgroundStyles");
        this.context = context;
        this.repo = repo;
        this.backgroundStyles = backgroundStyles;
    }

    /**
     * The pressed state gets the colour at half its alpha, truncated, so alpha 255 becomes 127;
     * every other state gets the colour unchanged.
     */
    public static ColorStateList keyColorStateList(int normalColor) {
        int opacity = 50;
        int[] states = new int[]{ColorUtils.setAlphaComponent(normalColor, (int) (Color.alpha(normalColor) * opacity * 0.01F)), normalColor};
        // The empty state set matches any state, so it must stay last or the pressed entry would
        // never be chosen.
        int[][] stateList = new int[][]{{android.R.attr.state_pressed}, new int[0]};
        return new ColorStateList(stateList, states);
    }

    public static StateListDrawable pressedStateDrawable(Drawable pressed, Drawable normal) {
        StateListDrawable drawable2 = new StateListDrawable();
        drawable2.addState(new int[]{android.R.attr.state_pressed}, pressed);
        // Same ordering rule as keyColorStateList: the catch-all empty state is added after the
        // pressed state.
        drawable2.addState(new int[0], normal);
        return drawable2;
    }

    public final Drawable keyDrawable(int keyColor) {
        Context appContext = this.context;
        Intrinsics.checkNotNullParameter(appContext, "context");
        int drawableId = R.drawable.mocha_keyboard_key;

        Drawable drawable = ContextCompat.getDrawable(appContext, drawableId);
        Intrinsics.checkNotNull(drawable);
        drawable = drawable.mutate();

        // A zero colour leaves the shape in its resource colours.
        if (keyColor != 0) {
            int tint = keyColor;
            drawable.setTint(tint);
        }

        Intrinsics.checkNotNullExpressionValue(drawable, "let(...)");
        return drawable;
    }

    public final Drawable keyboardBackground(Resources res, int width, int height) {
        Intrinsics.checkNotNullParameter(res, "resources");
        Drawable backgroundImage = currentStyle().getKeyboardBackground();

        if (backgroundImage != null) {
            BitmapDrawable scaledImage = null;
            try {
                // Rasterises the theme image at exactly width by height. Invalid sizes such as
                // zero make the conversion throw, and the catch then leads to the plain
                // background.
                scaledImage = new BitmapDrawable(res, DrawableKt.toBitmap(backgroundImage, width, height, null));
            } catch (Exception e) {
                // Falls back to the plain background below.
            }

            if (scaledImage != null) {
                // The opaque colour sits beneath the image, so transparent parts of the image show
                // the theme colour.
                return new LayerDrawable(new Drawable[]{backgroundStyles.backgroundDrawable(), scaledImage});
            }
        }

        return backgroundStyles.backgroundDrawable();
    }

    public final ColorStateList keyTextColorList() {
        return keyColorStateList(currentStyle().getKeyBordersTextColor());
    }

    public final StateListDrawable pressedKeyDrawable() {
        Drawable keyDrawable = this.keyDrawable(currentStyle().getKeyBordersBgColor());
        // An alpha of 127 out of 255 makes the pressed key roughly half transparent.
        keyDrawable.setAlpha(127);

        final boolean bordered = repo.isSelectedThemeBordered();
        Drawable normalDrawable;
        // Unbordered themes draw nothing for an idle key, so only the pressed state shows a shape.
        if (bordered) {
            normalDrawable = this.keyDrawable(currentStyle().getKeyBordersBgColor());
        } else {
            normalDrawable = new ColorDrawable(0);
        }

        return pressedStateDrawable(keyDrawable, normalDrawable);
    }

    public final ColorStateList labelColorList() {
        return keyColorStateList(currentStyle().getMainElementsColor());
    }

    public final StateListDrawable keyStateDrawable() {
        Drawable bkgDrawable = this.keyDrawable(currentStyle().getKeyBordersBgColor());
        Drawable highlightDrawable = this.keyDrawable(currentStyle().getToolbarActiveItemColor());
        // The pressed state shows the key border colour, and every other state shows the toolbar
        // active-item colour.
        return pressedStateDrawable(bkgDrawable, highlightDrawable);
    }

    public final ColorStateList colorStateList() {
        // Pressed text uses the main elements colour, otherwise the key border text colour; the
        // catch-all empty state is listed last.
        int[] colors = new int[]{currentStyle().getMainElementsColor(), currentStyle().getKeyBordersTextColor()};
        int[][] states = new int[][]{{android.R.attr.state_pressed}, new int[0]};
        return new ColorStateList(states, colors);
    }

    public final ThemeResources currentStyle() {
        return this.repo.getSelectedThemeConfig();
    }

    public final Drawable suggestionBackground() {
        int pressColor = currentStyle().getToolbarActiveItemColor();
        // Leftover default-argument mask; this condition is never true.
        if ((8 & 4) != 0) {
            pressColor = 0;
        }

        final Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.mocha_kb_swipe_suggestion_shape);

        if (pressColor != 0) {
            drawable.mutate().setTint(pressColor);
        }

        return drawable;
    }
}
