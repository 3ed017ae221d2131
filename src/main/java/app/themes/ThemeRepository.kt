/*
 * Stores and serves keyboard themes: a built-in default, themes downloaded from the SDK and kept
 * in ThemesDatabase, and the user's selection kept in SharedPreferences. downloadTheme fetches a
 * theme archive into a cache file, passing the theme checksum to the download. It then imports the
 * archive into the database and reports success or failure through coroutines launched on
 * mainScope. downloadingIds stops a second download of the same id while one is running.
 * getSelectedTheme resolves the selection from a cached field, the database, the in-memory themes
 * list or the default, and selectTheme stores the selection and calls every update listener.
 */
package app.themes

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.rx2.rxMaybe
import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase
import com.qualeren.sdk.KeyboardTheme
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.SyncData
import concurrency.DelayHelper
import io.reactivex.Maybe as DeferredResult
import db.SdkHolder
import download.DownloadProgressCollector
import themedb.ThemeEntity
import kotlinx.coroutines.rx2.rxObservable
import com.squareup.moshi.Moshi
import kbconfig.KbConfigRepository as KeyboardConfigRepository
import keyboardstate.bordersEnabled
import keyboardstate.isNightMode
import keyboardstate.themeChanged
import keyboardstate.updateNightMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import logging.Logger
import io.reactivex.Observable as ReactiveSource
import theme.BuiltInTheme
import theme.DownloadableTheme
import theme.KeyboardThemeResources
import theme.ThemeResources
import theme.KeyboardThemesRepository
import theme.ThemeDownloader
import theme.ThemeIdentity
import java.io.File
import java.io.FileInputStream
import kotlin.coroutines.EmptyCoroutineContext

class ThemeRepository(
    private val context: Context,
    private val moshi: Moshi,
    private val preferences: SharedPreferences,
    internal val database: ThemesDatabase,
    private val kbConfigRepository: KeyboardConfigRepository,
    private val mainScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
) : KeyboardThemesRepository {

    /**
     * Own scope on the IO dispatcher for the two background observers started in init.
     */
    private val scope = CoroutineScope(ioDispatcher)

    /**
     * Called synchronously by selectTheme on the caller's thread; removal matches by equality, so
     * the same lambda instance must be passed to removeUpdateListener.
     */
    internal val listeners = mutableListOf<() -> Any?>()
    /**
     * Starts empty; it serves as a fallback in getSelectedTheme and as an already-downloaded check
     * in downloadTheme.
     */
    @JvmField internal var themes: List<BuiltInTheme> = emptyList()
    /**
     * Ids with a download in progress; each is added before the transfer starts and removed on
     * success or in handleDownloadError.
     */
    private val downloadingIds = mutableSetOf<String>()
    internal var syncData: SyncData? = null
    @JvmField internal var syncJob: ((ThemeState) -> Unit)? = null
    /**
     * Cache filled by getSelectedTheme and selectTheme; once it is set, preferences are no longer
     * read for the selection.
     */
    private var selectedTheme: BuiltInTheme? = null

    /**
     * Changes of the themes (a sync of the SDK's themes, a download stored), which
     * ObserveSelectedThemeCoroutine tells the update listeners on the main thread.
     */
    internal val updates = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        // Started at construction: two observers run on the IO scope and one on mainScope, the
        // last being the one that calls update listeners.
        DelayHelper.launch(scope, null, ObserveThemeSyncCoroutine(this, null), 3)
        DelayHelper.launch(scope, null, ObserveDownloadsCoroutine(this, null), 3)
        DelayHelper.launch(mainScope, null, ObserveSelectedThemeCoroutine(this, null), 3)
    }

    /** The dispatcher of the repository's database and SDK reads. */
    @JvmField val dispatcher: CoroutineDispatcher = ioDispatcher

    /** The built-in themes, which the pickers list before the downloaded ones. */
    @JvmField val defaultThemes: List<BuiltInTheme> = listOf(DEFAULT_THEME)

    /** The stored (downloaded) themes, loaded from the themes table in its order. */
    fun downloadedThemes(): List<BuiltInTheme> =
        database.themesDao().findAllThemeIds().mapNotNull { loadTheme(it) }

    override fun getSelectedThemeConfig(): ThemeResources {
        return getSelectedTheme().themeSource
    }

    fun addUpdateListener(onUpdate: () -> Any?) {
        listeners.add(onUpdate)
    }

    fun removeUpdateListener(onUpdate: () -> Any?) {
        listeners.remove(onUpdate)
    }

    internal fun collectNewThemes(): List<DownloadableTheme> {
        // Keeps only SDK themes whose version equals "4" and whose id is not yet in the database,
        // so stored themes drop out of this list.
        return MochaSdk
            .KeyboardThemes
            .getAllKeyboardThemes()
            .filter { it.version == "4" }
            .filter { database.themesDao().findThemeById(it.id) == null }
            .map {
                DownloadableTheme(
                    it.id,
                    it.urls.iconImage,
                    it.urls.previewImage,
                    it.urls.previewImage,
                    it.urls.theme,
                    it.checksum,
                    it.createdAt,
                    it.name,
                )
            }
    }

    internal suspend fun downloadTheme(theme: KeyboardTheme) {
        // Returns early for an id that is already downloading, already in themes, already stored,
        // or unknown to the SDK; only after these checks is the id marked as in progress.
        if (downloadingIds.contains(theme.id)) {
            return
        }

        val isAlreadyDownloaded = themes.any { it.id == theme.id }

        if (isAlreadyDownloaded || database.themesDao().findThemeById(theme.id) != null) {
            return
        }

        val sdkTheme = MochaSdk
            .KeyboardThemes
            .getKeyboardTheme(theme.id) ?: return

        downloadingIds.add(theme.id)
        Logger.debug()

        // A null suffix gives the file a ".tmp" ending in the cache directory.
        val tempFile = File.createTempFile("theme-", null, context.cacheDir)
        var downloadError: Throwable? = null

        val downloader = ThemeDownloader(theme.urls.theme)

        ThemeFileSource(downloader)
            .download(tempFile, theme.checksum, 1024)
            .catch { downloadError = it }
            .collect(DownloadProgressCollector(1, this, theme))

        val error = downloadError
        if (error != null) {
            handleDownloadError(theme.id, error)
        } else {
            try {
                ThemeZipImporter(moshi, database).importFromZip(sdkTheme, FileInputStream(tempFile))
                // The id stays in downloadingIds until the import succeeds; an import exception
                // goes to handleDownloadError, which removes it.
                downloadingIds.remove(theme.id)
                DelayHelper.launch(mainScope, null, ReportSuccessCoroutine(this, theme, null), 3)
                Logger.debug()
            } catch (e: Exception) {
                handleDownloadError(theme.id, e)
            }
        }
    }

    fun loadTheme(themeId: String): BuiltInTheme? {
        // Returns null for an id missing from the database; otherwise it wraps the stored entity
        // and its drawables into resources whose attributes are loaded before returning.
        val theme: ThemeEntity = database.themesDao().findThemeById(themeId) ?: return null
        val appContext = SdkHolder.privateInstance.context
        updateNightMode(appContext)
        val nightMode = isNightMode(appContext)
        val iconSource = ByteThemeDrawables(context, theme)
        val resources = DownloadedThemeResources(theme, iconSource)
        resources.loadAttributes()
        return BuiltInTheme(themeId, resources)
    }

    fun observeTheme(themeId: String): DeferredResult<BuiltInTheme> =
        rxMaybe {
            withContext(ioDispatcher) {
                this@ThemeRepository.loadTheme(themeId)
            }
        }

    fun getSelectedTheme(): BuiltInTheme {
        val cachedTheme = selectedTheme
        if (cachedTheme != null) return cachedTheme

        val selectedThemeId = preferences.getString("selected-theme", null)
        // Example: with "selected-theme" set to "x", loadTheme("x") is tried first, then themes by
        // id. If both miss, the first entry of themes is used and its id is written back as the
        // selection.
        val theme = if (selectedThemeId != null) loadTheme(selectedThemeId) ?: themes.firstOrNull { it.id == selectedThemeId } else null
        val resolvedTheme = theme ?: themes.firstOrNull()
            ?.also { preferences.edit().putString("selected-theme", it.id).apply() }

        if (resolvedTheme != null) {
            selectedTheme = resolvedTheme
        }
        // When nothing resolves, DEFAULT_THEME is returned but not cached, so the next call
        // repeats the lookup.
        return resolvedTheme ?: DEFAULT_THEME
    }

    fun selectTheme(selected: BuiltInTheme, bordered: Boolean) {
        // Two separate edits, each applied asynchronously; the cache and listeners are updated
        // right away without waiting for them.
        preferences.edit()
            .putBoolean("selected-theme-bordered", bordered)
            .apply()
        preferences.edit()
            .putString("selected-theme", selected.id)
            .apply()
        themeChanged = true
        selectedTheme = selected
        listeners.forEach { it() }
    }

    fun isSelectedTheme(theme: ThemeIdentity): Boolean {
        // Reads preferences, not the cached selectedTheme, so it reflects only the stored id; with
        // no stored id it is false unless theme.id() is null.
        val selectedThemeId = preferences.getString("selected-theme", null)
        return selectedThemeId == theme.id()
    }

    override fun isSelectedThemeBordered(): Boolean {
        // Borders count only when the global bordersEnabled flag is on and the stored flag, which
        // defaults to false, is true.
        val z = bordersEnabled && preferences.getBoolean("selected-theme-bordered", false)
        return z
    }

    fun observeThemeProgress(theme: DownloadableTheme, downloader: ThemeDownloader): ReactiveSource<ThemeState> =
        rxObservable(
                EmptyCoroutineContext,
                ThemeProgressCoroutine(this@ThemeRepository, theme, downloader, null)
        )

    private fun handleDownloadError(themeId: String, error: Throwable) {
        Logger.error()
        // Removing the id lets a later downloadTheme call retry the same theme.
        downloadingIds.remove(themeId)
        DelayHelper.launch(mainScope, null, ReportThemeErrorCoroutine(this@ThemeRepository, themeId, error, null), 3)
    }

    companion object {
        /**
         * Built once, with its attributes loaded at class initialisation; returned whenever no
         * other theme resolves.
         */
        private val DEFAULT_THEME = BuiltInTheme(
            "Default",
            KeyboardThemeResources().apply { loadAttributes() }
        )
    }
}
