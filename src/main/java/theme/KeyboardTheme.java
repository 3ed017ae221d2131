package theme;

/**
 * A keyboard theme as the theme pickers list it: built in, downloaded, or still downloadable.
 */
public abstract class KeyboardTheme implements ThemeIdentity {

    public abstract String getId();

    @Override
    public String id() {
        return getId();
    }
}
