package theme;

import com.qualeren.sdk.KeyboardTheme;
import com.qualeren.sdk.MochaSdk;

import io.reactivex.Single;

import java.util.List;

/**
 * The keyboard themes as the keyboard's views see them: the colours and drawables of the selected
 * theme. Implemented by app.themes.ThemeRepository.
 */
public interface KeyboardThemesRepository {

    ThemeResources getSelectedThemeConfig();

    boolean isSelectedThemeBordered();

    /** The SDK's keyboard-theme catalogue (id, name, images), read when subscribed. */
    default Single<List<KeyboardTheme>> getThemes() {
        return Single.fromCallable(() -> MochaSdk.KeyboardThemes().getAllKeyboardThemes(Integer.MAX_VALUE));
    }
}
