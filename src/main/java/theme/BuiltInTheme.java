/*
 * A keyboard theme made of a required id and a ThemeResources source, which is stored as given
 * without a null check.
 */
package theme;

import kotlin.jvm.internal.Intrinsics;

public final class BuiltInTheme extends KeyboardTheme {
    public final String id;
    public final ThemeResources themeSource;

    public BuiltInTheme(String id, ThemeResources themeResources) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.themeSource = themeResources;
    }

    @Override
    public final String getId() {
        return this.id;
    }
}
