/*
 * Turns ApiBrand objects from the sync feed into Room rows and keeps their category links and
 * spelling tables in step. insertEntries checks and maps every brand first, inserts them all in
 * one transaction, then matches the returned row ids to the input by position to write category
 * rows in a second transaction. deleteEntries removes brands by uid with a generated IN query;
 * clearData empties the brand table and then its full-text table. rebuildFts refills the spellfix
 * table from the vocabulary table.
 */
package com.qualeren.sdk.sync;

import app.MochaApp;

/* Imports replaced by the mended names, or used only by left-out code:
import builders.RowIdList;
import collections.CollectionConversions;
import collections.IterableUtils;
*/
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.api.response.ApiBrand;
import com.qualeren.sdk.internal.framework.data.SyncDataType;
import com.qualeren.sdk.internal.framework.database.BrandCategoryEntity;
import com.qualeren.sdk.internal.framework.database.BrandDao;
import com.qualeren.sdk.internal.framework.database.BrandEntity;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.sql.SqlTableGenerator;
import com.qualeren.sdk.sync.api.SyncApi;
import com.qualeren.sdk.sync.di.SyncComponent;
/* Imports replaced by the mended names, or used only by left-out code:
import com.qualeren.sdk.sync.di.SyncComponentImpl;
*/
import com.qualeren.sdk.sync.di.SyncWorkerProvider;
/* Imports replaced by the mended names, or used only by left-out code:
import common.Strings;
import functions.Callback;
import intrinsics.Intrinsics;
*/

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BrandSyncHandler extends BaseSyncer {

    /**
     * Passes the BRANDS data type and ApiBrand.class up to BaseSyncer along with the initial-sync
     * flag and the cancel check, then calls injectFromRegistry; its return value is not kept here.
     */
    public BrandSyncHandler(boolean isInitialSync, Function0 cancelSignal) {
        super(SyncDataType.BRANDS, ApiBrand.class, isInitialSync, cancelSignal);
        injectFromRegistry();
    }

    @Override
    public final void clearData(Database database) {
        Intrinsics.checkNotNullParameter(database, "database");
        BrandDao brandDao = database.brandDao();
        ((RoomDatabase) brandDao.db).assertNotMainThread();
        // The DAO's shared clear statement is borrowed here and must be handed back; the outer
        // finally releases it even when the delete or the transaction throws.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) brandDao.clearStatement).acquire();
        try {
            ((RoomDatabase) brandDao.db).beginTransaction();
            try {
                statement.executeUpdateDelete();
                ((RoomDatabase) brandDao.db).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) brandDao.db).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) brandDao.clearStatement).release(statement);
        }
        // The full-text table is cleared only after the Room transaction has ended, through the
        // open helper's writable database rather than through the DAO.
        SqlTableGenerator.clear(database.getOpenHelper().getWritableDatabase(), "brands_fts");
    }

    @Override
    public final void deleteEntries(Database database, List data) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(data, "data");
        BrandDao brandDao = database.brandDao();
        ((RoomDatabase) brandDao.db).assertNotMainThread();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM brands WHERE uid IN (");
        // One placeholder is appended per uid, so three uids give DELETE FROM brands WHERE uid IN
        // (?,?,?).
        StringUtil.appendPlaceholders(builder, data.size());
        String sql = builder.append(")").toString();
        SupportSQLiteStatement statement = ((RoomDatabase) brandDao.db).compileStatement(sql);
        int index = 1;
        // Bind indexes start at 1 and follow list order; a null uid is bound as SQL NULL, which no
        // row's uid IN test matches.
        for (String uid : (List<String>) data) {
            if (uid == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, uid);
            }
            index++;
        }
        ((RoomDatabase) brandDao.db).beginTransaction();
        try {
            // The delete runs in its own transaction, and the statement is compiled on each call
            // instead of being shared like the clear statement.
            statement.executeUpdateDelete();
            ((RoomDatabase) brandDao.db).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) brandDao.db).endTransaction();
        }
    }

    @Override
    public final void insertEntries(Database database, List data) {
        // Any exception, checked ones included, leaves through sneakyThrow unchanged.
        try {
            Intrinsics.checkNotNullParameter(database, "database");
            Intrinsics.checkNotNullParameter(data, "data");
            ArrayList categoryEntities = new ArrayList<>();
            BrandDao brandDao = database.brandDao();
            Iterable brands = (Iterable) data;
            // Uses the list size as the initial capacity, or 10 if the input is not a Collection.
            int capacity = CollectionsKt.collectionSizeOrDefault(brands, 10);
            ArrayList entities = new ArrayList<>(capacity);
            // First pass: every brand is checked and mapped before any write, so a brand without a
            // uid, type or rank throws MochaSdkException and nothing from the batch is stored.
            for (ApiBrand brand : (Iterable<ApiBrand>) brands) {
                String uid = brand.getUid();
                if (uid == null) {
                    throw new MochaSdkException("ApiBrand Missing: uid");
                }
                String type = brand.type;
                if (type == null) {
                    throw new MochaSdkException("ApiBrand Missing: type");
                }
                String title = brand.title;
                String shortTitle = brand.shortName;
                String webUrl = brand.link;
                String offerTitle = brand.offerLabel;
                String description = brand.description;
                Number rank = brand.rank;
                if (rank == null) {
                    throw new MochaSdkException("ApiBrand Missing: rank");
                }
                int mochaRank = rank.intValue();
                String domainFqdn = brand.rootDomain;
                String subdomain = brand.site;
                ApiBrand.Creatives creatives = brand.creatives;
                // Creatives are optional; without them the thumbnail and icons stay null instead
                // of raising an error.
                String thumbnail = creatives != null ? creatives.logosqr : null;
                String[] icons = creatives != null ? creatives.icons : null;
                String[] searchTerms = brand.searchTerms;
                String[] hashtags = brand.hashtags;
                String[] keywords = brand.keywords;
                String searchUrl = brand.searchUrl;
                Boolean activeRecommendation = brand.recommendable;
                entities.add(new BrandEntity(0, uid, type, title, shortTitle, webUrl, offerTitle, description, mochaRank, domainFqdn, subdomain,
                        thumbnail, icons, searchTerms, hashtags, keywords, searchUrl, activeRecommendation));
            }
            ((RoomDatabase) brandDao.db).assertNotMainThread();
            ((RoomDatabase) brandDao.db).beginTransaction();
            List insertedIds;
            try {
                // insertAndReturnIdsList returns one row id per entity, and these ids are needed
                // to link the categories afterwards.
                insertedIds = ((EntityInsertionAdapter) brandDao.brandInsertAdapter).insertAndReturnIdsList(entities);
                ((RoomDatabase) brandDao.db).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) brandDao.db).endTransaction();
            }
            int index = 0;
            // Second pass over the same input in the same order, so position index here is the
            // same position in entities and in insertedIds.
            for (Object item : brands) {
                int next = index + 1;
                // Guards the position counter against wrapping past Integer.MAX_VALUE;
                // throwIndexOverflow throws, so the throw null after it is never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ApiBrand apiBrand = (ApiBrand) item;
                // the inserted row ids come back in the order of the input list
                int rowId = (int) ((Number) insertedIds.get(index)).longValue();
                // Each category string becomes one BrandCategoryEntity pointing at the brand's row
                // id: a brand stored as row 7 with categories food and travel yields (food, 7) and
                // (travel, 7), and a null array adds nothing.
                String[] categories = apiBrand.categories;
                List brandCategories;
                if (categories != null) {
                    ArrayList entries = new ArrayList<>(categories.length);
                    for (String category : categories) {
                        entries.add(new BrandCategoryEntity(category, rowId));
                    }
                    brandCategories = CollectionsKt.toList(entries);
                } else {
                    brandCategories = null;
                }
                if (brandCategories != null) {
                    categoryEntities.addAll((Collection) brandCategories);
                }
                index = next;
            }
            // Category rows go in a separate transaction that is skipped when no brand had
            // categories; if it fails, the brands committed above stay in place.
            if (!categoryEntities.isEmpty()) {
                BrandDao categoryDao = database.brandDao();
                ((RoomDatabase) categoryDao.db).assertNotMainThread();
                ((RoomDatabase) categoryDao.db).beginTransaction();
                try {
                    ((EntityInsertionAdapter) categoryDao.categoryInsertAdapter).insert(categoryEntities);
                    ((RoomDatabase) categoryDao.db).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) categoryDao.db).endTransaction();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void saveEntries(Database database, List data) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(data, "data");
        // Saving is only an insert here; no existing rows are deleted first.
        insertEntries(database, data);
    }

    @Override
    public final void rebuildFts(Database database) {
        Intrinsics.checkNotNullParameter(database, "database");
        String str = "brands";
        // Both spellfix tables are emptied before the refill, so the INSERT ... SELECT copies each
        // term with its count from brands_vocab once and does not add to rows from an earlier
        // build.
        database.compileStatement("DELETE FROM " + str + "_spellfix").execute();
        database.compileStatement("DELETE FROM " + str + "_spellfix_vocab").execute();
        database.compileStatement("INSERT INTO " + str + "_spellfix(word, rank) SELECT term, cnt FROM " + str + "_vocab").execute();
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast lets the compiler treat the throw as unchecked, so no throws clause is
        // needed; the method never returns normally.
        throw (T) thrown;
    }
}
