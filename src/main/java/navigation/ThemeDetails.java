package navigation;

import java.io.Serializable;

/**
 * One theme to show on the themes tab, by its id.
 */
public final class ThemeDetails implements Serializable {
    public final String id;

    public ThemeDetails(String id) {
        this.id = id;
    }
}
