/*
 * Writes delta-sync results into local Room tables, with one class serving seven tables chosen by
 * the integer index given at construction. The constructor turns that index into a SyncDataType
 * and an API entity class for BaseSyncer, so the lists later passed in must hold elements of that
 * class. insertEntries and saveEntries convert API objects into row objects and insert them inside
 * a transaction. deleteEntries removes rows whose uid is in a given list, and clearData empties
 * the whole table. Most branches open their own transaction on the RoomDatabase held by the
 * table's handle, and insertEntries rethrows any failure unchanged.
 */
package com.qualeren.sdk.sync;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.internal.framework.api.response.ApiAdvert;
import com.qualeren.sdk.internal.framework.api.response.ApiBanner;
import com.qualeren.sdk.internal.framework.api.response.ApiKeyboardTheme;
import com.qualeren.sdk.internal.framework.api.response.ApiSuggestion;
import com.qualeren.sdk.internal.framework.api.response.ApiTrigger;
import com.qualeren.sdk.internal.framework.data.SyncDataType;
import com.qualeren.sdk.internal.framework.database.AdvertDao;
import com.qualeren.sdk.internal.framework.database.BannersTableHandle;
import com.qualeren.sdk.internal.framework.database.BrandBinding;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.KeyboardThemeDao;
import com.qualeren.sdk.internal.framework.database.ProductKeywordsTableHandle;
import com.qualeren.sdk.internal.framework.database.MiviLorContentSource;
import com.qualeren.sdk.internal.framework.database.SuggestionCategoryEntity;
import com.qualeren.sdk.internal.framework.database.SuggestionRow;
import com.qualeren.sdk.internal.framework.database.SuggestionsTableHandle;
import com.qualeren.sdk.sync.api.ApiBrandKeyword;
import com.qualeren.sdk.sync.api.ApiProductKeyword;
import com.qualeren.sdk.sync.api.SyncApi;
import com.qualeren.sdk.sync.di.SyncComponent;
import com.qualeren.sdk.sync.di.SyncWorkerProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.MochaApp;

import com.qualeren.sdk.internal.framework.api.BaseUrls;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a generic syncer allowing the delta-syncing of a certain type of data.
 */
public final class TableSyncer extends BaseSyncer {

    /**
     * The seven values 0 to 6 are the selectors every switch in this class matches on, so callers
     * must pass one of these numbers as the constructor index and the values must stay distinct.
     */
    private static final int ADVERT = 0;
    private static final int BANNER = 1;
    private static final int BRAND_KEYWORD = 2;
    private static final int KEYBOARD_THEME = 3;
    private static final int PRODUCT_KEYWORD = 4;
    private static final int SUGGESTION = 5;
    private static final int TRIGGER = 6;

    /**
     * Set once in the constructor and read by insertEntries, saveEntries, deleteEntries and
     * clearData, so a single instance only ever works on the one table this index picks.
     */
    public final int tableIndex;

    /**
     * The index reaches the superclass through dataType and entityClass before it is stored,
     * because super must be the first call; tableIndex itself is assigned only afterwards.
     */
    public TableSyncer(boolean bIsReverseDataDirection, Function0 aCb, int index) {
        super(dataType(index), entityClass(index), bIsReverseDataDirection, aCb);
        this.tableIndex = index;

        // The sync component from injectFromRegistry supplies the inherited baseUrls through its
        // provider; get() returns an untyped value, hence the cast to BaseUrls.
        SyncComponent lSyncComponent = injectFromRegistry();
        baseUrls = (BaseUrls) lSyncComponent.baseUrlsProvider.get();
    }

    /**
     * Static so it can run inside the super(...) argument list. Any index outside 0 to 6 resolves
     * to ADVERTS here, the same fallback entityClass uses, so the two values handed to BaseSyncer
     * stay paired.
     */
    private static SyncDataType dataType(int index) {
        switch (index) {
            case ADVERT:
                return SyncDataType.ADVERTS;
            case BANNER:
                return SyncDataType.BANNERS;
            case BRAND_KEYWORD:
                return SyncDataType.BRANDS_KEYWORDS;
            case PRODUCT_KEYWORD:
                return SyncDataType.PRODUCTS_KEYWORDS;
            case SUGGESTION:
                return SyncDataType.SUGGESTIONS;
            case TRIGGER:
                return SyncDataType.TRIGGERS;
            case KEYBOARD_THEME:
                return SyncDataType.KEYBOARD_THEMES;
            default:
                return SyncDataType.ADVERTS;
        }
    }

    /**
     * Gives BaseSyncer the API class whose instances make up the data lists; for example index 3
     * yields ApiKeyboardTheme, and an out-of-range index yields ApiAdvert.
     */
    private static Class entityClass(int index) {
        switch (index) {
            case ADVERT:
                return ApiAdvert.class;
            case BANNER:
                return ApiBanner.class;
            case BRAND_KEYWORD:
                return ApiBrandKeyword.class;
            case PRODUCT_KEYWORD:
                return ApiProductKeyword.class;
            case SUGGESTION:
                return ApiSuggestion.class;
            case TRIGGER:
                return ApiTrigger.class;
            case KEYBOARD_THEME:
                return ApiKeyboardTheme.class;
            default:
                return ApiAdvert.class;
        }
    }

    /**
     * Each branch null-checks both arguments, casts the raw list to the table's API type, converts
     * every element to a row object, then inserts the whole batch in one transaction. The outer
     * catch sends every Throwable through rethrow, so callers see the original exception, checked
     * ones included, rather than a wrapper.
     */
    @Override
    public final void insertEntries(Database database, List data) {
        try {
            switch (tableIndex) {
                case ADVERT:
                    // Kotlin's parameter check throws at once when the argument is null, naming
                    // it, so nothing below runs on a null database or list.
                    Intrinsics.checkNotNullParameter(database, "database");
                    Intrinsics.checkNotNullParameter(data, "data");
                    AdvertDao lDao = database.adverts();
                    // The cast is unchecked; a list holding some other type fails with
                    // ClassCastException only when the loop reads an element, which is still
                    // before any transaction starts.
                    List<? extends ApiAdvert> lDataCasted = (List<? extends ApiAdvert>) data;
                    // collectionSizeOrDefault returns the list's size for any Collection and 10
                    // only for other iterables, so the buffer is presized to exactly the batch
                    // length.
                    ArrayList lInsertableData = new ArrayList(CollectionsKt.collectionSizeOrDefault(lDataCasted, 10));
                    for (ApiAdvert ad : lDataCasted)
                        lInsertableData.add(ad.toEntity());
                    ((RoomDatabase) lDao.host).assertNotSuspendingTransaction();
                    ((RoomDatabase) lDao.host).beginTransaction();
                    // If insert throws, setTransactionSuccessful is skipped and endTransaction in
                    // the finally block rolls back, so none of this batch is kept.
                    try {
                        ((EntityInsertionAdapter) lDao.primary).insert(lInsertableData);
                        ((RoomDatabase) lDao.host).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) lDao.host).endTransaction();
                    }
                    return;
                case BANNER:
                    Intrinsics.checkNotNullParameter(database, "database");
                    Intrinsics.checkNotNullParameter(data, "data");
                    BannersTableHandle bannersTableHandle = database.banners();
                    List<? extends ApiBanner> bannerData = (List<? extends ApiBanner>) data;
                    ArrayList lInsertableData2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(bannerData, 10));
                    // Banners, like keyboard themes below, need the inherited JSON adapter factory
                    // to serialise their nested fields when converting to a row.
                    for (ApiBanner banner : bannerData)
                        lInsertableData2.add(banner.toEntity(getJsonAdapterFactory()));
                    ((RoomDatabase) bannersTableHandle.db).assertNotSuspendingTransaction();
                    ((RoomDatabase) bannersTableHandle.db).beginTransaction();
                    try {
                        ((EntityInsertionAdapter) bannersTableHandle.insertAdapter).insert(lInsertableData2);
                        ((RoomDatabase) bannersTableHandle.db).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) bannersTableHandle.db).endTransaction();
                    }
                    return;
                case BRAND_KEYWORD:
                    Intrinsics.checkNotNullParameter(database, "database");
                    Intrinsics.checkNotNullParameter(data, "data");
                    // The brand keyword batch is inserted through the handle's provider adapter,
                    // while saveEntries uses the cache adapter of the same handle.
                    BrandBinding brandsKeywordsHandle = database.brandsKeywords();
                    List<? extends ApiBrandKeyword> brandsKeywordData = (List<? extends ApiBrandKeyword>) data;
                    ArrayList lInsertableData3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(brandsKeywordData, 10));
                    for (ApiBrandKeyword brand : brandsKeywordData)
                        lInsertableData3.add(brand.toEntity());
                    ((RoomDatabase) brandsKeywordsHandle.source).assertNotSuspendingTransaction();
                    ((RoomDatabase) brandsKeywordsHandle.source).beginTransaction();
                    try {
                        ((EntityInsertionAdapter) brandsKeywordsHandle.provider).insert(lInsertableData3);
                        ((RoomDatabase) brandsKeywordsHandle.source).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) brandsKeywordsHandle.source).endTransaction();
                    }
                    return;
                case PRODUCT_KEYWORD:
                    Intrinsics.checkNotNullParameter(database, "database");
                    Intrinsics.checkNotNullParameter(data, "data");
                    ProductKeywordsTableHandle productKeywordsTableHandle = database.productsKeywords();
                    List<? extends ApiProductKeyword> productKeywordData = (List<? extends ApiProductKeyword>) data;
                    ArrayList lInsertableData4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(productKeywordData, 10));
                    for (ApiProductKeyword suggestion : productKeywordData)
                        lInsertableData4.add(suggestion.toDomainKeyword());
                    ((RoomDatabase) productKeywordsTableHandle.db).assertNotSuspendingTransaction();
                    ((RoomDatabase) productKeywordsTableHandle.db).beginTransaction();
                    try {
                        ((EntityInsertionAdapter) productKeywordsTableHandle.insertAdapter).insert(lInsertableData4);
                        ((RoomDatabase) productKeywordsTableHandle.db).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) productKeywordsTableHandle.db).endTransaction();
                    }
                    return;
                case SUGGESTION:
                    Intrinsics.checkNotNullParameter(database, "database");
                    Intrinsics.checkNotNullParameter(data, "data");
                    // Category links from all suggestions gather in this one list so they can be
                    // written in a single second transaction after the suggestion rows exist.
                    ArrayList lInsertableCategoriesData = new ArrayList();
                    SuggestionsTableHandle suggestionsTableHandle = database.suggestions();
                    List<? extends ApiSuggestion> suggestions = (List<? extends ApiSuggestion>) data;
                    ArrayList suggestionsRows = new ArrayList(CollectionsKt.collectionSizeOrDefault(suggestions, 10));

                    // Every uid is validated before any write, so one suggestion without a uid
                    // throws MochaSdkException and no row of the batch is stored.
                    for (ApiSuggestion apiSuggestion : suggestions) {
                        String str = apiSuggestion.getUid();
                        if (str == null) {
                            throw new MochaSdkException("ApiSuggestion Missing: uid");
                        }
                        // A missing value is stored as 0; for example value null gives
                        // SuggestionRow(0, uid, 0), value 7 gives SuggestionRow(0, uid, 7).
                        Integer num = apiSuggestion.value;
                        suggestionsRows.add(new SuggestionRow(0, str, num != null ? num.intValue() : 0));

                    }
                    ((RoomDatabase) suggestionsTableHandle.database).assertNotSuspendingTransaction();
                    ((RoomDatabase) suggestionsTableHandle.database).beginTransaction();
                    List insertedSuggestionIds;
                    try {
                        // Room returns one row id per inserted row in the order of
                        // suggestionsRows, which follows the order of data; the category loop
                        // relies on that ordering.
                        insertedSuggestionIds = ((EntityInsertionAdapter) suggestionsTableHandle.suggestionInsertAdapter).insertAndReturnIdsList(suggestionsRows);
                        ((RoomDatabase) suggestionsTableHandle.database).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) suggestionsTableHandle.database).endTransaction();
                    }

                    // Each suggestion's categories are linked to the row id it was inserted with
                    int index;
                    // index_ counts positions in data so the n-th suggestion is matched to the
                    // n-th returned row id.
                    int index_ = 0;
                    // Iterating the same data list again keeps positions aligned with
                    // insertedSuggestionIds, since suggestionsRows was built from it in order with
                    // no elements skipped.
                    for (Object obj : (List<? extends ApiSuggestion>) data) {
                        index = index_;
                        index_ = index + 1;
                        // index only goes negative after more than Integer.MAX_VALUE increments;
                        // throwIndexOverflow throws in that case and the following throw null
                        // exists only to satisfy the compiler.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ApiSuggestion apiSuggestion3 = (ApiSuggestion) obj;
                        // The long row id is narrowed to int because SuggestionCategoryEntity
                        // takes an int id.
                        int id = (int) ((Number) insertedSuggestionIds.get(index)).longValue();
                        String[] strArr = apiSuggestion3.categories;
                        List list = null;
                        // A suggestion whose categories array is null adds nothing; an empty array
                        // adds nothing either. Example: categories ["a","b"] with row id 42
                        // produce entities ("a", 42) and ("b", 42).
                        if (strArr != null) {
                            ArrayList arrayList2 = new ArrayList(strArr.length);
                            for (String it : strArr)
                                arrayList2.add(new SuggestionCategoryEntity(it, id));
                            list = CollectionsKt.toList(arrayList2);
                        }
                        if (list != null)
                        {
                            lInsertableCategoriesData.addAll(list);
                        }
                    }
                    // When no suggestion carries categories, the second transaction is skipped
                    // entirely.
                    if (!lInsertableCategoriesData.isEmpty())
                    {
                        // This is a separate transaction from the suggestion insert, so if the
                        // category insert fails the suggestion rows committed above stay in the
                        // table.
                        SuggestionsTableHandle suggestionsTableHandle2 = database.suggestions();
                        ((RoomDatabase) suggestionsTableHandle2.database).assertNotSuspendingTransaction();
                        ((RoomDatabase) suggestionsTableHandle2.database).beginTransaction();
                        try {
                            ((EntityInsertionAdapter) suggestionsTableHandle2.categoryInsertAdapter).insert(lInsertableCategoriesData);
                            ((RoomDatabase) suggestionsTableHandle2.database).setTransactionSuccessful();
                        } finally {
                            ((RoomDatabase) suggestionsTableHandle2.database).endTransaction();
                        }
                    }
                    return;
                // Any index not listed, besides TRIGGER itself, lands here; KEYBOARD_THEME placed
                // after it is still matched by its own label, since a Java switch selects by value
                // regardless of case order.
                case TRIGGER:
                default:
                    Intrinsics.checkNotNullParameter(database, "database");
                    Intrinsics.checkNotNullParameter(data, "data");
                    // Triggers convert through toTrigger and are inserted via the handle's
                    // insertAdapter, whereas saveEntries uses its updateAdapter.
                    MiviLorContentSource miviLorContentSource = database.triggers();
                    List<? extends ApiTrigger> triggerData = (List<? extends ApiTrigger>) data;
                    ArrayList lInsertableData7 = new ArrayList(CollectionsKt.collectionSizeOrDefault(triggerData, 10));
                    for (ApiTrigger suggestion2 : triggerData)
                        lInsertableData7.add(suggestion2.toTrigger());
                    ((RoomDatabase) miviLorContentSource.database).assertNotSuspendingTransaction();
                    ((RoomDatabase) miviLorContentSource.database).beginTransaction();
                    try {
                        ((EntityInsertionAdapter) miviLorContentSource.insertAdapter).insert(lInsertableData7);
                        ((RoomDatabase) miviLorContentSource.database).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) miviLorContentSource.database).endTransaction();
                    }
                    return;
                case KEYBOARD_THEME:
                    Intrinsics.checkNotNullParameter(database, "database");
                    Intrinsics.checkNotNullParameter(data, "data");
                    // Themes convert through toSyncRequest with the JSON adapter factory and are
                    // inserted via the handle's second field; saveEntries uses its third field
                    // instead.
                    KeyboardThemeDao keyboardThemeDao = database.keyboardThemes();
                    List<? extends ApiKeyboardTheme> keyboardThemesData = (List<? extends ApiKeyboardTheme>) data;
                    ArrayList lInsertableData8 = new ArrayList(CollectionsKt.collectionSizeOrDefault(keyboardThemesData, 10));
                    for (ApiKeyboardTheme apiKeyboardTheme : keyboardThemesData)
                        lInsertableData8.add(apiKeyboardTheme.toSyncRequest(getJsonAdapterFactory()));
                    ((RoomDatabase) keyboardThemeDao.first).assertNotSuspendingTransaction();
                    ((RoomDatabase) keyboardThemeDao.first).beginTransaction();
                    try {
                        ((EntityInsertionAdapter) keyboardThemeDao.second).insert(lInsertableData8);
                        ((RoomDatabase) keyboardThemeDao.first).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) keyboardThemeDao.first).endTransaction();
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // rethrow never returns; writing throw in front of its call tells the compiler this
            // path ends here.
            throw rethrow(thrown);
        }
    }

    /**
     * Shares insertEntries' conversions, but several branches write through different adapter
     * fields of the same handle: brands through cache, triggers through updateAdapter, themes
     * through third. There is no catch here, so exceptions, including the declared
     * MochaSdkException, propagate as thrown.
     */
    @Override
    public final void saveEntries(
            Database database, List data) throws MochaSdkException {
        switch (tableIndex) {
            case ADVERT:
                Intrinsics.checkNotNullParameter(database, "database");
                Intrinsics.checkNotNullParameter(data, "data");
                AdvertDao lDao = database.adverts();
                List<? extends ApiAdvert> lDataCasted = (List<? extends ApiAdvert>) data;
                ArrayList lInsertableData = new ArrayList(CollectionsKt.collectionSizeOrDefault(lDataCasted, 10));
                for (ApiAdvert ad : lDataCasted)
                    lInsertableData.add(ad.toEntity());
                ((RoomDatabase) lDao.host).assertNotSuspendingTransaction();
                ((RoomDatabase) lDao.host).beginTransaction();
                // As in insertEntries, a failed insert skips setTransactionSuccessful and the
                // finally block rolls the batch back.
                try {
                    ((EntityInsertionAdapter) lDao.primary).insert(lInsertableData);
                    ((RoomDatabase) lDao.host).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) lDao.host).endTransaction();
                }
                return;
            case BANNER:
                Intrinsics.checkNotNullParameter(database, "database");
                Intrinsics.checkNotNullParameter(data, "data");
                BannersTableHandle bannersTableHandle = database.banners();
                List<? extends ApiBanner> bannerData = (List<? extends ApiBanner>) data;
                ArrayList lInsertableData2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(bannerData, 10));
                for (ApiBanner banner : bannerData)
                    lInsertableData2.add(banner.toEntity(getJsonAdapterFactory()));
                ((RoomDatabase) bannersTableHandle.db).assertNotSuspendingTransaction();
                ((RoomDatabase) bannersTableHandle.db).beginTransaction();
                try {
                    ((EntityInsertionAdapter) bannersTableHandle.insertAdapter).insert(lInsertableData2);
                    ((RoomDatabase) bannersTableHandle.db).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) bannersTableHandle.db).endTransaction();
                }
                return;
            case BRAND_KEYWORD:
                Intrinsics.checkNotNullParameter(database, "database");
                Intrinsics.checkNotNullParameter(data, "data");
                BrandBinding brandsKeywordsHandle = database.brandsKeywords();
                List<? extends ApiBrandKeyword> brandsKeywordData = (List<? extends ApiBrandKeyword>) data;
                ArrayList lInsertableData3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(brandsKeywordData, 10));
                for (ApiBrandKeyword brand : brandsKeywordData)
                    lInsertableData3.add(brand.toEntity());
                ((RoomDatabase) brandsKeywordsHandle.source).assertNotSuspendingTransaction();
                ((RoomDatabase) brandsKeywordsHandle.source).beginTransaction();
                // This adapter is the handle's cache field, not the provider field used by
                // insertEntries for the same table.
                try {
                    ((EntityInsertionAdapter) brandsKeywordsHandle.cache).insert(lInsertableData3);
                    ((RoomDatabase) brandsKeywordsHandle.source).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) brandsKeywordsHandle.source).endTransaction();
                }
                return;
            case PRODUCT_KEYWORD:
                Intrinsics.checkNotNullParameter(database, "database");
                Intrinsics.checkNotNullParameter(data, "data");
                ProductKeywordsTableHandle productKeywordsTableHandle = database.productsKeywords();
                List<? extends ApiProductKeyword> productKeywordData = (List<? extends ApiProductKeyword>) data;
                ArrayList lInsertableData4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(productKeywordData, 10));
                for (ApiProductKeyword suggestion : productKeywordData)
                    lInsertableData4.add(suggestion.toDomainKeyword());
                ((RoomDatabase) productKeywordsTableHandle.db).assertNotSuspendingTransaction();
                ((RoomDatabase) productKeywordsTableHandle.db).beginTransaction();
                try {
                    ((EntityInsertionAdapter) productKeywordsTableHandle.insertAdapter).insert(lInsertableData4);
                    ((RoomDatabase) productKeywordsTableHandle.db).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) productKeywordsTableHandle.db).endTransaction();
                }
                return;
            // Suggestions have no separate save path; this call runs insertEntries in full,
            // including the uid check and the second transaction for categories.
            case SUGGESTION:
                Intrinsics.checkNotNullParameter(database, "database");
                Intrinsics.checkNotNullParameter(data, "data");
                insertEntries(database, data);
                return;
            case TRIGGER:
            default:
                Intrinsics.checkNotNullParameter(database, "database");
                Intrinsics.checkNotNullParameter(data, "data");
                MiviLorContentSource miviLorContentSource = database.triggers();
                List<? extends ApiTrigger> triggerData = (List<? extends ApiTrigger>) data;
                ArrayList lInsertableData7 = new ArrayList(CollectionsKt.collectionSizeOrDefault(triggerData, 10));
                for (ApiTrigger suggestion2 : triggerData)
                    lInsertableData7.add(suggestion2.toTrigger());
                ((RoomDatabase) miviLorContentSource.database).assertNotSuspendingTransaction();
                ((RoomDatabase) miviLorContentSource.database).beginTransaction();
                // The updateAdapter field is cast to EntityInsertionAdapter and its insert method
                // writes the converted triggers.
                try {
                    ((EntityInsertionAdapter) miviLorContentSource.updateAdapter).insert(lInsertableData7);
                    ((RoomDatabase) miviLorContentSource.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) miviLorContentSource.database).endTransaction();
                }
                return;
            case KEYBOARD_THEME:
                Intrinsics.checkNotNullParameter(database, "database");
                Intrinsics.checkNotNullParameter(data, "data");
                KeyboardThemeDao keyboardThemeDao = database.keyboardThemes();
                List<? extends ApiKeyboardTheme> keyboardThemesData = (List<? extends ApiKeyboardTheme>) data;
                ArrayList lInsertableData8 = new ArrayList(CollectionsKt.collectionSizeOrDefault(keyboardThemesData, 10));
                for (ApiKeyboardTheme apiKeyboardTheme : keyboardThemesData)
                    lInsertableData8.add(apiKeyboardTheme.toSyncRequest(getJsonAdapterFactory()));
                ((RoomDatabase) keyboardThemeDao.first).assertNotSuspendingTransaction();
                ((RoomDatabase) keyboardThemeDao.first).beginTransaction();
                // Keyboard themes saved here go through the handle's third field, while
                // insertEntries uses second.
                try {
                    ((EntityInsertionAdapter) keyboardThemeDao.third).insert(lInsertableData8);
                    ((RoomDatabase) keyboardThemeDao.first).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) keyboardThemeDao.first).endTransaction();
                }
                return;
        }
    }

    /**
     * For four tables this builds "DELETE FROM <table> WHERE uid IN (?, ...)" with one placeholder
     * per uid, binds each uid, and runs the statement in a transaction. Banners and keyboard
     * themes instead delegate to the handle's deleteByUids.
     */
    @Override
    public final void deleteEntries(Database database, List list) {
        switch (tableIndex) {
            case PRODUCT_KEYWORD:
                Intrinsics.checkNotNullParameter(database, "database");
                Intrinsics.checkNotNullParameter(list, "data");
                ProductKeywordsTableHandle productKeywordsTableHandle = database.productsKeywords();
                List uids = (List) list;
                RoomDatabase roomDb = (RoomDatabase) productKeywordsTableHandle.db;
                roomDb.assertNotSuspendingTransaction();
                // appendPlaceholders writes one "?" per element separated by commas; for three
                // uids the query becomes "DELETE FROM products_keywords WHERE uid IN (?,?,?)", and
                // for an empty list it writes no markers at all.
                StringBuilder lStringBuilder = new StringBuilder();
                lStringBuilder.append("DELETE FROM products_keywords WHERE uid IN (");
                StringUtil.appendPlaceholders(lStringBuilder, uids.size());
                lStringBuilder.append(")");
                String lDeleteQuery = lStringBuilder.toString();
                SupportSQLiteStatement roomDbWrapper = roomDb.compileStatement(lDeleteQuery);
                // SQLite bind positions start at 1, so the first uid binds to position 1 and the
                // n-th to position n, one per placeholder.
                int lCurrArgument = 1;

                for (Object obj : uids) {
                    int i12 = lCurrArgument++;
                    // A null uid is bound as SQL NULL; since uid IN (NULL) is never true, such an
                    // entry deletes nothing.
                    if (obj == null) {
                        roomDbWrapper.bindNull(i12);
                    } else {
                        roomDbWrapper.bindString(i12, (String) obj);
                    }
                }
                // The statement is compiled and bound outside the transaction; only the execution
                // runs inside it, so a failing delete is rolled back by endTransaction.
                roomDb.beginTransaction();
                try {
                    roomDbWrapper.executeUpdateDelete();
                    roomDb.setTransactionSuccessful();
                    // Returning inside try still runs the finally block, so endTransaction commits
                    // before the method exits.
                    return;
                } finally {
                    roomDb.endTransaction();
                }
            case BANNER:
                Intrinsics.checkNotNullParameter(database, "database");
                Intrinsics.checkNotNullParameter(list, "data");
                // Banner deletions go to the banners table (they were sent to keyboard_themes).
                database.banners().deleteByUids(list);
                return;
            case SUGGESTION:
                Intrinsics.checkNotNullParameter(database, "database");
                Intrinsics.checkNotNullParameter(list, "data");
                // Only rows of the suggestions table are addressed by this statement; the category
                // rows written by insertEntries are not named in it.
                SuggestionsTableHandle suggestionsTableHandle = database.suggestions();
                RoomDatabase roomDbWrapper2 = (RoomDatabase) suggestionsTableHandle.database;
                roomDbWrapper2.assertNotSuspendingTransaction();
                StringBuilder builder = new StringBuilder();
                builder.append("DELETE FROM suggestions WHERE uid IN (");
                StringUtil.appendPlaceholders(builder, list.size());
                builder.append(")");
                String string = builder.toString();
                SupportSQLiteStatement statementResult = roomDbWrapper2.compileStatement(string);
                // Same binding scheme as above: position 1 for the first uid, incremented after
                // each bind.
                int index = 1;
                for (Object obj : list) {
                    if (obj == null) {
                        statementResult.bindNull(index++);
                    } else {
                        statementResult.bindString(index++, (String) obj);
                    }
                }
                roomDbWrapper2.beginTransaction();
                try {
                    statementResult.executeUpdateDelete();
                    roomDbWrapper2.setTransactionSuccessful();
                } finally {
                    roomDbWrapper2.endTransaction();
                }
                return;
            case BRAND_KEYWORD:
                Intrinsics.checkNotNullParameter(database, "database");
                Intrinsics.checkNotNullParameter(list, "data");
                BrandBinding brandsKeywordsHandle = database.brandsKeywords();
                List uids3 = (List) list;
                ((RoomDatabase) brandsKeywordsHandle.source).assertNotSuspendingTransaction();
                StringBuilder jString = new StringBuilder();
                jString.append("DELETE FROM brands_keywords WHERE uid IN (");
                StringUtil.appendPlaceholders(jString, uids3.size());
                jString.append(")");
                String lQuery = jString.toString();
                SupportSQLiteStatement lStatement = ((RoomDatabase) brandsKeywordsHandle.source).compileStatement(lQuery);
                int index3 = 1;
                Iterator iterator5 = uids3.iterator();
                while (iterator5.hasNext()) {
                    // Each element is cast to String as it is bound, so a non-String entry throws
                    // before the statement runs and nothing is deleted.
                    String nextString = (String) iterator5.next();
                    if (nextString == null) {
                        lStatement.bindNull(index3++);
                    } else {
                        lStatement.bindString(index3++, nextString);
                    }
                }
                ((RoomDatabase) brandsKeywordsHandle.source).beginTransaction();
                try {
                    lStatement.executeUpdateDelete();
                    ((RoomDatabase) brandsKeywordsHandle.source).setTransactionSuccessful();
                    return;
                } finally {
                    ((RoomDatabase) brandsKeywordsHandle.source).endTransaction();
                }
            case ADVERT:
                Intrinsics.checkNotNullParameter(database, "database");
                Intrinsics.checkNotNullParameter(list, "data");
                // Adverts use the handle's host field as their RoomDatabase, as in the insert
                // paths.
                AdvertDao lDao = database.adverts();
                List uids2 = (List) list;
                RoomDatabase roomDbWrapper1 = (RoomDatabase) lDao.host;
                roomDbWrapper1.assertNotSuspendingTransaction();
                StringBuilder lStringBuilder1 = new StringBuilder();
                lStringBuilder1.append("DELETE FROM adverts WHERE uid IN (");
                StringUtil.appendPlaceholders(lStringBuilder1, uids2.size());
                lStringBuilder1.append(")");
                String lDeleteQuery1 = lStringBuilder1.toString();
                SupportSQLiteStatement roomDbWrapper1Rep = roomDbWrapper1.compileStatement(lDeleteQuery1);
                int lCurrArgument1 = 1;

                for (Object obj : uids2) {
                    int i13 = lCurrArgument1++;
                    if (obj == null) {
                        roomDbWrapper1Rep.bindNull(i13);
                    } else {
                        roomDbWrapper1Rep.bindString(i13, (String) obj);
                    }
                }
                roomDbWrapper1.beginTransaction();
                try {
                    roomDbWrapper1Rep.executeUpdateDelete();
                    roomDbWrapper1.setTransactionSuccessful();
                    return;
                } finally {
                    roomDbWrapper1.endTransaction();
                }
            // As in the other switches, any unlisted index falls into the trigger branch and
            // deletes from the triggers table.
            case TRIGGER:
            default:
                Intrinsics.checkNotNullParameter(database, "database");
                Intrinsics.checkNotNullParameter(list, "data");
                MiviLorContentSource miviLorContentSource = database.triggers();
                List uids7 = (List) list;
                ((RoomDatabase) miviLorContentSource.database).assertNotSuspendingTransaction();
                StringBuilder lStr = new StringBuilder();
                lStr.append("DELETE FROM triggers WHERE uid IN (");
                StringUtil.appendPlaceholders(lStr, uids7.size());
                lStr.append(")");
                String deleteQuery = lStr.toString();
                SupportSQLiteStatement delStatement = ((RoomDatabase) miviLorContentSource.database).compileStatement(deleteQuery);
                int index2 = 1;
                Iterator iterator41 = uids7.iterator();
                while (iterator41.hasNext()) {
                    // Same per-element String cast as the brand branch: a non-String entry fails
                    // before execution.
                    String nextId = (String) iterator41.next();
                    if (nextId == null) {
                        delStatement.bindNull(index2++);
                    } else {
                        delStatement.bindString(index2++, nextId);
                    }
                }
                ((RoomDatabase) miviLorContentSource.database).beginTransaction();
                try {
                    delStatement.executeUpdateDelete();
                    ((RoomDatabase) miviLorContentSource.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) miviLorContentSource.database).endTransaction();
                }
                return;
            case KEYBOARD_THEME:
                Intrinsics.checkNotNullParameter(database, "database");
                Intrinsics.checkNotNullParameter(list, "data");
                // Keyboard theme deletion is left entirely to the DAO's deleteByUids.
                database.keyboardThemes().deleteByUids(list);
                return;
        }
    }

    /**
     * Each branch acquires a prepared delete-all statement from the table's handle, runs it inside
     * a transaction, and hands it back. The outer try/finally releases the statement even when the
     * transaction fails.
     */
    @Override
    public final void clearData(Database database) {
        switch (tableIndex) {
            case BANNER:
                Intrinsics.checkNotNullParameter(database, "database");
                BannersTableHandle lBannerDao = database.banners();
                ((RoomDatabase) lBannerDao.db).assertNotSuspendingTransaction();
                // acquire hands out Room's reusable compiled statement; release in the outer
                // finally returns it so later calls can reuse it, and this order must be kept to
                // avoid leaking it.
                SupportSQLiteStatement lStatement = ((SharedSQLiteStatement) lBannerDao.deleteAllStatement).acquire();
                try {
                    ((RoomDatabase) lBannerDao.db).beginTransaction();
                    try {
                        lStatement.executeUpdateDelete();
                        ((RoomDatabase) lBannerDao.db).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) lBannerDao.db).endTransaction();
                    }
                } finally {
                    ((SharedSQLiteStatement) lBannerDao.deleteAllStatement).release(lStatement);
                }
                return;
            // Again the catch-all for unknown indices: they clear the triggers table.
            case TRIGGER:
            default:
                Intrinsics.checkNotNullParameter(database, "database");
                MiviLorContentSource miviLorContentSource = database.triggers();
                ((RoomDatabase) miviLorContentSource.database).assertNotSuspendingTransaction();
                SupportSQLiteStatement lStatement1 = ((SharedSQLiteStatement) miviLorContentSource.deleteAllStatement).acquire();
                try {
                    ((RoomDatabase) miviLorContentSource.database).beginTransaction();
                    try {
                        lStatement1.executeUpdateDelete();
                        ((RoomDatabase) miviLorContentSource.database).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) miviLorContentSource.database).endTransaction();
                    }
                } finally {
                    ((SharedSQLiteStatement) miviLorContentSource.deleteAllStatement).release(lStatement1);
                }
                return;
            case KEYBOARD_THEME:
                Intrinsics.checkNotNullParameter(database, "database");
                KeyboardThemeDao lDeliveryDao = database.keyboardThemes();
                ((RoomDatabase) lDeliveryDao.first).assertNotSuspendingTransaction();
                // The delete-all statement for themes is the handle's fourth field, while its
                // first field is the database.
                SupportSQLiteStatement lStatement2 = ((SharedSQLiteStatement) lDeliveryDao.fourth).acquire();
                try {
                    ((RoomDatabase) lDeliveryDao.first).beginTransaction();
                    try {
                        lStatement2.executeUpdateDelete();
                        ((RoomDatabase) lDeliveryDao.first).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) lDeliveryDao.first).endTransaction();
                    }
                } finally {
                    ((SharedSQLiteStatement) lDeliveryDao.fourth).release(lStatement2);
                }
                return;
            case BRAND_KEYWORD:
                Intrinsics.checkNotNullParameter(database, "database");
                BrandBinding lBrandsKeywordsDao = database.brandsKeywords();
                ((RoomDatabase) lBrandsKeywordsDao.source).assertNotSuspendingTransaction();
                // For brand keywords the shared delete-all statement lives in the handle's helper
                // field.
                SupportSQLiteStatement lStatement3 = ((SharedSQLiteStatement) lBrandsKeywordsDao.helper).acquire();
                try {
                    ((RoomDatabase) lBrandsKeywordsDao.source).beginTransaction();
                    try {
                        lStatement3.executeUpdateDelete();
                        ((RoomDatabase) lBrandsKeywordsDao.source).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) lBrandsKeywordsDao.source).endTransaction();
                    }
                } finally {
                    ((SharedSQLiteStatement) lBrandsKeywordsDao.helper).release(lStatement3);
                }
                return;
            case SUGGESTION:
                Intrinsics.checkNotNullParameter(database, "database");
                SuggestionsTableHandle lDao2 = database.suggestions();
                ((RoomDatabase) lDao2.database).assertNotSuspendingTransaction();
                // For suggestions the delete-all statement is held in the field named
                // deleteAdapter; it is a SharedSQLiteStatement, not an insertion adapter.
                SupportSQLiteStatement lStatement4 = ((SharedSQLiteStatement) lDao2.deleteAdapter).acquire();
                try {
                    ((RoomDatabase) lDao2.database).beginTransaction();
                    try {
                        lStatement4.executeUpdateDelete();
                        ((RoomDatabase) lDao2.database).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) lDao2.database).endTransaction();
                    }
                } finally {
                    ((SharedSQLiteStatement) lDao2.deleteAdapter).release(lStatement4);
                }
                return;
            case PRODUCT_KEYWORD:
                Intrinsics.checkNotNullParameter(database, "database");
                ProductKeywordsTableHandle lDao1 = database.productsKeywords();
                ((RoomDatabase) lDao1.db).assertNotSuspendingTransaction();
                // Product keywords keep their delete-all statement in deleteAllStatement, the same
                // field name used by banners and triggers.
                SupportSQLiteStatement lStatement5 = ((SharedSQLiteStatement) lDao1.deleteAllStatement).acquire();
                try {
                    ((RoomDatabase) lDao1.db).beginTransaction();
                    try {
                        lStatement5.executeUpdateDelete();
                        ((RoomDatabase) lDao1.db).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) lDao1.db).endTransaction();
                    }
                } finally {
                    ((SharedSQLiteStatement) lDao1.deleteAllStatement).release(lStatement5);
                }
                return;
            case ADVERT:
                Intrinsics.checkNotNullParameter(database, "database");
                AdvertDao lDao3 = database.adverts();
                ((RoomDatabase) lDao3.host).assertNotSuspendingTransaction();
                // Adverts keep their delete-all statement in the tertiary field, with the database
                // in host.
                SupportSQLiteStatement lStatement6 = ((SharedSQLiteStatement) lDao3.tertiary).acquire();
                try {
                    ((RoomDatabase) lDao3.host).beginTransaction();
                    try {
                        lStatement6.executeUpdateDelete();
                        ((RoomDatabase) lDao3.host).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) lDao3.host).endTransaction();
                    }
                } finally {
                    ((SharedSQLiteStatement) lDao3.tertiary).release(lStatement6);
                }
                return;
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable localThrowable) throws T {
        // Type erasure turns this cast into a no-op at runtime, so the original exception object
        // is thrown as it is, checked or not. The declared RuntimeException return type only lets
        // callers write throw rethrow(x).
        throw (T) localThrowable;
    }

}
