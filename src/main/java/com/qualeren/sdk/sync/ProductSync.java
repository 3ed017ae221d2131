package com.qualeren.sdk.sync;

import app.types.o1_2;

import ck.f0_2;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.internal.framework.api.response.ApiProduct;
import com.qualeren.sdk.internal.framework.data.SyncDataType;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.ProductCategoryEntity;
import com.qualeren.sdk.internal.framework.database.ProductEntity;
import com.qualeren.sdk.internal.framework.database.ProductTableHandle;
import com.qualeren.sdk.sync.api.SyncApi;
import com.qualeren.sdk.sync.di.SyncComponent;
import com.qualeren.sdk.sync.di.SyncWorkerProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import t1.i0_2;

/**
 * Syncs the PRODUCTS data type from ApiProduct items. Product rows go to the products table, and
 * each product's categories become separate rows keyed by that product's generated row id.
 */
public final class ProductSync extends BaseSyncer {

    public ProductSync(boolean isInitialSync, vj.a_2 callback) {
        super(SyncDataType.PRODUCTS, ApiProduct.class, isInitialSync, callback);

        // All dependencies come from the shared sync component. If it is null, construction never
        // returns normally, so a half-built syncer cannot be used.
        SyncComponent syncComponent = (SyncComponent) s.a_2.q;
        if (syncComponent != null) {
            moshi = syncComponent.moshi;
            database = syncComponent.database;
            SyncUtil syncUtil = (SyncUtil) syncComponent.syncUtilProvider.get();
            networkClient = syncComponent.networkClient;
            syncApi = (SyncApi) syncComponent.syncApiProvider.get();
            syncWorkerProvider = (SyncWorkerProvider) syncComponent.syncWorkerProviderFactory.a;
            syncConfig = syncComponent.syncConfig;
            syncLog = (SyncLog) syncComponent.syncLogProvider.get();
        } else {
            uj.a_2.k1("sync");
            throw null;
        }
    }

    @Override
    public final void clearAll(Database database) {
        uj.a_2.q(database, "database");
        ProductTableHandle productTableHandle = database.productTable();
        ((i0_2) productTableHandle.roomDatabase).b();
        // The statement is released in the outer finally, so it goes back even when the delete
        // throws.
        y1.j_2 deleteStatement = ((k.d_2) productTableHandle.deleteAllStatement).c();
        try {
            ((i0_2) productTableHandle.roomDatabase).c();
            try {
                deleteStatement.executeUpdateDelete();
                ((i0_2) productTableHandle.roomDatabase).s();
            } finally {
                ((i0_2) productTableHandle.roomDatabase).m();
            }
        } finally {
            ((k.d_2) productTableHandle.deleteAllStatement).u(deleteStatement);
        }
        // The full-text table is handled only after the product rows are gone and the statement is
        // released.
        f0_2.l(database, "products_fts");
    }

    @Override
    public final void delete(Database database, List data) {
        uj.a_2.q(database, "database");
        uj.a_2.q(data, "data");
        ProductTableHandle productTableHandle = database.productTable();
        ((i0_2) productTableHandle.roomDatabase).b();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM products WHERE uid IN (");
        // The loop below binds exactly data.size() values, so the SQL built here must hold that
        // many parameters. For example, three uids bind indexes 1, 2 and 3.
        s.a_2.b(data.size(), builder);
        String sql = builder.append(")").toString();
        y1.j_2 statement = ((i0_2) productTableHandle.roomDatabase).e(sql);
        // Bind indexes start at 1. A null uid is bound as NULL, which matches no row in an SQL IN
        // list.
        int index = 1;
        for (String uid : (List<String>) data) {
            if (uid == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, uid);
            }
            index++;
        }
        ((i0_2) productTableHandle.roomDatabase).c();
        try {
            statement.executeUpdateDelete();
            ((i0_2) productTableHandle.roomDatabase).s();
        } finally {
            ((i0_2) productTableHandle.roomDatabase).m();
        }
    }

    @Override
    public final void insert(Database database, List list) {
        // Any Throwable, checked ones included, leaves this method unchanged through sneakyThrow.
        try {
            uj.a_2.q(database, "database");
            uj.a_2.q(list, "data");
            ArrayList categoryEntities = new ArrayList<>();
            ProductTableHandle productTableHandle = database.productTable();
            Iterable products = (Iterable) list;
            // Every entity is built before any database write. One item without a uid throws here,
            // and nothing from the batch is written.
            ArrayList productEntities = new ArrayList<>(kj.m_2.e1(products, 10));
            for (ApiProduct apiProduct : (Iterable<ApiProduct>) products) {
                String uid = apiProduct.uid;
                jm.h_2 json = SdkUtilsKt.json;
                if (uid == null) {
                    throw new MochaSdkException("ApiProduct Missing: uid");
                }
                // A missing rank is stored as 0. Missing creatives give a null banner and a null
                // logo.
                Integer rank = apiProduct.rank;
                ApiProduct.Creatives creatives = apiProduct.creatives;
                productEntities.add(new ProductEntity(0, uid, apiProduct.name, apiProduct.brand, apiProduct.description,
                        apiProduct.imageUrl, apiProduct.url, apiProduct.price, rank != null ? rank.intValue() : 0,
                        apiProduct.currency, apiProduct.merchant, creatives != null ? creatives.bannerUrl : null,
                        creatives != null ? creatives.logoUrl : null, apiProduct.keywords));
            }
            ((i0_2) productTableHandle.roomDatabase).b();
            ((i0_2) productTableHandle.roomDatabase).c();
            lj.b_2 rowIds;
            try {
                // The loop below pairs rowIds with the input list by position, so this result must
                // keep input order.
                rowIds = ((t1.m_2) productTableHandle.productAdapter).D(productEntities);
                ((i0_2) productTableHandle.roomDatabase).s();
            } finally {
                ((i0_2) productTableHandle.roomDatabase).m();
            }
            int index = 0;
            for (Object item : products) {
                int nextIndex = index + 1;
                // The index only turns negative if the count passes Integer.MAX_VALUE; that path
                // never returns normally.
                if (index < 0) {
                    wj.k_2.X0();
                    throw null;
                }
                ApiProduct apiProduct = (ApiProduct) item;
                // The row id is narrowed to int, so ids above Integer.MAX_VALUE would wrap.
                int productId = (int) ((Number) rowIds.get(index)).longValue();
                String[] categories = apiProduct.categories;
                List productCategories;
                if (categories != null) {
                    ArrayList entities = new ArrayList<>(categories.length);
                    for (String category : categories) {
                        entities.add(new ProductCategoryEntity(category, productId));
                    }
                    productCategories = kj.p_2.V1(entities);
                } else {
                    productCategories = null;
                }
                if (productCategories != null) {
                    categoryEntities.addAll((Collection) productCategories);
                }
                index = nextIndex;
            }
            // Category rows need the product row ids, so they can only be written after the
            // products. The step is skipped when no product has categories.
            if (!categoryEntities.isEmpty()) {
                ProductTableHandle categoryTableHandle = database.productTable();
                ((i0_2) categoryTableHandle.roomDatabase).b();
                ((i0_2) categoryTableHandle.roomDatabase).c();
                try {
                    ((t1.m_2) categoryTableHandle.categoryAdapter).B(categoryEntities);
                    ((i0_2) categoryTableHandle.roomDatabase).s();
                } finally {
                    ((i0_2) categoryTableHandle.roomDatabase).m();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Updates take the same path as inserts; there is no separate handling for rows that already
     * exist.
     */
    @Override
    public final void update(Database database, List list) {
        uj.a_2.q(database, "database");
        uj.a_2.q(list, "data");
        insert(database, list);
    }

    @Override
    public final void rebuildSpellfix(Database database) {
        uj.a_2.q(database, "database");
        StringBuilder sb = new StringBuilder("DELETE FROM ");
        sb.append("products");
        sb.append("_spellfix");
        String deleteSpellfix = sb.toString();
        String deleteVocab = o1_2.r("DELETE FROM ", "products", "_spellfix_vocab");
        String insertVocab = o1_2.s("INSERT INTO ", "products", "_spellfix(word, rank) SELECT term, cnt FROM ", "products", "_vocab");
        // Both deletes run before the insert, so the insert fills tables that were just emptied.
        database.e(deleteSpellfix).execute();
        database.e(deleteVocab).execute();
        database.e(insertVocab).execute();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
