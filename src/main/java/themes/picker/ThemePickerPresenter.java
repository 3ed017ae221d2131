/*
 * Keeps the theme picker's state: the chosen built-in theme, the darkMode flag and the
 * ThemePickerView currently showing. It turns that state into Apply button styling, preview images
 * and analytics data. ThemePickerView reads darkMode and previewDrawable when it shows,
 * ClickHandler reads selectedTheme, darkMode and view to apply a theme, and detach clears view.
 * Every method that reads selectedTheme throws UninitializedPropertyAccessException until it is
 * set, so it must be assigned before the picker is shown or Apply is clicked.
 */
package themes.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;

import analytics.Analytics;
import app.analytics2.AnalyticsConstants;

import app.themes.ThemeRepository;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import androidx.core.content.ContextCompat;

import databinding.MochaThemesButtonPickerBinding;

import androidx.core.graphics.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

import theme.BuiltInTheme;
import theme.KeyboardThemesRepository;

import themestyles.PickerStyles;

// Handles logic for theme picker.
public final class ThemePickerPresenter {

    public final KeyboardThemesRepository themesRepo;

    public final Analytics analytics;
    /**
     * Starts true. It picks the bordered preview and is saved as the bordered choice on Apply.
     */
    public boolean darkMode = true;

    /**
     * The picker currently showing, or null. While it is null, updateApplyButton and setDarkMode
     * make no change to the UI.
     */
    public ThemePickerView view;

    public BuiltInTheme selectedTheme;
    public boolean visible = true;

    public ThemePickerPresenter(KeyboardThemesRepository themesRepo, Analytics analytics) {
        Intrinsics.checkNotNullParameter(themesRepo, "themesRepo");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.themesRepo = themesRepo;
        this.analytics = analytics;
    }

    /**
     * Apply is disabled only when the repository already has this theme selected with a bordered
     * flag equal to darkMode, which means applying would change nothing.
     */
    public final void updateApplyButton() {
        ThemePickerView themePickerView = this.view;
        if (themePickerView == null) return;
        BuiltInTheme theme = this.selectedTheme;
        if (theme == null) {
            Intrinsics.throwUninitializedPropertyAccessException("theme");
            throw null;
        }
        KeyboardThemesRepository keyboardThemesRepository = this.themesRepo;
        boolean enabled;
        if (((ThemeRepository) keyboardThemesRepository).isSelectedTheme(theme)
                && ((ThemeRepository) keyboardThemesRepository).isSelectedThemeBordered() == this.darkMode) {
            enabled = false;
        } else {
            enabled = true;
        }

        MochaThemesButtonPickerBinding binding = themePickerView.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button button = binding.themePickerApply;
        button.setEnabled(enabled);

        // When enabled, the button uses the popup button shape tinted with the theme's full button
        // color, and its text uses the button text color.
        PickerStyles styles = themePickerView.styles;
        if (enabled) {
            int buttonColor = styles.currentTheme().buttonColor();
            Context context = styles.context;
            Intrinsics.checkNotNullParameter(context, "context");
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.mocha_themes_popup_button);
            Intrinsics.checkNotNull(drawable);
            Drawable drawableMutate = drawable.mutate();
            if (buttonColor != 0) drawableMutate.setTint(buttonColor);
            Intrinsics.checkNotNullExpressionValue(drawableMutate, "let(...)");
            button.setBackground(drawableMutate);
            button.setTextColor(styles.currentTheme().buttonTextColor());
            return;
        }
        // When disabled, the button color and the text color are both faded to 30 percent of their
        // alpha; for example, 255 × 30 × 0.01 = 76.5, kept as 76.
        int buttonColor = styles.currentTheme().buttonColor();
        buttonColor = ColorUtils.setAlphaComponent(buttonColor, (int) (Color.alpha(buttonColor) * 30 * 0.01f));
        Context context = styles.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.mocha_themes_popup_button);
        Intrinsics.checkNotNull(drawable);
        Drawable drawableMutate = drawable.mutate();
        if (buttonColor != 0) drawableMutate.setTint(buttonColor);
        Intrinsics.checkNotNullExpressionValue(drawableMutate, "let(...)");
        button.setBackground(drawableMutate);
        int textColor = styles.currentTheme().textColor();
        textColor = ColorUtils.setAlphaComponent(textColor, (int) (Color.alpha(textColor) * 30 * 0.01f));
        button.setTextColor(textColor);
    }

    /**
     * Pairs the name of the THEMES constant with the selected theme's id as the event payload.
     */
    public final AnalyticsConstants buildEvent() {
        String str = AnalyticsConstants.THEMES.name;
        BuiltInTheme theme = this.selectedTheme;
        if (theme == null) {
            Intrinsics.throwUninitializedPropertyAccessException("theme");
            throw null;
        }
        return new AnalyticsConstants(str, theme.id);
    }

    /**
     * The bordered preview goes with darkMode true. showPreview swaps in a placeholder if the
     * result is null.
     */
    public final Drawable previewDrawable() {
        Drawable drawable;
        if (this.darkMode) {
            BuiltInTheme theme = this.selectedTheme;
            if (theme == null) {
                Intrinsics.throwUninitializedPropertyAccessException("theme");
                throw null;
            }
            drawable = theme.themeSource.getPreviewBordered();
        } else {
            BuiltInTheme theme = this.selectedTheme;
            if (theme == null) {
                Intrinsics.throwUninitializedPropertyAccessException("theme");
                throw null;
            }
            drawable = theme.themeSource.getPreview();
        }
        return drawable;
    }

    /**
     * Stores the flag first, then updates the switch only if it disagrees. setChecked calls the
     * switch's checked-change listener only on a real change, and jumpDrawablesToCurrentState
     * skips the toggle animation. With no view, only the field changes; with a view but no
     * binding, this throws.
     */
    public final void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        ThemePickerView themePickerView = this.view;
        if (themePickerView != null) {
            MochaThemesButtonPickerBinding binding = themePickerView.binding;
            if (binding != null) {
                SwitchCompat switchCompat = binding.themePickerSwitch;
                if (switchCompat.isChecked() != darkMode) {
                    switchCompat.setChecked(darkMode);
                    switchCompat.jumpDrawablesToCurrentState();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
