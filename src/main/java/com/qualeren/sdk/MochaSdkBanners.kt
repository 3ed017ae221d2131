/*
 * Reads banners stored in a local Room table and turns each row's JSON into a Banner for SDK
 * callers. Each instance takes its BannerRepository from MochaApp when it is built, and both read
 * methods use that repository's database and moshi. Both methods call ensureBackgroundThread
 * first. Each then runs a raw query whose cursor is closed, and whose query object is released,
 * before any row is converted. Every access to Instance builds a new object.
 */
package com.qualeren.sdk

import androidx.annotation.Keep
import app.MochaApp
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as queryDatabase
import com.qualeren.sdk.internal.SdkUtilsKt
import com.qualeren.sdk.internal.framework.database.BannerEntity
import com.qualeren.sdk.internal.repository.banners.BannerRepository

@Keep
class MochaSdkBanners internal constructor() {
    internal lateinit var bannersRepository: BannerRepository

    init {
        // Resolved in init from the app-wide provider, so the lateinit field is always set before
        // either read method can use it.
        bannersRepository = MochaApp.repository.bannersRepositoryProvider.get()
    }

    fun getBanner(uid: String): Banner? {
        SdkUtilsKt.ensureBackgroundThread()
        val repository = bannersRepository
        val dao = repository.database.getDatabase().banners()
        // Reads the single stored row for this uid straight from the banners table
        val query = RoomSQLiteQuery.acquire("SELECT * FROM banners WHERE uid = ?", 1)
        query.bindString(1, uid)
        // Room check run before the blocking read, so this query is not issued inside a suspending
        // transaction on the same database.
        dao.db.assertNotSuspendingTransaction()
        val cursor = queryDatabase(dao.db, query, false)
        val entity: BannerEntity?
        try {
            // A missing column throws here, and the finally block still closes the cursor and
            // returns the query object to Room's pool.
            val rowIdIndex = getColumnIndexOrThrow(cursor, "rowid")
            val uidIndex = getColumnIndexOrThrow(cursor, "uid")
            val jsonIndex = getColumnIndexOrThrow(cursor, "json")
            // Only the first matching row is read; when no row matches, the entity is null and so
            // getBanner returns null.
            entity = if (cursor.moveToFirst()) {
                val rowId = cursor.getInt(rowIdIndex)
                // The uid and json columns may hold SQL NULL, which is passed on to the entity as
                // a Kotlin null.
                val storedUid = if (cursor.isNull(uidIndex)) null else cursor.getString(uidIndex)
                val json = if (cursor.isNull(jsonIndex)) null else cursor.getString(jsonIndex)
                BannerEntity(rowId, storedUid, json)
            } else {
                null
            }
        } finally {
            cursor.close()
            query.release()
        }
        var banner: Banner? = null
        if (entity != null) {
            // Conversion runs after the cursor is closed, so parsing does not keep the database
            // cursor open.
            banner = entity.toBanner(repository.moshi)
        }
        return banner
    }

    fun getAllBanners(): List<Banner> {
        SdkUtilsKt.ensureBackgroundThread()
        val repository = bannersRepository
        val dao = repository.database.getDatabase().banners()
        // Reads every stored row straight from the banners table
        val query = RoomSQLiteQuery.acquire("SELECT * FROM banners", 0)
        dao.db.assertNotSuspendingTransaction()
        val cursor = queryDatabase(dao.db, query, false)
        val entities: ArrayList<BannerEntity>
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
                entities.add(BannerEntity(rowId, storedUid, json))
            }
        } finally {
            cursor.close()
            query.release()
        }
        // Rows that cannot be parsed into a banner are skipped
        val banners = ArrayList<Banner>()
        // The result keeps the order in which rows came back, and the query has no ORDER BY to fix
        // that order.
        for (entity in entities) {
            val banner = entity.toBanner(repository.moshi)
            if (banner != null) {
                banners.add(banner)
            }
        }
        return banners
    }

    companion object {
        /**
         * A getter, not a stored value: each read constructs a new MochaSdkBanners, which fetches
         * a repository from the provider again.
         */
        val Instance: MochaSdkBanners
            get() = MochaSdkBanners()
    }
}
