package app.themes.items;

import androidx.databinding.BaseObservable;

import theme.KeyboardTheme;

/**
 * One theme of the themes panel and its state. A download replaces the theme with the stored one;
 * notifyChange(field) tells the item's view that the field changed.
 */
public class ThemeItem extends BaseObservable {
    public KeyboardTheme theme;
    public ThemeState state;

    public ThemeItem(KeyboardTheme theme, ThemeState state) {
        this.theme = theme;
        this.state = state;
    }

    public final void notifyChange(int field) {
        notifyPropertyChanged(field);
    }
}
