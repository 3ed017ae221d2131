/*
 * Static pass-throughs to Android platform calls: adding content-URI triggers and their delays to
 * a JobInfo.Builder, setting a bitmap as the system or lock-screen wallpaper, comparing a
 * LocaleList with an object, and completing a CompletableFuture exceptionally. Each method makes
 * exactly one call with the arguments it is given.
 */
package nimbus2;

import android.app.WallpaperManager;
import android.app.job.JobInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.LocaleList;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;

public abstract class ApiHelper {
    /**
     * A builder can take several trigger URIs, so this may be called repeatedly on the same
     * builder.
     */
    public static void addJobTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static void noop() {
    }

    public static void setJobTriggerMaxDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentMaxDelay(delay);
    }

    public static void setJobTriggerUpdateDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentUpdateDelay(delay);
    }

    public static void setLockScreenWallpaper(WallpaperManager wallpaperManager, Bitmap bitmap) throws IOException {
        // Flag 2 is WallpaperManager.FLAG_LOCK; the null crop hint uses the whole bitmap, and
        // false marks it as not for backup.
        wallpaperManager.setBitmap(bitmap, null, false, 2);
    }

    public static void setSystemWallpaper(WallpaperManager wallpaperManager, Bitmap bitmap) throws IOException {
        // Flag 1 is WallpaperManager.FLAG_SYSTEM, so only the home-screen wallpaper changes.
        wallpaperManager.setBitmap(bitmap, null, false, 1);
    }

    public static boolean localeListEquals(Object obj, LocaleList localeList) {
        // Equality is evaluated on localeList, so a null obj gives false, while a null localeList
        // throws.
        return localeList.equals(obj);
    }

    public static void completeFutureExceptionally(CompletableFuture completableFuture, Throwable error) {
        completableFuture.completeExceptionally(error);
    }
}
