package com.calsara.keyboard.features.mainApp.themes.themes;

import app.themes.items.ThemeItem;
import app.themes.picker.ThemesContract;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A themes presenter's item click (kind 7: the keyboard's themes panel hands the tapped theme on). */
public final class PresenterBinding implements Function1<ThemeItem, Unit> {
    public final ThemesContract presenter;
    public final int kind;

    public PresenterBinding(ThemesContract presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ThemeItem item) {
        presenter.onThemeClicked(item);
        return Unit.INSTANCE;
    }
}
