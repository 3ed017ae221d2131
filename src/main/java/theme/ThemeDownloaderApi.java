package theme;

/**
 * Source of a theme's zip file.
 */
public interface ThemeDownloaderApi {
}
