/*
 * Runs once a day under WorkManager and, only while the keyboard is enabled and selected, notifies
 * about sticker packs and themes that appeared since the previous run. The previous run's id sets
 * live in the "sync_triggers" preferences. Each run diffs the current lists against them,
 * overwrites them, and sends at most one notification: a general one when both kinds are new,
 * otherwise one for a single pack or theme with an image fetched by Glide. The first run only
 * records ids. Dependencies are injected at the start of doWork, and each fetch blocks the worker
 * thread.
 */
package com.calsara.keyboard.features.mainApp.notifications

import am.VibesExtensions
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.flow.PackListRequest
import com.bumptech.glide.Glide
import com.qualeren.sdk.Pack
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import json.DependencyHolder
import javax.inject.Inject
import mj.DelayHelper
import java.util.concurrent.TimeUnit
import tc.ScreenType
import navigation.StickerPackParameter
import navigation.ThemeDetails
import navigation.ThemeParameter
import navigation.ThemesTab
import session.SessionManager
import ub.AppInitializer
import vf.NotificationContent
import vf.NotificationSender
import theme.KeyboardThemesRepository

class ContentUpdatesWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var notificationSender: NotificationSender

    @Inject
    lateinit var activationExtensions: SessionManager

    @Inject
    lateinit var keyboardThemesRepo: KeyboardThemesRepository

    /**
     * Built in the initializer, where the constructor's context parameter is in scope, so it works
     * before injection; the methods below see the injected context field instead.
     */
    private val syncPrefs: SharedPreferences = context.getSharedPreferences(
        "sync_triggers",
        Context.MODE_PRIVATE
    )

    override fun doWork(): Result {
        val component = DependencyHolder.component
        // Must run before any injected field is read, or the lateinit properties throw.
        component.inject(this)
        if (!VibesExtensions.initialized) {
            throw RuntimeException("VibesExtensions must be initialized first")
        }
        VibesExtensions.component.refresh()
        val activation = activationExtensions.keyboardState()
        // When the keyboard is off or not selected, the stored sets stay untouched, so content
        // found meanwhile counts as new on the next qualifying run.
        if (activation.isEnabled() && activation.isSelected()) {
            val checkedInitialContent = syncPrefs.getBoolean("checked_initial_content", false)

            // New content is whatever was not stored on the previous run
            val packs = DelayHelper.blockingResult(PackListRequest(null)) as List<Pack>
            val packIds = packs.map { it.id }.toSet()
            val storedPackIds = syncPrefs.getStringSet("pack_ids", emptySet())!!
            // Example: stored {a, b} and current {b, c} give {c}; ids that vanished are ignored
            // and trigger nothing.
            val newPackIds = packIds - storedPackIds
            // The new set is saved before any notification is built, so an error later in the run
            // still marks these ids as seen.
            syncPrefs.edit().putStringSet("pack_ids", packIds).apply()

            val themes = keyboardThemesRepo.getThemes().blockingGet()
                .sortedWith(compareBy { it.name })
            val themeIds = themes.map { it.id }.toSet()
            val storedThemeIds = syncPrefs.getStringSet("theme_ids", emptySet())!!
            val newThemeIds = themeIds - storedThemeIds
            // Themes are sorted by name above, so the theme branch below names the alphabetically
            // first of the new themes.
            syncPrefs.edit().putStringSet("theme_ids", themeIds).apply()

            // No notification on the first run, only the ids get recorded
            if (checkedInitialContent) {
                if (newPackIds.isNotEmpty() && newThemeIds.isNotEmpty()) {
                    val appName = context.getString(R.string.mocha_keyboard_name)
                    notificationSender.send(
                        NotificationContent(
                            title = context.getString(R.string.main_app_notifications_content, appName),
                            intent = AppInitializer.mainAppIntent(context, ScreenType.Home, null),
                            priority = 2
                        )
                    )
                } else if (newPackIds.isNotEmpty()) {
                    // The difference keeps the list's order, so this is the first new pack as
                    // listed; its id came from packs, so the lookup finds it.
                    val pack = packs.firstOrNull { it.id == newPackIds.first() }
                    if (pack != null) {
                        val id = pack.id
                        val name = pack.name
                        val bitmap = loadBitmap(pack.featuredImageUrl)
                        notificationSender.send(
                            NotificationContent(
                                context.getString(R.string.main_app_notifications_sticker_pack_title, name),
                                context.getString(R.string.main_app_notifications_sticker_pack_content),
                                bitmap,
                                AppInitializer.mainAppIntent(context, ScreenType.Stickers, StickerPackParameter(id)),
                                2
                            )
                        )
                    }
                } else if (newThemeIds.isNotEmpty()) {
                    // Cannot fail, because every id in newThemeIds came from themes.
                    val theme = themes.first { it.id in newThemeIds }
                    val themeId = theme.id
                    val bitmap = loadBitmap(theme.urls.previewImage)
                    val themeName = theme.name
                    notificationSender.send(
                        NotificationContent(
                            title = context.getString(R.string.main_app_notifications_theme, themeName),
                            image = bitmap,
                            intent = AppInitializer.mainAppIntent(
                                context,
                                ScreenType.Themes,
                                ThemeParameter(ThemesTab(ThemeDetails(themeId)))
                            ),
                            priority = 2
                        )
                    )
                }
            }
            // Only a run that reaches this point sets the flag; a run that throws earlier leaves
            // it false, so the next run again records ids without notifying.
            if (!checkedInitialContent) {
                syncPrefs.edit().putBoolean("checked_initial_content", true).apply()
            }
            return Result.success()
        }
        return Result.success()
    }

    /**
     * Returns null for a null URL; otherwise Glide's future blocks until the bitmap is decoded,
     * and a failed load throws from get() out of doWork.
     */
    fun loadBitmap(url: String?): Bitmap? {
        return if (url == null) {
            null
        } else Glide.with(context)
            .asBitmap()
            .load(url)
            .submit()
            .get()
    }

    companion object {
        init {
            ContentUpdatesWorker::class.simpleName
        }

        /** Enqueued by the app once it has started (AppInitializer): a run a day, kept if already there. */
        @JvmStatic
        fun schedule(context: Context) {
            val request = PeriodicWorkRequestBuilder<ContentUpdatesWorker>(1, TimeUnit.DAYS).build()
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("ContentUpdates", ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
