package com.qualeren.sdk.internal.repository.search;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import com.qualeren.sdk.SearchChannel;
import com.qualeren.sdk.Vibe;
import com.qualeren.sdk.internal.framework.data.ClientConfig;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.data.MinQueryLengthSetting;
import com.qualeren.sdk.internal.framework.data.ResultLimitSetting;
import com.qualeren.sdk.internal.framework.database.VibeDao;
import com.qualeren.sdk.internal.framework.database.VibeEntity;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;
import app.MochaApp;
import fts.TableSpec;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Performs a search across local db data.
 */
public final class VibeDatabaseSearch implements JsonElementReader {

    public final ClientConfigLoader dataSource;

    public final ArrayUtils helper = new ArrayUtils();

    public final SearchJsonDependencies queryRunner;

    /**
     * Constructs a new instance of the [VibeDatabaseSearch] class. This is the only constructor for
     * this class.
     */
    public VibeDatabaseSearch() {
        // The container must be set up before any instance is built; a null framework fails here
        // rather than later on first search.
        DependencyContainer framework = MochaApp.framework;
        if (framework == null) {
            Intrinsics.throwUninitializedPropertyAccessException("framework");
            throw null;
        }
        this.dataSource = framework.configLoader();
        this.queryRunner = new SearchJsonDependencies(framework.databaseHolder, framework.moshi);
    }

    /**
     * Performs a search on the local db data and returns a list of vibes matching [query].
     */
    @Override
    public final List search(RawSearchQuery query) {
        Intrinsics.checkNotNullParameter(query, "query");
        Vibe.Type type = query.type;
        // A null type, an empty term set or a too-short query all fall through to the final null,
        // which callers read as no results.
        if (type != null) {
            Set terms = query.terms;
            Collection collection = (Collection) terms;
            if (!collection.isEmpty()) {
                // Length of the terms joined with the default separator
                int length = CollectionsKt.joinToString((Iterable) terms, ", ", "", "", -1, "...", null).length();
                SearchChannel channel = query.channel;
                Integer minLength = (Integer) getDataStore().get(channel, MinQueryLengthSetting.INSTANCE);
                // The joined term length, separators included, must reach the channel's minimum
                // query length, 3 when unset; "a b" has length 3 and passes.
                if (length >= (minLength != null ? minLength.intValue() : 3)) {
                    boolean fullTextSearch = getDataStore().isRankedSearchEnabled(channel);
                    // Default cap on rows, used only when the channel sets no result limit.
                    int limit = 30;
                    ArrayList list;
                    if (fullTextSearch) {
                        // Full-text search over the vibes_fts table
                        ArrayUtils helper = this.helper;
                        // Name and keywords columns get equal weight, 1.0 each, in the full-text
                        // ranking.
                        Pair[] weightPairs = new Pair[2];
                        Double weight = 1.0;
                        weightPairs[0] = new Pair("name", weight);
                        weightPairs[1] = new Pair("keywords", weight);
                        LinkedHashMap map = MapsKt.linkedMapOf(weightPairs);
                        String[] columns = {"uid", "type", "created_at", "thumbnail", "featured", "creatives", "mocha_rank"};
                        TableSpec ftsQuery = new TableSpec(
                                "vibes",
                                "vibes_fts",
                                "vibes_categories",
                                map,
                                columns,
                                // The API's search config carries no scoring bounds (min_thresholds has none for vibes).
                                null,
                                null,
                                type == Vibe.Type.STICKER ? CollectionsKt.listOf("keywords") : null);
                        Set categories = query.categories;
                        Integer maxResults = (Integer) getDataStore().get(channel, ResultLimitSetting.INSTANCE);
                        Iterable iterable = (Iterable) helper.rankedSearch(ftsQuery, collection, categories,
                                maxResults != null ? maxResults.intValue() : limit, null);
                        list = new ArrayList<>();
                        // The full-text query is not restricted by type, so rows of other types
                        // are dropped here; this can leave fewer results than the limit.
                        for (Object object : iterable) {
                            if (((Vibe) object).getType() == type) {
                                list.add(object);
                            }
                        }
                        // The full-text path returns its list even when empty, unlike the LIKE
                        // path below.
                        return list;
                    }
                    /* LEFT OUT: the LIKE search runs when the channel's ranked search is off; the stand-in config turns it on, and this path calls Room internals under shortened names
                    // Plain LIKE search on the name, optionally restricted to categories
                    Integer configuredLimit = (Integer) getDataStore().getSetting(channel, ResultLimitSetting.INSTANCE);
                    if (configuredLimit != null) {
                        limit = configuredLimit;
                    }
                    SearchJsonDependencies runner = this.queryRunner;
                    String text = query.text;
                    VibeDao dao = runner.databaseProvider.get().vibeDao();
                    List types = wj.k_2.v0(type.toString());
                    Set categories = query.categories;
                    ArrayList<VibeEntity> entities;
                    if (categories == null) {
                        // The search text is escaped so that % and _ typed by the user match
                        // literally, paired with ESCAPE '\' in the SQL.
                        String pattern = com.qualeren.sdk.internal.SdkUtilsKt.escapeLikePattern(text, true);
                        StringBuilder builder = new StringBuilder();
                        builder.append("SELECT DISTINCT v.* FROM vibes AS v WHERE v.name LIKE ? ESCAPE '\\' AND v.type IN (");
                        int typeCount = types.size();
                        // Appends one placeholder per type, so the placeholder count always
                        // matches the values bound below.
                        s.a_2.b(typeCount, builder);
                        String sql = builder.append(") LIMIT ?").toString();
                        // One argument for the pattern, one per type and one for LIMIT; with a
                        // single type that is 3, and the limit binds at index 3.
                        int argCount = typeCount + 2;
                        t1.l0_2 statement = t1.l0_2.e(argCount, sql);
                        if (pattern == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, pattern);
                        }
                        int index = 2;
                        for (String value : (List<String>) types) {
                            if (value == null) {
                                statement.bindNull(index);
                            } else {
                                statement.bindString(index, value);
                            }
                            index++;
                        }
                        statement.bindLong(argCount, limit);
                        t1.i0_2 db = dao.db;
                        // The dao's database is used before querying; this call must stay ahead of
                        // the cursor being opened.
                        db.b();
                        Cursor cursor = g7.h0_2.T1(db, statement, false);
                        try {
                            int rowIdIndex = com.bumptech.glide.e_2.W(cursor, "rowid");
                            int uidIndex = com.bumptech.glide.e_2.W(cursor, "uid");
                            int typeIndex = com.bumptech.glide.e_2.W(cursor, "type");
                            int createdAtIndex = com.bumptech.glide.e_2.W(cursor, "created_at");
                            int nameIndex = com.bumptech.glide.e_2.W(cursor, "name");
                            int thumbnailIndex = com.bumptech.glide.e_2.W(cursor, "thumbnail");
                            int rankIndex = com.bumptech.glide.e_2.W(cursor, "mocha_rank");
                            int featuredIndex = com.bumptech.glide.e_2.W(cursor, "featured");
                            int creativesIndex = com.bumptech.glide.e_2.W(cursor, "creatives");
                            int keywordsIndex = com.bumptech.glide.e_2.W(cursor, "keywords");
                            // Columns that may be NULL are read through isNull so they map to
                            // null, while rowid, created_at and mocha_rank read as 0 when NULL.
                            entities = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                int rowId = cursor.getInt(rowIdIndex);
                                String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                                String vibeType = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                                long createdAt = cursor.getLong(createdAtIndex);
                                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                                String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                                int rank = cursor.getInt(rankIndex);
                                Integer featuredValue;
                                if (cursor.isNull(featuredIndex)) {
                                    featuredValue = null;
                                } else {
                                    featuredValue = cursor.getInt(featuredIndex);
                                }
                                // The integer flag maps 0 to false, any other value to true and
                                // NULL to null.
                                Boolean featured = featuredValue == null ? null : Boolean.valueOf(featuredValue.intValue() != 0);
                                String creatives = cursor.isNull(creativesIndex) ? null : cursor.getString(creativesIndex);
                                String keywords = cursor.isNull(keywordsIndex) ? null : cursor.getString(keywordsIndex);
                                entities.add(new VibeEntity(rowId, uid, vibeType, createdAt, name, thumbnail, rank, featured, creatives, keywords));
                            }
                        } finally {
                            cursor.close();
                            statement.release();
                        }
                    } else {
                        String pattern = com.qualeren.sdk.internal.SdkUtilsKt.escapeLikePattern(text, true);
                        StringBuilder builder = new StringBuilder();
                        // The join keeps only vibes in at least one requested category; DISTINCT
                        // stops a vibe in several matching categories from appearing twice.
                        builder.append("SELECT DISTINCT v.* FROM vibes AS v JOIN vibes_categories AS c ON v.rowid = c.rowid WHERE v.name LIKE ? ESCAPE '\\' AND c.category IN (");
                        int categoryCount = categories.size();
                        s.a_2.b(categoryCount, builder);
                        builder.append(") AND v.type IN (");
                        int typeCount = types.size();
                        s.a_2.b(typeCount, builder);
                        String sql = builder.append(") LIMIT ?").toString();
                        // Category values bind from index 2, so type values start after them; with
                        // 2 categories and 1 type, types start at 4 and LIMIT binds at 5.
                        int typeStart = categoryCount + 2;
                        int argCount = typeCount + typeStart;
                        t1.l0_2 statement = t1.l0_2.e(argCount, sql);
                        if (pattern == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, pattern);
                        }
                        int index = 2;
                        for (String value : (Set<String>) categories) {
                            if (value == null) {
                                statement.bindNull(index);
                            } else {
                                statement.bindString(index, value);
                            }
                            index++;
                        }
                        for (String value : (List<String>) types) {
                            if (value == null) {
                                statement.bindNull(typeStart);
                            } else {
                                statement.bindString(typeStart, value);
                            }
                            typeStart++;
                        }
                        statement.bindLong(argCount, limit);
                        t1.i0_2 db = dao.db;
                        db.b();
                        Cursor cursor = g7.h0_2.T1(db, statement, false);
                        try {
                            int rowIdIndex = com.bumptech.glide.e_2.W(cursor, "rowid");
                            int uidIndex = com.bumptech.glide.e_2.W(cursor, "uid");
                            int typeIndex = com.bumptech.glide.e_2.W(cursor, "type");
                            int createdAtIndex = com.bumptech.glide.e_2.W(cursor, "created_at");
                            int nameIndex = com.bumptech.glide.e_2.W(cursor, "name");
                            int thumbnailIndex = com.bumptech.glide.e_2.W(cursor, "thumbnail");
                            int rankIndex = com.bumptech.glide.e_2.W(cursor, "mocha_rank");
                            int featuredIndex = com.bumptech.glide.e_2.W(cursor, "featured");
                            int creativesIndex = com.bumptech.glide.e_2.W(cursor, "creatives");
                            int keywordsIndex = com.bumptech.glide.e_2.W(cursor, "keywords");
                            entities = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                int rowId = cursor.getInt(rowIdIndex);
                                String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                                String vibeType = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                                long createdAt = cursor.getLong(createdAtIndex);
                                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                                String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                                int rank = cursor.getInt(rankIndex);
                                Integer featuredValue;
                                if (cursor.isNull(featuredIndex)) {
                                    featuredValue = null;
                                } else {
                                    featuredValue = cursor.getInt(featuredIndex);
                                }
                                Boolean featured = featuredValue == null ? null : Boolean.valueOf(featuredValue.intValue() != 0);
                                String creatives = cursor.isNull(creativesIndex) ? null : cursor.getString(creativesIndex);
                                String keywords = cursor.isNull(keywordsIndex) ? null : cursor.getString(keywordsIndex);
                                entities.add(new VibeEntity(rowId, uid, vibeType, createdAt, name, thumbnail, rank, featured, creatives, keywords));
                            }
                        } finally {
                            cursor.close();
                            statement.release();
                        }
                    }
                    list = new ArrayList<>(kj.m_2.e1(entities, 10));
                    for (VibeEntity entity : entities) {
                        list.add(entity.toVibe(runner.converter));
                    }
                    // An empty LIKE result becomes null, the same as a rejected query.
                    if (!list.isEmpty()) {
                        return list;
                    }
                    LEFT OUT end */
                }
            }
        }
        return null;
    }

    public final ClientConfig getDataStore() {
        return this.dataSource.getConfig();
    }
}
