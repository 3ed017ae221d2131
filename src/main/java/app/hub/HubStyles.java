package app.hub;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.theme.BackgroundStyles;
import kotlin.jvm.internal.Intrinsics;
import theme.KeyboardThemesRepository;

/**
 * The social hub's looks, from the selected keyboard theme each time they are read.
 */
public final class HubStyles {
    public final Context context;
    public final KeyboardThemesRepository repo;
    public final BackgroundStyles backgroundStyles;

    public HubStyles(Context context, KeyboardThemesRepository repo, BackgroundStyles backgroundStyles) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(backgroundStyles, "backgroundStyles");
        this.context = context;
        this.repo = repo;
        this.backgroundStyles = backgroundStyles;
    }

    /** A placeholder cell: the theme's card colour. */
    public final Drawable getPlaceholder() {
        return new ColorDrawable(this.repo.getSelectedThemeConfig().getKeyboardCardsColor());
    }
}
