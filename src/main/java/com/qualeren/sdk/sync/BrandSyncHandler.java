package com.qualeren.sdk.sync;

import app.MochaApp;

import builders.RowIdList;

import collections.CollectionConversions;
import collections.IterableUtils;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.api.response.ApiBrand;
import com.qualeren.sdk.internal.framework.data.SyncDataType;
import com.qualeren.sdk.internal.framework.database.BrandCategoryEntity;
import com.qualeren.sdk.internal.framework.database.BrandDao;
import com.qualeren.sdk.internal.framework.database.BrandEntity;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.sync.api.SyncApi;
import com.qualeren.sdk.sync.di.SyncComponent;
import com.qualeren.sdk.sync.di.SyncComponentImpl;
import com.qualeren.sdk.sync.di.SyncWorkerProvider;

import common.Strings;

import functions.Callback;

import intrinsics.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import room.EntityInsertionAdapter;
import room.RoomDatabase;

import roomsupport.SharedSQLiteStatement;

import sqlite.SupportSQLiteStatement;

import support.ListUtils;

import util.ViewExtKt;

/**
 * Syncs brands into the local database, including their category links and spellfix data.
 */
public final class BrandSyncHandler extends BaseSyncer {

    public BrandSyncHandler(boolean isInitialSync, Callback cancelSignal) {
        super(SyncDataType.BRANDS, ApiBrand.class, isInitialSync, cancelSignal);
        SyncComponent sync = MochaApp.sync;
        if (sync == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sync");
            throw null;
        }
        SyncComponentImpl component = (SyncComponentImpl) sync;
        moshi = component.moshi;
        database = component.database;
        SyncStore store = (SyncStore) component.syncStoreProvider.get();
        networkClient = component.networkClient;
        syncApi = (SyncApi) component.syncApiProvider.get();
        syncWorkerProvider = (SyncWorkerProvider) component.syncWorkerProviderFactory.instance;
        syncConfig = component.syncConfig;
        syncLogger = (SyncLogger) component.syncLoggerProvider.get();
    }

    @Override
    public final void clearData(Database database) {
        Intrinsics.checkNotNullParameter(database, "database");
        BrandDao brandDao = database.brandDao();
        ((RoomDatabase) brandDao.db).assertNotMainThread();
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
        ViewExtKt.dropVirtualTable(database, "brands_fts");
    }

    @Override
    public final void deleteEntries(Database database, List data) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(data, "data");
        BrandDao brandDao = database.brandDao();
        ((RoomDatabase) brandDao.db).assertNotMainThread();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM brands WHERE uid IN (");
        MochaApp.appendPlaceholders(data.size(), builder);
        String sql = builder.append(")").toString();
        SupportSQLiteStatement statement = ((RoomDatabase) brandDao.db).compileStatement(sql);
        int index = 1;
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
            statement.executeUpdateDelete();
            ((RoomDatabase) brandDao.db).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) brandDao.db).endTransaction();
        }
    }

    @Override
    public final void insertEntries(Database database, List data) {
        try {
            Intrinsics.checkNotNullParameter(database, "database");
            Intrinsics.checkNotNullParameter(data, "data");
            ArrayList categoryEntities = new ArrayList<>();
            BrandDao brandDao = database.brandDao();
            Iterable brands = (Iterable) data;
            int capacity = IterableUtils.collectionSizeOrDefault(brands, 10);
            ArrayList entities = new ArrayList<>(capacity);
            for (ApiBrand brand : (Iterable<ApiBrand>) brands) {
                String uid = brand.uid;
                if (uid == null) {
                    throw new MochaSdkException("ApiBrand Missing: uid");
                }
                String type = brand.type;
                if (type == null) {
                    throw new MochaSdkException("ApiBrand Missing: type");
                }
                String title = brand.title;
                String shortTitle = brand.shortTitle;
                String webUrl = brand.webUrl;
                String offerTitle = brand.offerTitle;
                String description = brand.description;
                Number rank = brand.mochaRank;
                // Unlike vibes, a brand without a rank aborts the batch instead of defaulting to
                // 0.
                if (rank == null) {
                    throw new MochaSdkException("ApiBrand Missing: rank");
                }
                int mochaRank = rank.intValue();
                String domainFqdn = brand.domainFqdn;
                String subdomain = brand.subdomain;
                ApiBrand.Creatives creatives = brand.creatives;
                // With no creatives, both the thumbnail and the icons stay null.
                String thumbnail = creatives != null ? creatives.thumbnail : null;
                String[] icons = creatives != null ? creatives.icons : null;
                String[] searchTerms = brand.searchTerms;
                String[] hashtags = brand.hashtags;
                String[] keywords = brand.keywords;
                String searchUrl = brand.searchUrl;
                Boolean activeRecommendation = brand.activeRecommendation;
                entities.add(new BrandEntity(0, uid, type, title, shortTitle, webUrl, offerTitle, description, mochaRank, domainFqdn, subdomain,
                        thumbnail, icons, searchTerms, hashtags, keywords, searchUrl, activeRecommendation));
            }
            ((RoomDatabase) brandDao.db).assertNotMainThread();
            ((RoomDatabase) brandDao.db).beginTransaction();
            RowIdList insertedIds;
            try {
                // Brand rows are committed before the categories, so a later category failure
                // leaves the brands in place.
                insertedIds = ((EntityInsertionAdapter) brandDao.brandInsertAdapter).insertAndReturnIdsList(entities);
                ((RoomDatabase) brandDao.db).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) brandDao.db).endTransaction();
            }
            int index = 0;
            for (Object item : brands) {
                int next = index + 1;
                // Guards the running index against int overflow while zipping the input list with
                // its row ids.
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                ApiBrand apiBrand = (ApiBrand) item;
                // the inserted row ids come back in the order of the input list
                int rowId = (int) ((Number) insertedIds.get(index)).longValue();
                String[] categories = apiBrand.categories;
                List brandCategories;
                if (categories != null) {
                    ArrayList entries = new ArrayList<>(categories.length);
                    for (String category : categories) {
                        entries.add(new BrandCategoryEntity(category, rowId));
                    }
                    brandCategories = CollectionConversions.toList(entries);
                } else {
                    brandCategories = null;
                }
                if (brandCategories != null) {
                    categoryEntities.addAll((Collection) brandCategories);
                }
                index = next;
            }
            // Skips the category transaction when no brand had categories.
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
            // Any failure, checked or not, propagates unchanged to the caller.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void saveEntries(Database database, List data) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(data, "data");
        insertEntries(database, data);
    }

    @Override
    public final void rebuildFts(Database database) {
        Intrinsics.checkNotNullParameter(database, "database");
        String str = "brands";
        database.compileStatement(Strings.concat("DELETE FROM ", str, "_spellfix")).execute();
        database.compileStatement(Strings.concat("DELETE FROM ", str, "_spellfix_vocab")).execute();
        database.compileStatement(Strings.concat("INSERT INTO ", str, "_spellfix(word, rank) SELECT term, cnt FROM ", str, "_vocab")).execute();
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
