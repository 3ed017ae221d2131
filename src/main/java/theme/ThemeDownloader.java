/*
 * Holds the required URL of one theme plus an HttpURLConnection field that starts out null.
 */
package theme;

import kotlin.jvm.internal.Intrinsics;

import java.net.HttpURLConnection;

public final class ThemeDownloader implements ThemeDownloaderApi {
    public HttpURLConnection connection;
    public final String themeUrl;

    public ThemeDownloader(String themeUrl) {
        Intrinsics.checkNotNullParameter(themeUrl, "themeUrl");
        this.themeUrl = themeUrl;
    }
}
