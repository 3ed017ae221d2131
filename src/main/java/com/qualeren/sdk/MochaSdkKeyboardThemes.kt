package com.qualeren.sdk

import androidx.annotation.Keep
import app.MochaApp
import com.bumptech.glide.e_2
import com.qualeren.sdk.internal.ensureBackgroundThread
import com.qualeren.sdk.internal.framework.database.KeyboardThemeEntity
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemesRepository
import g7.h0_2
import t1.l0_2

@Keep
class MochaSdkKeyboardThemes private constructor() {
    internal lateinit var keyboardThemesRepository: KeyboardThemesRepository

    init {
        keyboardThemesRepository = MochaApp.repository.keyboardThemesRepositoryProvider.get()
    }

    /**
     * This is a blocking read, so it is checked to run off the main thread. It returns null when
     * no row matches, the json is null, or the adapter yields null.
     */
    fun getKeyboardTheme(uid: String): KeyboardTheme? {
        ensureBackgroundThread()
        val repository = keyboardThemesRepository
        val dao = repository.proxy.database().keyboardThemesDao()
        // Reads the single stored row for this uid straight from the keyboard_themes table
        val query = l0_2.e(1, "SELECT * FROM keyboard_themes WHERE uid = ?")
        query.bindString(1, uid)
        dao.database.b()
        val cursor = h0_2.T1(dao.database, query, false)
        val entity: KeyboardThemeEntity?
        try {
            val rowIdIndex = e_2.W(cursor, "rowid")
            val uidIndex = e_2.W(cursor, "uid")
            val jsonIndex = e_2.W(cursor, "json")
            // Only the first matching row is used.
            entity = if (cursor.moveToFirst()) {
                val rowId = cursor.getInt(rowIdIndex)
                val storedUid = if (cursor.isNull(uidIndex)) null else cursor.getString(uidIndex)
                val json = if (cursor.isNull(jsonIndex)) null else cursor.getString(jsonIndex)
                KeyboardThemeEntity(rowId, storedUid, json)
            } else {
                null
            }
        } finally {
            cursor.close()
            query.release()
        }
        var theme: KeyboardTheme? = null
        if (entity != null) {
            val json = entity.json
            if (json != null) {
                val apiTheme = repository.themeAdapter.a(json)
                if (apiTheme != null) {
                    theme = apiTheme.toKeyboardTheme()
                }
            }
        }
        return theme
    }

    /**
     * The limit caps rows before parsing and sorting. Skipped rows still count towards it, so
     * fewer themes can come back. A smaller limit is not guaranteed to return the lowest sortOrder
     * themes. The default of Int.MAX_VALUE returns every row.
     */
    fun getAllKeyboardThemes(limit: Int = Int.MAX_VALUE): List<KeyboardTheme> {
        ensureBackgroundThread()
        val repository = keyboardThemesRepository
        val themes = ArrayList<KeyboardTheme>()
        val dao = repository.proxy.database().keyboardThemesDao()
        // Reads up to `limit` stored rows straight from the keyboard_themes table
        val query = l0_2.e(1, "SELECT * FROM keyboard_themes LIMIT ?")
        // SQLite treats a negative LIMIT as no bound.
        query.bindLong(1, limit.toLong())
        dao.database.b()
        val cursor = h0_2.T1(dao.database, query, false)
        val entities: ArrayList<KeyboardThemeEntity>
        try {
            val rowIdIndex = e_2.W(cursor, "rowid")
            val uidIndex = e_2.W(cursor, "uid")
            val jsonIndex = e_2.W(cursor, "json")
            entities = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                val rowId = cursor.getInt(rowIdIndex)
                val storedUid = if (cursor.isNull(uidIndex)) null else cursor.getString(uidIndex)
                val json = if (cursor.isNull(jsonIndex)) null else cursor.getString(jsonIndex)
                entities.add(KeyboardThemeEntity(rowId, storedUid, json))
            }
        } finally {
            cursor.close()
            query.release()
        }
        // Rows without JSON or whose JSON cannot be parsed are skipped
        for (entity in entities) {
            val json = entity.json
            if (json != null) {
                val apiTheme = repository.themeAdapter.a(json)
                if (apiTheme != null) {
                    themes.add(apiTheme.toKeyboardTheme())
                }
            }
        }
        // Themes are sorted ascending by sortOrder. The sort is stable, so equal values keep their
        // row order.
        themes.sortWith(Comparator { first, second -> first.sortOrder.compareTo(second.sortOrder) })
        return themes
    }

    companion object {
        /**
         * Each access creates a fresh instance and a fresh repository lookup.
         */
        val Instance: MochaSdkKeyboardThemes
            get() = MochaSdkKeyboardThemes()
    }
}
