/*
 * Reads keyboard themes stored as JSON in a local Room table and maps them to KeyboardTheme values
 * for SDK callers. Each instance takes its repository from MochaApp when it is built. That
 * repository supplies both the database and the themeAdapter that parses each row. Each method
 * calls ensureBackgroundThread, then runs a raw query whose cursor is closed, and whose query
 * object is released, before any parsing. The list method also sorts by sortOrder and applies its
 * limit only after parsing.
 */
package com.qualeren.sdk

import androidx.annotation.Keep
import app.MochaApp
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as queryDatabase
import com.qualeren.sdk.internal.SdkUtilsKt
import com.qualeren.sdk.internal.framework.database.KeyboardThemeEntity
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemesRepository

@Keep
class MochaSdkKeyboardThemes internal constructor() {
    internal lateinit var keyboardThemesRepository: KeyboardThemesRepository

    init {
        // Set in init, so the lateinit field is always set before either read method uses it.
        keyboardThemesRepository = MochaApp.repository.keyboardThemesRepositoryProvider.get()
    }

    fun getKeyboardTheme(uid: String): KeyboardTheme? {
        SdkUtilsKt.ensureBackgroundThread()
        val repository = keyboardThemesRepository
        val dao = repository.database.getDatabase().keyboardThemes()
        // Reads the single stored row for this uid straight from the keyboard_themes table
        val query = RoomSQLiteQuery.acquire("SELECT * FROM keyboard_themes WHERE uid = ?", 1)
        query.bindString(1, uid)
        // Room check run before the blocking read, so this query is not issued inside a suspending
        // transaction on the same database.
        dao.db.assertNotSuspendingTransaction()
        val cursor = queryDatabase(dao.db, query, false)
        val entity: KeyboardThemeEntity?
        try {
            // A missing column throws here, and the finally block still closes the cursor and
            // releases the query.
            val rowIdIndex = getColumnIndexOrThrow(cursor, "rowid")
            val uidIndex = getColumnIndexOrThrow(cursor, "uid")
            val jsonIndex = getColumnIndexOrThrow(cursor, "json")
            // Only the first matching row is read; when no row matches, the entity is null and the
            // method returns null.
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
            // Parsing is done here through the repository's themeAdapter rather than an entity
            // method. A NULL json column leaves the theme null.
            val json = entity.json
            if (json != null) {
                // The adapter yields an API-side theme that is then mapped to the public
                // KeyboardTheme; a null from the adapter also leaves the result null.
                val apiTheme = repository.themeAdapter.fromJson(json)
                if (apiTheme != null) {
                    theme = apiTheme.toKeyboardTheme()
                }
            }
        }
        return theme
    }

    /**
     * The limit caps the parsed themes after sorting, so it returns the lowest sortOrder themes;
     * rows that do not parse do not count towards it. A negative limit or the default of
     * Int.MAX_VALUE returns every theme.
     */
    fun getAllKeyboardThemes(limit: Int = Int.MAX_VALUE): List<KeyboardTheme> {
        SdkUtilsKt.ensureBackgroundThread()
        val repository = keyboardThemesRepository
        val themes = ArrayList<KeyboardTheme>()
        val dao = repository.database.getDatabase().keyboardThemes()
        // Reads every stored row straight from the keyboard_themes table; the limit applies after
        // sorting, below.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM keyboard_themes", 0)
        dao.db.assertNotSuspendingTransaction()
        val cursor = queryDatabase(dao.db, query, false)
        val entities: ArrayList<KeyboardThemeEntity>
        try {
            val rowIdIndex = getColumnIndexOrThrow(cursor, "rowid")
            val uidIndex = getColumnIndexOrThrow(cursor, "uid")
            val jsonIndex = getColumnIndexOrThrow(cursor, "json")
            // The list is sized from the cursor's row count, so it does not need to grow while
            // rows are read.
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
                val apiTheme = repository.themeAdapter.fromJson(json)
                if (apiTheme != null) {
                    themes.add(apiTheme.toKeyboardTheme())
                }
            }
        }
        // sortWith is stable, so themes with equal sortOrder keep the order in which their rows
        // came back from the query.
        themes.sortWith(Comparator { first, second -> first.sortOrder.compareTo(second.sortOrder) })
        // For example, with sortOrders 5, 1 and 3 and a limit of 2, the sorted list is 1, 3, 5 and
        // take returns the themes with 1 and 3. A limit of 0 returns an empty list.
        return if (limit < 0) themes else themes.take(limit)
    }

    companion object {
        /**
         * A getter, not a stored value: each read constructs a new MochaSdkKeyboardThemes and
         * fetches its repository again.
         */
        val Instance: MochaSdkKeyboardThemes
            get() = MochaSdkKeyboardThemes()
    }
}
