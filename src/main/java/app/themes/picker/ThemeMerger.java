/*
 * Zip function for the first themes load: maps the default and downloaded KeyboardTheme lists to
 * ThemeItems and stores them in the model, returning the combined list.
 */
package app.themes.picker;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThemeMerger extends Lambda implements Function2 {
    public final ThemesPresenter presenter;

    public ThemeMerger(ThemesPresenter presenter) {
        super(2);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List defaultItems = (List) obj;
        List downloadedThemes = (List) obj2;
        Intrinsics.checkNotNullParameter(defaultItems, "default");
        Intrinsics.checkNotNullParameter(downloadedThemes, "downloaded");
        ThemesPresenter presenter = this.presenter;
        ThemeModel model = presenter.model;
        ArrayList defaultItems2 = ThemesPresenter.mapToItems(presenter, defaultItems);
        ArrayList downloadedItems = ThemesPresenter.mapToItems(presenter, downloadedThemes);
        model.getClass();
        model.defaultThemes = defaultItems2;
        // addAll appends, so downloaded items pile up across loads unless reset cleared the list
        // first; defaults are replaced instead.
        model.downloadedThemes.addAll(downloadedItems);
        // Result order is downloaded then defaults, e.g. [D] and [A, B] give [D, A, B].
        return presenter.model.getAllThemes();
    }
}
