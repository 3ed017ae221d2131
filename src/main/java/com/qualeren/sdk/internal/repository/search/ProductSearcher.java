/*
 * Answers a product search query in stages: a gate on the query's terms, a keyword lookup in a
 * cached product store, then either a ranked full-text search or a plain LIKE query on the
 * products table, and last a top-up with default products when fewer than the channel's result
 * limit came back. Every limit, threshold and switch is read per channel from the ClientConfig the
 * loader supplies, with DefaultConfigs used when a key is unset. The keyword store and the local
 * database field point at one ProductQueryHolder, whose primary object is used as the
 * DatabaseHolder and whose secondary as the LinkFactory. Null comes back only from the two gate
 * checks; every later stage builds a list.
 */
package com.qualeren.sdk.internal.repository.search;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import app.query.ProductQueryHolder;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.qualeren.sdk.Product;
import com.qualeren.sdk.SearchChannel;
import com.qualeren.sdk.internal.DefaultConfigs;
import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig;
import com.qualeren.sdk.internal.framework.api.response.ApiProductScore;
import com.qualeren.sdk.internal.framework.data.ClientConfig;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.data.DefaultResultsKey;
import com.qualeren.sdk.internal.framework.data.MinLengthKey;
import com.qualeren.sdk.internal.framework.data.MinThresholdsKey;
import com.qualeren.sdk.internal.framework.data.ProductScoreKey;
import com.qualeren.sdk.internal.framework.database.Converters;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.ProductTableHandle;
import com.qualeren.sdk.internal.framework.database.ProductEntity;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;
import com.qualeren.sdk.internal.framework.links.LinkFactory;
import app.MochaApp;
import fts.TableSpec;
/* LEFT OUT: unused, both LIKE searches query through Room's DBUtil.query
import util.ContextExtKt;
LEFT OUT end */
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ProductSearcher implements JsonElementReader {

    /**
     * Source of the per-channel ClientConfig; getSettings asks it afresh on each call.
     */
    public final ClientConfigLoader framework;
    /**
     * Runs the ranked full-text search when the channel enables it.
     */
    public final ArrayUtils apiSearcher;
    /**
     * Same object as resultCache; its primary is cast to DatabaseHolder for the LIKE queries and
     * its secondary to LinkFactory when mapping rows to products.
     */
    public final ProductQueryHolder localDatabase;
    /**
     * Answers the keyword lookup first and the "_default_product" top-up last.
     */
    public final ProductQueryHolder resultCache;

    /**
     * MochaApp.framework must be set before construction, or this throws the Kotlin
     * uninitialized-property exception naming "framework". The throw null after it is never
     * reached; it only ends the branch so the final fields count as assigned on every path.
     */
    public ProductSearcher() {
        this.resultCache = new ProductQueryHolder(20);
        this.apiSearcher = new ArrayUtils();
        DependencyContainer container = MochaApp.framework;
        if (container != null) {
            this.framework = container.configLoader();
            // The product store is the keyword cache's ProductQueryHolder (kind 20): the same
            // database holder and link factory.
            this.localDatabase = this.resultCache;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("framework");
            throw null;
        }
    }

    /**
     * search calls this many times, so each limit or switch is read from whatever config the
     * loader holds at that moment.
     */
    public final ClientConfig getSettings() {
        return this.framework.getConfig();
    }

    /**
     * Returns null when product search is off, when there are no product terms, or when the joined
     * terms are shorter than the channel minimum; otherwise returns a list of at most the result
     * limit plus any default products added to reach it.
     */
    @Override
    public final List search(RawSearchQuery query) {
        List<ProductEntity> rows;
        Intrinsics.checkNotNullParameter(query, "query");
        if (!query.searchProducts || query.productTerms.isEmpty()) {
            return null;
        }
        // The gate measures the terms joined with ", ", so separators count: terms {"tv", "hd"}
        // give "tv, hd", 6 characters, which passes the default minimum of 4, while a lone "tv"
        // (2) returns null. A limit of -1 means no truncation.
        int length = CollectionsKt.joinToString(query.productTerms, ", ", "", "", -1, "...", null).length();
        ClientConfig settings = getSettings();
        SearchChannel channel = query.channel;
        Intrinsics.checkNotNullParameter(channel, "channel");
        Integer configuredMinLength = (Integer) settings.get(channel, MinLengthKey.INSTANCE);
        // 4 is used when the channel has no MinLengthKey value.
        int minLength = configuredMinLength == null ? 4 : configuredMinLength.intValue();
        if (length < minLength) {
            return null;
        }
        // The cache limit bounds only the keyword lookup; the fallback searches and the top-up use
        // the result limit.
        int cacheLimit = getSettings().getCacheLimit(channel);
        Set noExclusions = SetsKt.emptySet();
        ProductQueryHolder productQueryHolder = this.resultCache;
        String text = query.text;
        Set<String> categories = query.categories;
        // A null return is what triggers the fallback searches; a non-null list, even an empty
        // one, is kept as is and goes straight to the top-up stage.
        List results = productQueryHolder.queryProductsByKeyword(text, categories, cacheLimit, noExclusions);
        if (results == null) {
            results = new ArrayList();
            // The channel's ranked-search switch picks full-text scoring over the plain LIKE
            // query.
            if (getSettings().isRankedSearchEnabled(channel)) {
                ArrayUtils syncStore = this.apiSearcher;
                Set terms = query.productTerms;
                ApiProductScore score = (ApiProductScore) getSettings().get(channel, ProductScoreKey.INSTANCE);
                // A channel without its own product score uses the default weights.
                if (score == null) {
                    score = DefaultConfigs.productScore;
                }
                // The name, root_domain and keywords weights come from the channel score;
                // short_name and sector are fixed at 1.0.
                // The API's search config carries no scoring bounds: min_thresholds' product is passed below.
                TableSpec tableSpec = new TableSpec("products", "products_fts", "products_categories", MapsKt.linkedMapOf(new Pair[]{new Pair("name", score.name), new Pair("short_name", Double.valueOf(1.0d)), new Pair("sector", Double.valueOf(1.0d)), new Pair("root_domain", score.rootDomain), new Pair("keywords", score.keywords)}), new String[]{"uid", "price", "link", "offer_label", "site", "thumbnail", "logo"}, null, null);
                Integer resultLimit = getSettings().getResultLimit(channel);
                ApiClientConfig.SearchConfig.MinThresholds thresholds = (ApiClientConfig.SearchConfig.MinThresholds) getSettings().get(channel, MinThresholdsKey.INSTANCE);
                // The default minimum thresholds are used when the channel sets none.
                results = syncStore.rankedSearch(tableSpec, terms, categories, resultLimit, (thresholds == null ? DefaultConfigs.minThresholds : thresholds).product);
            } else {
                int resultLimit = getSettings().getResultLimit(channel);
                ProductQueryHolder storeItemsContinuation = this.localDatabase;
                // The DAO comes from the shared holder's primary object, so that object must be a
                // DatabaseHolder or the cast fails.
                ProductTableHandle productDao = ((DatabaseHolder) storeItemsContinuation.primary).getDatabase().productTable();
                // Only a null category set takes this plain query; any non-null set, even an empty
                // one, takes the join branch below.
                if (categories == null) {
                    String likePattern = SdkUtilsKt.toLikePattern(text, true);
                    // Two arguments: the LIKE pattern at index 1 and the row limit at index 2;
                    // DISTINCT drops duplicate rows.
                    RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT DISTINCT p.* FROM products AS p WHERE p.short_name LIKE ? ESCAPE '\\' LIMIT ?", 2);
                    // A null pattern binds SQL NULL, and LIKE NULL is never true, so such a query
                    // returns no rows.
                    if (likePattern == null) {
                        sqlQuery.bindNull(1);
                    } else {
                        sqlQuery.bindString(1, likePattern);
                    }
                    sqlQuery.bindLong(2, resultLimit);
                    RoomDatabase sqlDatabase = productDao.db;
                    // Room throws here if the call is made inside a suspending transaction.
                    sqlDatabase.assertNotSuspendingTransaction();
                    Cursor cursor = DBUtil.query(sqlDatabase, sqlQuery, false);
                    try {
                        // getColumnIndexOrThrow throws if a column is missing, so a table lacking
                        // any of these columns fails before a row is read; the finally block still
                        // closes the cursor.
                        int rowidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
                        int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int shortNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short_name");
                        int sectorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sector");
                        int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                        int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                        int offerLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_label");
                        int mochaRankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mocha_rank");
                        int rootDomainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "root_domain");
                        int siteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "site");
                        int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
                        int logoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
                        int keywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
                        int count = cursor.getCount();
                        // Presized to the cursor's row count, which the LIMIT already caps at
                        // resultLimit.
                        ArrayList productRows = new ArrayList(count);
                        while (cursor.moveToNext()) {
                            int rowid = cursor.getInt(rowidIndex);
                            String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String shortName = cursor.isNull(shortNameIndex) ? null : cursor.getString(shortNameIndex);
                            String sector = cursor.isNull(sectorIndex) ? null : cursor.getString(sectorIndex);
                            String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                            String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                            String offerLabel = cursor.isNull(offerLabelIndex) ? null : cursor.getString(offerLabelIndex);
                            int mochaRank = cursor.getInt(mochaRankIndex);
                            String rootDomain = cursor.isNull(rootDomainIndex) ? null : cursor.getString(rootDomainIndex);
                            String site = cursor.isNull(siteIndex) ? null : cursor.getString(siteIndex);
                            String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                            String logo = cursor.isNull(logoIndex) ? null : cursor.getString(logoIndex);
                            // The keywords column is turned into a list by
                            // Converters.splitStrings; a NULL column passes null to it.
                            productRows.add(new ProductEntity(rowid, uid, name, shortName, sector, price, link, offerLabel, mochaRank, rootDomain, site, thumbnail, logo, Converters.splitStrings(cursor.isNull(keywordsIndex) ? null : cursor.getString(keywordsIndex))));
                        }
                        rows = productRows;
                    } finally {
                        cursor.close();
                        sqlQuery.release();
                    }
                } else {
                    String likePattern = SdkUtilsKt.toLikePattern(text, true);
                    StringBuilder sb = new StringBuilder();
                    // Categories are matched by joining on rowid; DISTINCT folds a product found
                    // under several of the given categories into one row.
                    sb.append("SELECT DISTINCT p.* FROM products AS p JOIN products_categories AS c ON p.rowid = c.rowid WHERE p.short_name LIKE ? ESCAPE '\\' AND c.category IN (");
                    int size = categories.size();
                    StringUtil.appendPlaceholders(sb, size);
                    sb.append(") LIMIT ?");
                    // Placeholders run pattern, then categories, then limit: with 3 categories the
                    // pattern is 1, categories are 2 to 4 and the limit is 5, which is also the
                    // argument count passed to acquire.
                    int limitIndex = size + 2;
                    RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(sb.toString(), limitIndex);
                    if (likePattern == null) {
                        sqlQuery.bindNull(1);
                    } else {
                        sqlQuery.bindString(1, likePattern);
                    }
                    // Categories are bound in the set's iteration order from index 2; a null
                    // element binds SQL NULL.
                    int argIndex = 2;
                    for (String category : categories) {
                        if (category == null) {
                            sqlQuery.bindNull(argIndex);
                        } else {
                            sqlQuery.bindString(argIndex, category);
                        }
                        argIndex++;
                    }
                    sqlQuery.bindLong(limitIndex, resultLimit);
                    RoomDatabase sqlDatabase = productDao.db;
                    sqlDatabase.assertNotSuspendingTransaction();
                    Cursor cursor = DBUtil.query(sqlDatabase, sqlQuery, false);
                    try {
                        // Column lookup and row mapping match the plain branch one for one, so a
                        // column change has to be made in both places.
                        int rowidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
                        int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int shortNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short_name");
                        int sectorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sector");
                        int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                        int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                        int offerLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_label");
                        int mochaRankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mocha_rank");
                        int rootDomainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "root_domain");
                        int siteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "site");
                        int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
                        int logoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
                        int keywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
                        int count = cursor.getCount();
                        ArrayList productRows = new ArrayList(count);
                        while (cursor.moveToNext()) {
                            int rowid = cursor.getInt(rowidIndex);
                            String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String shortName = cursor.isNull(shortNameIndex) ? null : cursor.getString(shortNameIndex);
                            String sector = cursor.isNull(sectorIndex) ? null : cursor.getString(sectorIndex);
                            String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                            String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                            String offerLabel = cursor.isNull(offerLabelIndex) ? null : cursor.getString(offerLabelIndex);
                            int mochaRank = cursor.getInt(mochaRankIndex);
                            String rootDomain = cursor.isNull(rootDomainIndex) ? null : cursor.getString(rootDomainIndex);
                            String site = cursor.isNull(siteIndex) ? null : cursor.getString(siteIndex);
                            String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                            String logo = cursor.isNull(logoIndex) ? null : cursor.getString(logoIndex);
                            productRows.add(new ProductEntity(rowid, uid, name, shortName, sector, price, link, offerLabel, mochaRank, rootDomain, site, thumbnail, logo, Converters.splitStrings(cursor.isNull(keywordsIndex) ? null : cursor.getString(keywordsIndex))));
                        }
                        rows = productRows;
                    } finally {
                        cursor.close();
                        sqlQuery.release();
                    }
                }
                // Rows become Products through the LinkFactory held as the shared holder's
                // secondary object.
                ArrayList products = new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10));
                Iterator iterator = rows.iterator();
                while (iterator.hasNext()) {
                    products.add(((ProductEntity) iterator.next()).toProduct((LinkFactory) storeItemsContinuation.secondary));
                }
                results = products;
            }
        }
        // The top-up applies to every path that reaches here, cache hits included, and only when
        // the list is short of the result limit.
        if (results.size() < getSettings().getResultLimit(channel)) {
            ProductQueryHolder productQueryHolder2 = this.resultCache;
            ApiClientConfig.SearchConfig.DefaultResultsConfig defaultResultsConfig = (ApiClientConfig.SearchConfig.DefaultResultsConfig) getSettings().get(channel, DefaultResultsKey.INSTANCE);
            if (defaultResultsConfig == null) {
                defaultResultsConfig = DefaultConfigs.defaultResults;
            }
            // Results come back unchanged unless they are empty and supplementNoResults is set, or
            // non-empty and supplementResults is set; e.g. 3 results with supplementResults false
            // return those 3.
            if ((!results.isEmpty() || !defaultResultsConfig.supplementNoResults) && (results.isEmpty() || !defaultResultsConfig.supplementResults)) {
                return results;
            }
            ArrayList merged = new ArrayList(results);
            // With a limit of 10 and 3 results, 7 default products are asked for.
            int remaining = getSettings().getResultLimit(channel) - merged.size();
            // Ids already in the list are excluded so the top-up cannot repeat a product.
            ArrayList excludedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(merged, 10));
            Iterator productIterator = merged.iterator();
            while (productIterator.hasNext()) {
                excludedIds.add(((Product) productIterator.next()).getId());
            }
            // Default products are fetched as a keyword lookup for "_default_product" under the
            // query's categories.
            List defaults = productQueryHolder2.queryProductsByKeyword("_default_product", categories, remaining, CollectionsKt.toSet(excludedIds));
            // A null lookup leaves the copied list unchanged.
            if (defaults != null) {
                merged.addAll(defaults);
            }
            results = merged;
        }
        return results;
    }
}
