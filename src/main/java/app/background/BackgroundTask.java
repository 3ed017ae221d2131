package app.background;

/* LEFT OUT: the other kinds: nothing constructs them (WallpaperPresenter makes kind 14 only), and some of their classes are not written (emoji committer, events store, replay, search consumers, Glide's file future)
import actions.Action;
LEFT OUT end */

import android.app.WallpaperManager;
/* LEFT OUT: the other kinds: nothing constructs them (WallpaperPresenter makes kind 14 only), and some of their classes are not written (emoji committer, events store, replay, search consumers, Glide's file future)
import android.content.Context;
LEFT OUT end */
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

/* LEFT OUT: the other kinds: nothing constructs them (WallpaperPresenter makes kind 14 only), and some of their classes are not written (emoji committer, events store, replay, search consumers, Glide's file future)
import androidx.core.content.FileProvider;

import app.core.EventLogger;
import app.emoji.RecentEmoji;
import app.emoji.RecentEmojiDao;
import app.emoji2.EmojiCommitter;
import app.emoji2.EmojiRepository;
import app.emoji2.InputItemBinding;
import app.emoji2.TextItem;
import app.network.NetworkMonitor;

import callbacks.ResultCallback;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.qualeren.sdk.Vibe;
import com.qualeren.sdk.internal.framework.database.JsonFieldOptions;

import common.Strings;

import consumers.ExecutableTask;
import consumers.MochaSdkSearchCompanion;
import consumers.ValueConsumer;

import executor.TaskExecutor;

import failures.FailureReason;

import forwarding.Forwardable;
import forwarding.Sink;

import futures.FileFuture;

import invocation.Invoker;
import invocation.Launchable;

import options.ReplayOptions;

import preferences.LiveScorePreferenceManager;
import preferences.MochaSdkQuickLinksCompanion;

import processing.TaskProcessor;

import replay.ReplayListener;
import replay.ReplayTarget;

import response.ResponseHolder;
LEFT OUT end */

import kotlin.jvm.internal.Intrinsics;

/* LEFT OUT: the other kinds: nothing constructs them (WallpaperPresenter makes kind 14 only), and some of their classes are not written (emoji committer, events store, replay, search consumers, Glide's file future)
import sql.SqlStatement;

import statements.RoomDatabaseWrapper;

import storage.SqlDatabase;

import sync.PendingItem;
import sync.SyncStore;

import tasks.TaskRegistry;

import text.StringsKt;

import tracking.Tracker;

import usage.EmojiUsageStore;

import vibes.VibeDownloader;
LEFT OUT end */

import wallpaper.WallpaperHelper;

/* LEFT OUT: the other kinds: nothing constructs them (WallpaperPresenter makes kind 14 only), and some of their classes are not written (emoji committer, events store, replay, search consumers, Glide's file future)
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
LEFT OUT end */
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
/* LEFT OUT: the other kinds: nothing constructs them (WallpaperPresenter makes kind 14 only), and some of their classes are not written (emoji committer, events store, replay, search consumers, Glide's file future)
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
LEFT OUT end */

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper.WallpaperPresenter;

import wallpaper.WallpaperTarget;

/**
 * One class serving several callback interfaces; id picks the behaviour and first/second hold that
 * case's two inputs, with casts that depend on id.
 */
public final class BackgroundTask implements CompletableOnSubscribe {
    public final int id;
    public final Object first;
    public final Object second;

    public BackgroundTask(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

/* LEFT OUT: the other kinds: nothing constructs them (WallpaperPresenter makes kind 14 only), and some of their classes are not written (emoji committer, events store, replay, search consumers, Glide's file future)
    @Override
    public final void run(Object t, MochaSdkSearchCompanion callback) {
        Object obj = this.first;
        Strings.ensureNotNull(t);
        new JsonFieldOptions(callback, ((ResponseHolder) obj).options);
        throw null;
    }

LEFT OUT end */
    /**
     * Forwards to first and then to second, so the callback sees them in that order.
     */
/* LEFT OUT: the other kinds: nothing constructs them (WallpaperPresenter makes kind 14 only), and some of their classes are not written (emoji committer, events store, replay, search consumers, Glide's file future)
    @Override
    public final void forwardTo(Sink callback) {
        Object obj = this.first;
        Object obj2 = this.second;
        ((Forwardable) obj).forwardTo(callback);
        ((Forwardable) obj2).forwardTo(callback);
    }

LEFT OUT end */

    /**
     * Every branch reports exactly once, onComplete on success or onFailure on a caught error.
     */
    @Override
    public final void subscribe(CompletableEmitter callback) {
        int i = this.id;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 14: {
                WallpaperPresenter manager = (WallpaperPresenter) obj2;
                WallpaperTarget flag = (WallpaperTarget) obj;
                try {
                    String wallpaperUrl = manager.wallpaperUrl;
                    // Throws before any download when the URL was never set.
                    if (wallpaperUrl == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wallpaperUrl");
                        throw null;
                    }
                    Bitmap bitmap;
                    try (InputStream inputStream = new URL(wallpaperUrl).openStream()) {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    }
                    Intrinsics.checkNotNull(bitmap);
                    WallpaperManager wallpaperManager = manager.wallpaperManager;
                    // Below API 24 only the single-bitmap call is used, so the ordinal choice is
                    // ignored there. Ordinal 0 sets the primary wallpaper, 1 the secondary and 2
                    // both; any other ordinal sets nothing and still reports completion.
                    if (Build.VERSION.SDK_INT >= 24) {
                        int ordinal = flag.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal == 2) {
                                    WallpaperHelper.setPrimaryBitmap(wallpaperManager, bitmap);
                                    WallpaperHelper.setSecondaryBitmap(wallpaperManager, bitmap);
                                }
                            } else {
                                WallpaperHelper.setSecondaryBitmap(wallpaperManager, bitmap);
                            }
                        } else {
                            WallpaperHelper.setPrimaryBitmap(wallpaperManager, bitmap);
                        }
                    } else {
                        wallpaperManager.setBitmap(bitmap);
                    }
                    callback.onComplete();
                } catch (IOException e) {
                    callback.onError(e);
                }
                return;
            }
/* LEFT OUT: the other kinds: nothing constructs them (WallpaperPresenter makes kind 14 only), and some of their classes are not written (emoji committer, events store, replay, search consumers, Glide's file future)
            case 15: {
                List list = (List) obj2;
                InputItemBinding binding = (InputItemBinding) obj;
                try {
                    for (Locale locale : (List<Locale>) list) {
                        String languageTag = locale.toLanguageTag();
                        binding.addLanguageTag(languageTag);
                    }
                    callback.onComplete();
                } catch (Throwable e) {
                    callback.onFailure(e);
                }
                return;
            }
            case 16: {
                EmojiRepository repository = (EmojiRepository) obj2;
                TextItem item = (TextItem) obj;
                List emojiList = EmojiRepository.EMOJI_LIST;
                RecentEmojiDao dao = repository.recentDao;
                // The insert is committed in its own transaction before the count check, so the
                // new row is included in the count.
                try {
                    String text = item.text;
                    long currentTimeMillis = System.currentTimeMillis();
                    RecentEmoji recentEmoji = new RecentEmoji(text, text, currentTimeMillis);
                    SqlDatabase database = dao.database;
                    database.assertAccess();
                    database.beginTransaction();
                    try {
                        dao.insertAdapter.insert(recentEmoji);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // Past 100 stored entries, run the cleanup statement.
                    if (dao.count() > 100) {
                        SqlDatabase cleanupDatabase = dao.database;
                        cleanupDatabase.assertAccess();
                        RoomDatabaseWrapper cleanupStatement = dao.trimStatement;
                        SqlStatement statement = cleanupStatement.acquire();
                        try {
                            cleanupDatabase.beginTransaction();
                            try {
                                statement.executeUpdateDelete();
                                cleanupDatabase.setTransactionSuccessful();
                            } finally {
                                cleanupDatabase.endTransaction();
                            }
                        } finally {
                            cleanupStatement.release(statement);
                        }
                    }
                    callback.onComplete();
                } catch (Throwable e) {
                    callback.onFailure(e);
                }
                return;
            }
            default: {
                EmojiCommitter committer = (EmojiCommitter) obj2;
                String emoji = (String) obj;
                Tracker tracker = committer.tracker;
                try {
                    ((EventLogger) tracker).increment("emoji_count");
                    ((EventLogger) tracker).increment("word_count");
                    ((EmojiUsageStore) committer.emojiStore).record(emoji);
                    callback.onComplete();
                } catch (Throwable e) {
                    callback.onFailure(e);
                }
                return;
            }
LEFT OUT end */
        }
    }

/* LEFT OUT: the other kinds: nothing constructs them (WallpaperPresenter makes kind 14 only), and some of their classes are not written (emoji committer, events store, replay, search consumers, Glide's file future)
    @Override
    public final void onWallpaperFileReady(ResultCallback callback) {
        Object obj = this.first;
        Vibe.Creative file = (Vibe.Creative) this.second;
        Context context = ((VibeDownloader) obj).context;
        try {
            RequestManager requestManager = com.bumptech.glide.b_2.b(context).f(context);
            RequestBuilder requestBuilder = new RequestBuilder(requestManager.b, requestManager, File.class, requestManager.c).v(RequestManager.m).A(file.getUrl());
            FileFuture future = new FileFuture();
            requestBuilder.z(future, future, requestBuilder, com.bumptech.glide.d_2.c);
            // future.get() blocks until the download finishes, so this must not run on the main
            // thread.
            File file2 = (File) future.get();
            if (file2 != null) {
                File file3 = new File(context.getCacheDir(), "com.qualeren.keyboard.vibes");
                if (file3.exists() || file3.mkdir()) {
                    StringBuilder sb = new StringBuilder();
                    String type = file.getType();
                    // Name is the downloaded file's own name plus the subtype of the MIME type;
                    // for "image/png" and cache file "abc" this gives "abc.png".
                    String substringAfterLast = StringsKt.substringAfterLast(type, "/");
                    String path = file2.getPath();
                    String separator = File.separator;
                    sb.append(StringsKt.substringAfterLast(path, separator));
                    sb.append(".");
                    sb.append(substringAfterLast);
                    File file4 = new File(file3, sb.toString());
                    // An existing copy is reused without comparing contents.
                    if (!file4.exists()) {
                        FileChannel fileChannel = null;
                        FileChannel fileChannel2 = null;
                        try {
                            fileChannel2 = new FileInputStream(file2).getChannel();
                            fileChannel = new FileOutputStream(file4).getChannel();
                            fileChannel.transferFrom(fileChannel2, 0, fileChannel2.size());
                        } finally {
                            // Each channel is closed separately, so a failed open of the output
                            // still closes the input.
                            if (fileChannel2 != null) {
                                fileChannel2.close();
                            }
                            if (fileChannel != null) {
                                fileChannel.close();
                            }
                        }
                    }
                    callback.onSuccess(FileProvider.getUriForFile(context, context.getPackageName() + ".vibes", file4));
                    return;
                }
                throw new RuntimeException("Unable to create cache directory");
            }
            throw new RuntimeException("Glide file not found");
        } catch (Throwable th) {
            callback.onFailure(th);
        }
    }

    @Override
    public final Object execute() {
        int i = this.id;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 1: {
                SyncStore syncStore = (SyncStore) obj2;
                Iterable iterable = (Iterable) obj;
                TaskExecutor executor = (TaskExecutor) syncStore.eventStore;
                // Skips the delete for an empty id set, since "in" with an empty list would not be
                // valid SQL.
                if (iterable.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + TaskExecutor.joinIds(iterable);
                    executor.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                SyncStore syncStore = (SyncStore) obj2;
                Map map = (Map) obj;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Map values must be Integer; each is widened to long and stored with the same
                    // failure reason.
                    long count = ((Integer) entry.getValue()).intValue();
                    FailureReason reason = FailureReason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    TaskExecutor executor = (TaskExecutor) syncStore.errorStore;
                    executor.record(new PendingItem(key, count, reason));
                }
                return null;
            }
        }
    }

    @Override
    public final Object then(Task task) {
        TaskRegistry registry = (TaskRegistry) this.first;
        String key = (String) this.second;
        // Removes the key under the registry's lock and passes the task through unchanged.
        synchronized (registry) {
            registry.pending.remove(key);
            return task;
        }
    }

    @Override
    public final void run() {
        AtomicInteger subscribers = (AtomicInteger) this.first;
        NetworkMonitor networkMonitor = (NetworkMonitor) this.second;
        // Only the last subscriber to leave unregisters the network callback; the count must not
        // go below zero.
        if (subscribers.decrementAndGet() == 0) {
            networkMonitor.connectivityManager.unregisterNetworkCallback(networkMonitor.networkCallback);
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.id) {
            case 3: {
                ReplayTarget replayTarget = (ReplayTarget) this.first;
                ReplayOptions options = (ReplayOptions) this.second;
                ((ReplayListener) obj).onReplay(replayTarget.target, options);
                return;
            }
            case 4:
                Strings.ensureNotNull(obj);
                throw null;
            case 6:
                Strings.ensureNotNull(obj);
                throw null;
            case 7:
                Strings.ensureNotNull(obj);
                throw null;
            case 8:
                Strings.ensureNotNull(obj);
                throw null;
            case 9:
                Strings.ensureNotNull(obj);
                throw null;
            case 10:
                Strings.ensureNotNull(obj);
                throw null;
            default:
                Strings.ensureNotNull(obj);
                throw null;
        }
    }
LEFT OUT end */
}
