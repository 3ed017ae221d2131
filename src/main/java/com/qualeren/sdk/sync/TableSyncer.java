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
import com.qualeren.sdk.sync.di.SyncComponentHolder;
import com.qualeren.sdk.sync.di.SyncWorkerProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import t1.i0_2;

/**
 * Represents a generic syncer allowing the delta-syncing of a certain type of data.
 */
public final class TableSyncer extends BaseSyncer {

    /**
     * These indexes drive both static helpers and all four table methods. Keep a new type's number
     * unique and add a case for it in every switch, or it falls into a default branch.
     */
    private static final int ADVERT = 0;
    private static final int BANNER = 1;
    private static final int BRAND_KEYWORD = 2;
    private static final int KEYBOARD_THEME = 3;
    private static final int PRODUCT_KEYWORD = 4;
    private static final int SUGGESTION = 5;
    private static final int TRIGGER = 6;

    /**
     * This is set once in the constructor and read by each switch below to pick the table a call
     * touches.
     */
    public final int tableIndex;

    /**
     * The data type and entity class are worked out by static helpers because nothing on this
     * instance can be read before the super constructor returns. The index is stored only
     * afterwards, and every later method switches on it.
     */
    public TableSyncer(boolean bIsReverseDataDirection, vj.a_2 aCb, int index) {
        super(dataType(index), entityClass(index), bIsReverseDataDirection, aCb);
        this.tableIndex = index;

        // A holder must have been set before any syncer is built. Each dependency field is
        // assigned from it here, so a syncer never exists with those fields unset.
        SyncComponentHolder lHolder = s.a_2.q;
        if (lHolder != null) {
            SyncComponent lSyncComponent = (SyncComponent) lHolder;
            moshi = lSyncComponent.moshi;
            database = lSyncComponent.database;
            SyncStore syncStore = (SyncStore) lSyncComponent.syncStoreProvider.get();
            networkClient = lSyncComponent.networkClient;
            syncApi = (SyncApi) lSyncComponent.syncApiProvider.get();
            workerProvider = (SyncWorkerProvider) lSyncComponent.workerProviderFactory.a;
            syncConfig = lSyncComponent.syncConfig;
            baseUrls = (BaseUrls) lSyncComponent.baseUrlsProvider.get();
        } else {
            // Construction cannot complete without a holder: this branch always ends in a throw,
            // even if the call above returns normally.
            uj.a_2.k1("sync");
            throw null;
        }
    }

    /**
     * An index outside 0..6 maps to ADVERTS here.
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
     * This must return the response class matching dataType for the same index, because the lists
     * handed to insert and upsert are cast to it without a check.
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
     * Every branch builds all entities before the write starts. A failing conversion therefore
     * leaves the table untouched.
     */
    @Override
    public final void insert(Database database, List data) {
        // The catch below rethrows whatever escapes unchanged, including checked exceptions such
        // as MochaSdkException, even though this override declares none.
        try {
            switch (tableIndex) {
                case ADVERT:
                    uj.a_2.q(database, "database");
                    uj.a_2.q(data, "data");
                    AdvertDao lDao = database.adverts();
                    List<? extends ApiAdvert> lDataCasted = (List<? extends ApiAdvert>) data;
                    ArrayList lInsertableData = new ArrayList(kj.m_2.e1(lDataCasted, 10));
                    for (ApiAdvert ad : lDataCasted)
                        lInsertableData.add(ad.toEntity());
                    ((i0_2) lDao.database).b();
                    ((i0_2) lDao.database).c();
                    // The finally call runs whether the adapter write or the call after it throws,
                    // so the sequence opened above is always closed.
                    try {
                        ((t1.m_2) lDao.insertAdapter).B(lInsertableData);
                        ((i0_2) lDao.database).s();
                    } finally {
                        ((i0_2) lDao.database).m();
                    }
                    return;
                case BANNER:
                    uj.a_2.q(database, "database");
                    uj.a_2.q(data, "data");
                    BannersTableHandle bannersTableHandle = database.banners();
                    List<? extends ApiBanner> bannerData = (List<? extends ApiBanner>) data;
                    ArrayList lInsertableData2 = new ArrayList(kj.m_2.e1(bannerData, 10));
                    for (ApiBanner banner : bannerData)
                        lInsertableData2.add(banner.toEntity(mappingContext()));
                    ((i0_2) bannersTableHandle.database).b();
                    ((i0_2) bannersTableHandle.database).c();
                    try {
                        ((t1.m_2) bannersTableHandle.insertAdapter).B(lInsertableData2);
                        ((i0_2) bannersTableHandle.database).s();
                    } finally {
                        ((i0_2) bannersTableHandle.database).m();
                    }
                    return;
                case BRAND_KEYWORD:
                    uj.a_2.q(database, "database");
                    uj.a_2.q(data, "data");
                    BrandBinding brandsKeywordsHandle = database.brandsKeywords();
                    List<? extends ApiBrandKeyword> brandsKeywordData = (List<? extends ApiBrandKeyword>) data;
                    ArrayList lInsertableData3 = new ArrayList(kj.m_2.e1(brandsKeywordData, 10));
                    for (ApiBrandKeyword brand : brandsKeywordData)
                        lInsertableData3.add(brand.toEntity());
                    ((i0_2) brandsKeywordsHandle.source).b();
                    ((i0_2) brandsKeywordsHandle.source).c();
                    try {
                        ((t1.m_2) brandsKeywordsHandle.insertAdapter).B(lInsertableData3);
                        ((i0_2) brandsKeywordsHandle.source).s();
                    } finally {
                        ((i0_2) brandsKeywordsHandle.source).m();
                    }
                    return;
                case PRODUCT_KEYWORD:
                    uj.a_2.q(database, "database");
                    uj.a_2.q(data, "data");
                    ProductKeywordsTableHandle productKeywordsTableHandle = database.productsKeywords();
                    List<? extends ApiProductKeyword> productKeywordData = (List<? extends ApiProductKeyword>) data;
                    ArrayList lInsertableData4 = new ArrayList(kj.m_2.e1(productKeywordData, 10));
                    for (ApiProductKeyword suggestion : productKeywordData)
                        lInsertableData4.add(suggestion.toEntity());
                    ((i0_2) productKeywordsTableHandle.database).b();
                    ((i0_2) productKeywordsTableHandle.database).c();
                    try {
                        ((t1.m_2) productKeywordsTableHandle.insertAdapter).B(lInsertableData4);
                        ((i0_2) productKeywordsTableHandle.database).s();
                    } finally {
                        ((i0_2) productKeywordsTableHandle.database).m();
                    }
                    return;
                case SUGGESTION:
                    uj.a_2.q(database, "database");
                    uj.a_2.q(data, "data");
                    // Category links are gathered across all suggestions and written in one batch
                    // after the suggestion rows, because each link needs its suggestion's row id.
                    ArrayList lInsertableCategoriesData = new ArrayList();
                    SuggestionsTableHandle suggestionsTableHandle = database.suggestions();
                    List<? extends ApiSuggestion> suggestions = (List<? extends ApiSuggestion>) data;
                    ArrayList suggestionsRows = new ArrayList(kj.m_2.e1(suggestions, 10));

                    // The whole list is validated and mapped before anything is written. A single
                    // suggestion without a uid aborts the batch with no rows stored.
                    for (ApiSuggestion apiSuggestion : suggestions) {
                        String str = apiSuggestion.uid;
                        jm.h_2 sharedInstance = SdkUtilsKt.sharedInstance;
                        if (str == null) {
                            throw new MochaSdkException("ApiSuggestion Missing: uid");
                        }
                        // A missing priority is stored as 0.
                        Integer num = apiSuggestion.priority;
                        suggestionsRows.add(new SuggestionRow(0, str, num != null ? num.intValue() : 0));

                    }
                    ((i0_2) suggestionsTableHandle.database).b();
                    ((i0_2) suggestionsTableHandle.database).c();
                    // The returned ids are read by position below, so this call must return
                    // exactly one id per row, in the order of suggestionsRows.
                    lj.b_2 insertedSuggestionIds;
                    try {
                        insertedSuggestionIds = ((t1.m_2) suggestionsTableHandle.insertAdapter).D(suggestionsRows);
                        ((i0_2) suggestionsTableHandle.database).s();
                    } finally {
                        ((i0_2) suggestionsTableHandle.database).m();
                    }

                    // Each suggestion's categories are linked to the row id it was inserted with
                    int index;
                    // This walks the original data list, not suggestionsRows. Both lists hold the
                    // same elements in the same order, so position n in either refers to the same
                    // suggestion. For example, with data [a, b] and returned ids [17, 18], a's
                    // categories are linked to 17 and b's to 18.
                    int index_ = 0;
                    for (Object obj : (List<? extends ApiSuggestion>) data) {
                        index = index_;
                        index_ = index + 1;
                        // The counter can only become negative after int overflow, which means
                        // more than 2147483647 elements. This branch always ends in a throw.
                        if (index < 0) {
                            wj.k_2.X0();
                            throw null;
                        }
                        ApiSuggestion apiSuggestion3 = (ApiSuggestion) obj;
                        // Row ids are expected to fit in an int. The cast keeps only the low 32
                        // bits, so 4294967297 would become 1.
                        int id = (int) ((Number) insertedSuggestionIds.get(index)).longValue();
                        String[] strArr = apiSuggestion3.categories;
                        List list = null;
                        // A null categories array adds no links. An empty array yields an empty
                        // list, which also adds nothing.
                        if (strArr != null) {
                            ArrayList arrayList2 = new ArrayList(strArr.length);
                            for (String it : strArr)
                                arrayList2.add(new SuggestionCategoryEntity(it, id));
                            list = kj.p_2.V1(arrayList2);
                        }
                        if (list != null)
                        {
                            lInsertableCategoriesData.addAll(list);
                        }
                    }
                    // When no suggestion carries categories, the second write is skipped entirely.
                    if (!lInsertableCategoriesData.isEmpty())
                    {
                        // This second write runs only after the suggestion rows are committed. If
                        // it fails, the suggestion rows written above stay in place.
                        SuggestionsTableHandle suggestionsTableHandle2 = database.suggestions();
                        ((i0_2) suggestionsTableHandle2.database).b();
                        ((i0_2) suggestionsTableHandle2.database).c();
                        try {
                            ((t1.m_2) suggestionsTableHandle2.categoryInsertAdapter).B(lInsertableCategoriesData);
                            ((i0_2) suggestionsTableHandle2.database).s();
                        } finally {
                            ((i0_2) suggestionsTableHandle2.database).m();
                        }
                    }
                    return;
                // TRIGGER shares the default branch, so an index outside 0..6 reads and writes the
                // triggers table here and in the other methods.
                case TRIGGER:
                default:
                    uj.a_2.q(database, "database");
                    uj.a_2.q(data, "data");
                    MiviLorContentSource miviLorContentSource = database.triggers();
                    List<? extends ApiTrigger> triggerData = (List<? extends ApiTrigger>) data;
                    ArrayList lInsertableData7 = new ArrayList(kj.m_2.e1(triggerData, 10));
                    for (ApiTrigger suggestion2 : triggerData)
                        lInsertableData7.add(suggestion2.toEntity());
                    ((i0_2) miviLorContentSource.database).b();
                    ((i0_2) miviLorContentSource.database).c();
                    try {
                        ((t1.m_2) miviLorContentSource.insertAdapter).B(lInsertableData7);
                        ((i0_2) miviLorContentSource.database).s();
                    } finally {
                        ((i0_2) miviLorContentSource.database).m();
                    }
                    return;
                case KEYBOARD_THEME:
                    uj.a_2.q(database, "database");
                    uj.a_2.q(data, "data");
                    KeyboardThemeDao keyboardThemeDao = database.keyboardThemes();
                    List<? extends ApiKeyboardTheme> keyboardThemesData = (List<? extends ApiKeyboardTheme>) data;
                    ArrayList lInsertableData8 = new ArrayList(kj.m_2.e1(keyboardThemesData, 10));
                    for (ApiKeyboardTheme apiKeyboardTheme : keyboardThemesData)
                        lInsertableData8.add(apiKeyboardTheme.toEntity(mappingContext()));
                    ((i0_2) keyboardThemeDao.holder).b();
                    ((i0_2) keyboardThemeDao.holder).c();
                    try {
                        ((t1.m_2) keyboardThemeDao.insertAdapter).B(lInsertableData8);
                        ((i0_2) keyboardThemeDao.holder).s();
                    } finally {
                        ((i0_2) keyboardThemeDao.holder).m();
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // The throw keeps the compiler aware that this path ends. The rethrow helper never
            // returns normally.
            throw rethrow(thrown);
        }
    }

    /**
     * Only the suggestion branch can raise MochaSdkException, through insert. The other branches
     * map and write in the same way as insert but use upsertAdapter.
     */
    @Override
    public final void upsert(
            Database database, List data) throws MochaSdkException {
        switch (tableIndex) {
            case ADVERT:
                uj.a_2.q(database, "database");
                uj.a_2.q(data, "data");
                AdvertDao lDao = database.adverts();
                List<? extends ApiAdvert> lDataCasted = (List<? extends ApiAdvert>) data;
                ArrayList lInsertableData = new ArrayList(kj.m_2.e1(lDataCasted, 10));
                for (ApiAdvert ad : lDataCasted)
                    lInsertableData.add(ad.toEntity());
                ((i0_2) lDao.database).b();
                ((i0_2) lDao.database).c();
                try {
                    ((t1.m_2) lDao.upsertAdapter).A(lInsertableData);
                    ((i0_2) lDao.database).s();
                } finally {
                    ((i0_2) lDao.database).m();
                }
                return;
            case BANNER:
                uj.a_2.q(database, "database");
                uj.a_2.q(data, "data");
                BannersTableHandle bannersTableHandle = database.banners();
                List<? extends ApiBanner> bannerData = (List<? extends ApiBanner>) data;
                ArrayList lInsertableData2 = new ArrayList(kj.m_2.e1(bannerData, 10));
                for (ApiBanner banner : bannerData)
                    lInsertableData2.add(banner.toEntity(mappingContext()));
                ((i0_2) bannersTableHandle.database).b();
                ((i0_2) bannersTableHandle.database).c();
                try {
                    ((t1.m_2) bannersTableHandle.upsertAdapter).A(lInsertableData2);
                    ((i0_2) bannersTableHandle.database).s();
                } finally {
                    ((i0_2) bannersTableHandle.database).m();
                }
                return;
            case BRAND_KEYWORD:
                uj.a_2.q(database, "database");
                uj.a_2.q(data, "data");
                BrandBinding brandsKeywordsHandle = database.brandsKeywords();
                List<? extends ApiBrandKeyword> brandsKeywordData = (List<? extends ApiBrandKeyword>) data;
                ArrayList lInsertableData3 = new ArrayList(kj.m_2.e1(brandsKeywordData, 10));
                for (ApiBrandKeyword brand : brandsKeywordData)
                    lInsertableData3.add(brand.toEntity());
                ((i0_2) brandsKeywordsHandle.source).b();
                ((i0_2) brandsKeywordsHandle.source).c();
                try {
                    ((t1.m_2) brandsKeywordsHandle.upsertAdapter).A(lInsertableData3);
                    ((i0_2) brandsKeywordsHandle.source).s();
                } finally {
                    ((i0_2) brandsKeywordsHandle.source).m();
                }
                return;
            case PRODUCT_KEYWORD:
                uj.a_2.q(database, "database");
                uj.a_2.q(data, "data");
                ProductKeywordsTableHandle productKeywordsTableHandle = database.productsKeywords();
                List<? extends ApiProductKeyword> productKeywordData = (List<? extends ApiProductKeyword>) data;
                ArrayList lInsertableData4 = new ArrayList(kj.m_2.e1(productKeywordData, 10));
                for (ApiProductKeyword suggestion : productKeywordData)
                    lInsertableData4.add(suggestion.toEntity());
                ((i0_2) productKeywordsTableHandle.database).b();
                ((i0_2) productKeywordsTableHandle.database).c();
                try {
                    ((t1.m_2) productKeywordsTableHandle.upsertAdapter).A(lInsertableData4);
                    ((i0_2) productKeywordsTableHandle.database).s();
                } finally {
                    ((i0_2) productKeywordsTableHandle.database).m();
                }
                return;
            // Suggestions have no upsert path. Their rows and category links are written through
            // insert, so handling of uids that already exist is left to that insert adapter.
            case SUGGESTION:
                uj.a_2.q(database, "database");
                uj.a_2.q(data, "data");
                insert(database, data);
                return;
            case TRIGGER:
            default:
                uj.a_2.q(database, "database");
                uj.a_2.q(data, "data");
                MiviLorContentSource miviLorContentSource = database.triggers();
                List<? extends ApiTrigger> triggerData = (List<? extends ApiTrigger>) data;
                ArrayList lInsertableData7 = new ArrayList(kj.m_2.e1(triggerData, 10));
                for (ApiTrigger suggestion2 : triggerData)
                    lInsertableData7.add(suggestion2.toEntity());
                ((i0_2) miviLorContentSource.database).b();
                ((i0_2) miviLorContentSource.database).c();
                try {
                    ((t1.m_2) miviLorContentSource.upsertAdapter).A(lInsertableData7);
                    ((i0_2) miviLorContentSource.database).s();
                } finally {
                    ((i0_2) miviLorContentSource.database).m();
                }
                return;
            case KEYBOARD_THEME:
                uj.a_2.q(database, "database");
                uj.a_2.q(data, "data");
                KeyboardThemeDao keyboardThemeDao = database.keyboardThemes();
                List<? extends ApiKeyboardTheme> keyboardThemesData = (List<? extends ApiKeyboardTheme>) data;
                ArrayList lInsertableData8 = new ArrayList(kj.m_2.e1(keyboardThemesData, 10));
                for (ApiKeyboardTheme apiKeyboardTheme : keyboardThemesData)
                    lInsertableData8.add(apiKeyboardTheme.toEntity(mappingContext()));
                ((i0_2) keyboardThemeDao.holder).b();
                ((i0_2) keyboardThemeDao.holder).c();
                try {
                    ((t1.m_2) keyboardThemeDao.upsertAdapter).A(lInsertableData8);
                    ((i0_2) keyboardThemeDao.holder).s();
                } finally {
                    ((i0_2) keyboardThemeDao.holder).m();
                }
                return;
        }
    }

    /**
     * The uids are bound as statement arguments rather than joined into the SQL text. A null entry
     * is bound as SQL NULL, and under SQL rules uid IN (NULL) matches no row.
     */
    @Override
    public final void deleteByUids(Database database, List list) {
        switch (tableIndex) {
            case PRODUCT_KEYWORD:
                uj.a_2.q(database, "database");
                uj.a_2.q(list, "data");
                ProductKeywordsTableHandle productKeywordsTableHandle = database.productsKeywords();
                List uids = (List) list;
                i0_2 roomDb = (i0_2) productKeywordsTableHandle.database;
                roomDb.b();
                StringBuilder lStringBuilder = new StringBuilder();
                lStringBuilder.append("DELETE FROM products_keywords WHERE uid IN (");
                // The statement is built with one argument slot per uid. The loop below binds
                // indexes 1..size, so the list must not change between here and the binding. For
                // three uids, arguments 1, 2 and 3 are bound.
                s.a_2.b(uids.size(), lStringBuilder);
                lStringBuilder.append(")");
                String lDeleteQuery = lStringBuilder.toString();
                y1.j_2 roomDbWrapper = roomDb.e(lDeleteQuery);
                // Statement argument indexes start at 1, not 0.
                int lCurrArgument = 1;

                for (Object obj : uids) {
                    int i12 = lCurrArgument++;
                    // Each element is cast to String, so a non-String element fails with
                    // ClassCastException before the delete runs.
                    if (obj == null) {
                        roomDbWrapper.bindNull(i12);
                    } else {
                        roomDbWrapper.bindString(i12, (String) obj);
                    }
                }
                // Binding happens before the write is opened, so a failure while binding leaves
                // the write unopened and nothing is deleted.
                roomDb.c();
                try {
                    roomDbWrapper.executeUpdateDelete();
                    roomDb.s();
                    return;
                } finally {
                    roomDb.m();
                }
            case BANNER:
                uj.a_2.q(database, "database");
                uj.a_2.q(list, "data");
                database.keyboardThemes().deleteByUids(list);
                return;
            case SUGGESTION:
                uj.a_2.q(database, "database");
                uj.a_2.q(list, "data");
                SuggestionsTableHandle suggestionsTableHandle = database.suggestions();
                i0_2 roomDbWrapper2 = (i0_2) suggestionsTableHandle.database;
                roomDbWrapper2.b();
                StringBuilder builder = new StringBuilder();
                builder.append("DELETE FROM suggestions WHERE uid IN (");
                s.a_2.b(list.size(), builder);
                builder.append(")");
                String string = builder.toString();
                y1.j_2 statementResult = roomDbWrapper2.e(string);
                int index = 1;
                for (Object obj : list) {
                    if (obj == null) {
                        statementResult.bindNull(index++);
                    } else {
                        statementResult.bindString(index++, (String) obj);
                    }
                }
                roomDbWrapper2.c();
                try {
                    statementResult.executeUpdateDelete();
                    roomDbWrapper2.s();
                } finally {
                    roomDbWrapper2.m();
                }
                return;
            case BRAND_KEYWORD:
                uj.a_2.q(database, "database");
                uj.a_2.q(list, "data");
                BrandBinding brandsKeywordsHandle = database.brandsKeywords();
                List uids3 = (List) list;
                ((i0_2) brandsKeywordsHandle.source).b();
                StringBuilder jString = new StringBuilder();
                jString.append("DELETE FROM brands_keywords WHERE uid IN (");
                s.a_2.b(uids3.size(), jString);
                jString.append(")");
                String lQuery = jString.toString();
                y1.j_2 lStatement = ((i0_2) brandsKeywordsHandle.source).e(lQuery);
                int index3 = 1;
                Iterator iterator5 = uids3.iterator();
                while (iterator5.hasNext()) {
                    String nextString = (String) iterator5.next();
                    if (nextString == null) {
                        lStatement.bindNull(index3++);
                    } else {
                        lStatement.bindString(index3++, nextString);
                    }
                }
                ((i0_2) brandsKeywordsHandle.source).c();
                try {
                    lStatement.executeUpdateDelete();
                    ((i0_2) brandsKeywordsHandle.source).s();
                    return;
                } finally {
                    ((i0_2) brandsKeywordsHandle.source).m();
                }
            case ADVERT:
                uj.a_2.q(database, "database");
                uj.a_2.q(list, "data");
                AdvertDao lDao = database.adverts();
                List uids2 = (List) list;
                i0_2 roomDbWrapper1 = (i0_2) lDao.database;
                roomDbWrapper1.b();
                StringBuilder lStringBuilder1 = new StringBuilder();
                lStringBuilder1.append("DELETE FROM adverts WHERE uid IN (");
                s.a_2.b(uids2.size(), lStringBuilder1);
                lStringBuilder1.append(")");
                String lDeleteQuery1 = lStringBuilder1.toString();
                y1.j_2 roomDbWrapper1Rep = roomDbWrapper1.e(lDeleteQuery1);
                int lCurrArgument1 = 1;

                for (Object obj : uids2) {
                    int i13 = lCurrArgument1++;
                    if (obj == null) {
                        roomDbWrapper1Rep.bindNull(i13);
                    } else {
                        roomDbWrapper1Rep.bindString(i13, (String) obj);
                    }
                }
                roomDbWrapper1.c();
                try {
                    roomDbWrapper1Rep.executeUpdateDelete();
                    roomDbWrapper1.s();
                    return;
                } finally {
                    roomDbWrapper1.m();
                }
            case TRIGGER:
            default:
                uj.a_2.q(database, "database");
                uj.a_2.q(list, "data");
                MiviLorContentSource miviLorContentSource = database.triggers();
                List uids7 = (List) list;
                ((i0_2) miviLorContentSource.database).b();
                StringBuilder lStr = new StringBuilder();
                lStr.append("DELETE FROM triggers WHERE uid IN (");
                s.a_2.b(uids7.size(), lStr);
                lStr.append(")");
                String deleteQuery = lStr.toString();
                y1.j_2 delStatement = ((i0_2) miviLorContentSource.database).e(deleteQuery);
                int index2 = 1;
                Iterator iterator41 = uids7.iterator();
                while (iterator41.hasNext()) {
                    String nextId = (String) iterator41.next();
                    if (nextId == null) {
                        delStatement.bindNull(index2++);
                    } else {
                        delStatement.bindString(index2++, nextId);
                    }
                }
                ((i0_2) miviLorContentSource.database).c();
                try {
                    delStatement.executeUpdateDelete();
                    ((i0_2) miviLorContentSource.database).s();
                } finally {
                    ((i0_2) miviLorContentSource.database).m();
                }
                return;
            case KEYBOARD_THEME:
                uj.a_2.q(database, "database");
                uj.a_2.q(list, "data");
                database.keyboardThemes().deleteByUids(list);
                return;
        }
    }

    /**
     * Every branch obtains its statement from a shared holder object and hands it back in an outer
     * finally. The statement is returned even when execution throws, and the inner finally closes
     * the write first.
     */
    @Override
    public final void deleteAll(Database database) {
        switch (tableIndex) {
            case BANNER:
                uj.a_2.q(database, "database");
                BannersTableHandle lBannerDao = database.banners();
                ((i0_2) lBannerDao.database).b();
                // The statement is obtained before the try, so the outer finally only hands back a
                // statement that was actually obtained.
                y1.j_2 lStatement = ((k.d_2) lBannerDao.deleteAllStatement).c();
                try {
                    ((i0_2) lBannerDao.database).c();
                    try {
                        lStatement.executeUpdateDelete();
                        ((i0_2) lBannerDao.database).s();
                    } finally {
                        ((i0_2) lBannerDao.database).m();
                    }
                } finally {
                    ((k.d_2) lBannerDao.deleteAllStatement).u(lStatement);
                }
                return;
            case TRIGGER:
            default:
                uj.a_2.q(database, "database");
                MiviLorContentSource miviLorContentSource = database.triggers();
                ((i0_2) miviLorContentSource.database).b();
                y1.j_2 lStatement1 = ((k.d_2) miviLorContentSource.deleteAllStatement).c();
                try {
                    ((i0_2) miviLorContentSource.database).c();
                    try {
                        lStatement1.executeUpdateDelete();
                        ((i0_2) miviLorContentSource.database).s();
                    } finally {
                        ((i0_2) miviLorContentSource.database).m();
                    }
                } finally {
                    ((k.d_2) miviLorContentSource.deleteAllStatement).u(lStatement1);
                }
                return;
            case KEYBOARD_THEME:
                uj.a_2.q(database, "database");
                KeyboardThemeDao lDeliveryDao = database.keyboardThemes();
                ((i0_2) lDeliveryDao.holder).b();
                y1.j_2 lStatement2 = ((k.d_2) lDeliveryDao.lookup).c();
                try {
                    ((i0_2) lDeliveryDao.holder).c();
                    try {
                        lStatement2.executeUpdateDelete();
                        ((i0_2) lDeliveryDao.holder).s();
                    } finally {
                        ((i0_2) lDeliveryDao.holder).m();
                    }
                } finally {
                    ((k.d_2) lDeliveryDao.lookup).u(lStatement2);
                }
                return;
            case BRAND_KEYWORD:
                uj.a_2.q(database, "database");
                BrandBinding lBrandsKeywordsDao = database.brandsKeywords();
                ((i0_2) lBrandsKeywordsDao.source).b();
                y1.j_2 lStatement3 = ((k.d_2) lBrandsKeywordsDao.helper).c();
                try {
                    ((i0_2) lBrandsKeywordsDao.source).c();
                    try {
                        lStatement3.executeUpdateDelete();
                        ((i0_2) lBrandsKeywordsDao.source).s();
                    } finally {
                        ((i0_2) lBrandsKeywordsDao.source).m();
                    }
                } finally {
                    ((k.d_2) lBrandsKeywordsDao.helper).u(lStatement3);
                }
                return;
            case SUGGESTION:
                uj.a_2.q(database, "database");
                SuggestionsTableHandle lDao2 = database.suggestions();
                ((i0_2) lDao2.database).b();
                y1.j_2 lStatement4 = ((k.d_2) lDao2.deleteAdapter).c();
                try {
                    ((i0_2) lDao2.database).c();
                    try {
                        lStatement4.executeUpdateDelete();
                        ((i0_2) lDao2.database).s();
                    } finally {
                        ((i0_2) lDao2.database).m();
                    }
                } finally {
                    ((k.d_2) lDao2.deleteAdapter).u(lStatement4);
                }
                return;
            case PRODUCT_KEYWORD:
                uj.a_2.q(database, "database");
                ProductKeywordsTableHandle lDao1 = database.productsKeywords();
                ((i0_2) lDao1.database).b();
                y1.j_2 lStatement5 = ((k.d_2) lDao1.deleteAllStatement).c();
                try {
                    ((i0_2) lDao1.database).c();
                    try {
                        lStatement5.executeUpdateDelete();
                        ((i0_2) lDao1.database).s();
                    } finally {
                        ((i0_2) lDao1.database).m();
                    }
                } finally {
                    ((k.d_2) lDao1.deleteAllStatement).u(lStatement5);
                }
                return;
            case ADVERT:
                uj.a_2.q(database, "database");
                AdvertDao lDao3 = database.adverts();
                ((i0_2) lDao3.database).b();
                y1.j_2 lStatement6 = ((k.d_2) lDao3.deleteAdapter).c();
                try {
                    ((i0_2) lDao3.database).c();
                    try {
                        lStatement6.executeUpdateDelete();
                        ((i0_2) lDao3.database).s();
                    } finally {
                        ((i0_2) lDao3.database).m();
                    }
                } finally {
                    ((k.d_2) lDao3.deleteAdapter).u(lStatement6);
                }
                return;
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable localThrowable) throws T {
        // Erasure turns the cast to T into a no-op at run time, so the original throwable
        // propagates with its own type and stack trace. At the call site T is inferred as
        // RuntimeException, which is why callers need no throws clause. The declared
        // RuntimeException return type lets callers write throw rethrow(x), but a value is never
        // actually returned.
        throw (T) localThrowable;
    }

}
