package theme;

/**
 * Anything that names a keyboard theme by its id.
 */
public interface ThemeIdentity {

    String id();
}
