/*
 * Holds the panel's theme items: defaults, downloaded ones and a placeholder count shared with
 * ThemeListHandler.
 */
package app.themes.picker;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeModel {
    public List defaultThemes;
    public final ArrayList downloadedThemes = new ArrayList();
    public int themeCount;

    /**
     * Returns a new list, downloaded items before defaults; throws if defaultThemes was never set.
     */
    public final ArrayList getAllThemes() {
        List themes = this.defaultThemes;
        if (themes != null) {
            return (ArrayList) CollectionsKt.plus(this.downloadedThemes, themes);
        }
        Intrinsics.throwUninitializedPropertyAccessException("defaultThemes");
        throw null;
    }
}
