package theme;

/**
 * The keyboard themes as the keyboard's views see them: the colours and drawables of the selected
 * theme. Implemented by app.themes.ThemeRepository.
 */
public interface KeyboardThemesRepository {

    ThemeResources getSelectedThemeConfig();

    boolean isSelectedThemeBordered();
}
