/*
 * Both methods pass the bitmap to WallpaperManager with no crop rectangle and allowBackup set to
 * true, and differ only in the target flag; an IOException from the manager reaches the caller.
 */
package wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

/** Sets the device's home-screen (primary) or lock-screen (secondary) wallpaper, API 24 and up. */
public final class WallpaperHelper {
    private WallpaperHelper() {
    }

    public static void setPrimaryBitmap(WallpaperManager wallpaperManager, Bitmap bitmap) throws IOException {
        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
    }

    public static void setSecondaryBitmap(WallpaperManager wallpaperManager, Bitmap bitmap) throws IOException {
        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
    }
}
