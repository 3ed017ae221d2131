package navigation;

import java.io.Serializable;

/**
 * The tab of the Themes screen to open: ThemesTab or WallpapersTab.
 */
public interface ThemeTab extends Serializable {
}
