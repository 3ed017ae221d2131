package app.themes

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.room.Room
import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase
import com.squareup.moshi.Moshi
import kbconfig.KbConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import java.io.File

/**
 * Builds the keyboard themes' repository for the app's dependencies component (its
 * keyboardThemesRepoProvider), with the themes database as the app's graph builds it.
 */
object ThemesModule {

    /** "themes.db" in the no-backup folder (left out of backups); main-thread queries allowed. */
    @JvmStatic
    fun themesDatabase(context: Context): ThemesDatabase =
        Room.databaseBuilder(context, ThemesDatabase::class.java, File(context.noBackupFilesDir, "themes.db").path)
            .allowMainThreadQueries()
            .build()

    @JvmStatic
    fun themeRepository(context: Context): ThemeRepository =
        ThemeRepository(
            context,
            Moshi.Builder().build(),
            PreferenceManager.getDefaultSharedPreferences(context),
            themesDatabase(context),
            KbConfigRepository(context),
            MainScope(),
            Dispatchers.IO,
        )
}
