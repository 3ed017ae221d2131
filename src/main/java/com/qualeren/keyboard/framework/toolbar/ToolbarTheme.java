package com.qualeren.keyboard.framework.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;

import theme.KeyboardThemesRepository;
import theme.ThemeResources;

/**
 * The toolbar's view of the selected keyboard theme: its background, text and icon colours, the
 * pressed-button highlight and the return button's logo. Each call reads the theme selected now.
 * The release build reached the same object under several names (theme(), current(),
 * toolbarColors(), getButtonStyle()); all return this.
 */
public final class ToolbarTheme {
    public final Context context;
    private final KeyboardThemesRepository repository;

    public ToolbarTheme(Context context, KeyboardThemesRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    private ThemeResources selected() {
        return repository.getSelectedThemeConfig();
    }

    public ToolbarTheme current() {
        return this;
    }

    public ToolbarTheme toolbarColors() {
        return this;
    }

    public ToolbarTheme getButtonStyle() {
        return this;
    }

    public int textColor() {
        return selected().getToolbarItemsColor();
    }

    public int iconColor() {
        return selected().getToolbarItemsColor();
    }

    public int activeIconColor() {
        return selected().getToolbarActiveItemColor();
    }

    public Drawable toolbarBackground() {
        return new ColorDrawable(selected().getToolbarBgColor());
    }

    /** The return button's icon: the theme's toolbar logo. */
    public Drawable getIcon() {
        return selected().getToolbarLogo();
    }

    /** The round highlight behind a pressed button: the icon colour at 10% of its alpha. */
    public Integer badgeCount() {
        int color = iconColor();
        return ColorUtils.setAlphaComponent(color, (int) (Color.alpha(color) * 10 * 0.01f));
    }
}
