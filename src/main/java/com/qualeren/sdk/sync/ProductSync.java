/*
 * Keeps server product data in the local products tables for the PRODUCTS sync type. Deletes run
 * inside Room transactions, either through one shared statement that removes every row or through
 * a generated IN query for chosen uids. Inserting converts each ApiProduct to a ProductEntity and
 * writes them in one transaction. It then uses the returned row ids to link each product's
 * categories, which are written in a second transaction; saving does the same insert. rebuildFts
 * refills the spellfix tables from the products vocabulary.
 */
package com.qualeren.sdk.sync;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.MochaApp;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.internal.framework.api.response.ApiProduct;
import com.qualeren.sdk.internal.framework.data.SyncDataType;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.ProductCategoryEntity;
import com.qualeren.sdk.internal.framework.database.ProductEntity;
import com.qualeren.sdk.internal.framework.database.ProductTableHandle;
import com.qualeren.sdk.internal.framework.database.sql.SqlTableGenerator;
import com.qualeren.sdk.sync.api.SyncApi;
import com.qualeren.sdk.sync.di.SyncComponent;
import com.qualeren.sdk.sync.di.SyncWorkerProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ProductSync extends BaseSyncer {

    public ProductSync(boolean isInitialSync, Function0 callback) {
        super(SyncDataType.PRODUCTS, ApiProduct.class, isInitialSync, callback);

        injectFromRegistry();
    }

    @Override
    public final void clearData(Database database) {
        Intrinsics.checkNotNullParameter(database, "database");
        ProductTableHandle productTableHandle = database.productTable();
        ((RoomDatabase) productTableHandle.roomDatabase).assertNotSuspendingTransaction();
        // The shared statement is released in the outer finally, so it goes back to the handle
        // even when the delete or the transaction throws.
        SupportSQLiteStatement deleteStatement = ((SharedSQLiteStatement) productTableHandle.deleteAllStatement).acquire();
        try {
            ((RoomDatabase) productTableHandle.roomDatabase).beginTransaction();
            // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the delete back.
            try {
                deleteStatement.executeUpdateDelete();
                ((RoomDatabase) productTableHandle.roomDatabase).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) productTableHandle.roomDatabase).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) productTableHandle.deleteAllStatement).release(deleteStatement);
        }
        // The full-text table products_fts is cleared only after the products transaction has
        // ended, and outside of it.
        SqlTableGenerator.clear(database.getOpenHelper().getWritableDatabase(), "products_fts");
    }

    @Override
    public final void deleteEntries(Database database, List data) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(data, "data");
        ProductTableHandle productTableHandle = database.productTable();
        ((RoomDatabase) productTableHandle.roomDatabase).assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM products WHERE uid IN (");
        // One placeholder is added per uid. For example, three uids give "DELETE FROM products
        // WHERE uid IN (?,?,?)".
        StringUtil.appendPlaceholders(builder, data.size());
        String sql = builder.append(")").toString();
        SupportSQLiteStatement statement = ((RoomDatabase) productTableHandle.roomDatabase).compileStatement(sql);
        // SQLite bind indices start at 1, and index moves up once per element, so the k-th uid
        // fills the k-th placeholder.
        int index = 1;
        for (String uid : (List<String>) data) {
            // A null uid is bound as NULL, which under SQL rules matches no row in an IN test.
            if (uid == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, uid);
            }
            index++;
        }
        ((RoomDatabase) productTableHandle.roomDatabase).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) productTableHandle.roomDatabase).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) productTableHandle.roomDatabase).endTransaction();
        }
    }

    @Override
    public final void insertEntries(Database database, List list) {
        try {
            Intrinsics.checkNotNullParameter(database, "database");
            Intrinsics.checkNotNullParameter(list, "data");
            ArrayList categoryEntities = new ArrayList<>();
            ProductTableHandle productTableHandle = database.productTable();
            Iterable products = (Iterable) list;
            // collectionSizeOrDefault gives the list's own size as the starting capacity, and 10
            // only for a non-collection iterable.
            ArrayList productEntities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
            for (ApiProduct apiProduct : (Iterable<ApiProduct>) products) {
                String uid = apiProduct.getUid();
                // Every product is converted before any transaction starts, so a single missing
                // uid aborts the whole batch and writes nothing.
                if (uid == null) {
                    throw new MochaSdkException("ApiProduct Missing: uid");
                }
                // A null rank is stored as 0, and a null creatives object leaves both image fields
                // null.
                Integer rank = apiProduct.rank;
                ApiProduct.Creatives creatives = apiProduct.creatives;
                // The fields the server sends, in the products table's column order (the product
                // was read with brand/description/imageUrl/url/currency/merchant names it lacks).
                productEntities.add(new ProductEntity(0, uid, apiProduct.name, apiProduct.shortName, apiProduct.sector,
                        apiProduct.price, apiProduct.link, apiProduct.offerLabel, rank != null ? rank.intValue() : 0,
                        apiProduct.rootDomain, apiProduct.site, creatives != null ? creatives.product : null,
                        creatives != null ? creatives.logosqr : null, apiProduct.keywords));
            }
            ((RoomDatabase) productTableHandle.roomDatabase).assertNotSuspendingTransaction();
            ((RoomDatabase) productTableHandle.roomDatabase).beginTransaction();
            List rowIds;
            try {
                // The returned row ids are in the same order as productEntities, so rowIds at
                // position i belongs to the i-th product.
                rowIds = ((EntityInsertionAdapter) productTableHandle.productAdapter).insertAndReturnIdsList(productEntities);
                ((RoomDatabase) productTableHandle.roomDatabase).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) productTableHandle.roomDatabase).endTransaction();
            }
            int index = 0;
            // This second pass walks the same list in the same order as the first, so index lines
            // each product up with its row id.
            for (Object item : products) {
                int nextIndex = index + 1;
                // index becomes negative only after it wraps past Integer.MAX_VALUE.
                // throwIndexOverflow throws an ArithmeticException, so the following throw is
                // never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ApiProduct apiProduct = (ApiProduct) item;
                // The row id is narrowed to int; for example, row id 42L links categories to
                // product 42.
                int productId = (int) ((Number) rowIds.get(index)).longValue();
                String[] categories = apiProduct.categories;
                List productCategories;
                // Each category name becomes one link row. For example, {"a","b"} for product 7
                // gives (a,7) and (b,7). A null or empty array adds nothing.
                if (categories != null) {
                    ArrayList entities = new ArrayList<>(categories.length);
                    for (String category : categories) {
                        entities.add(new ProductCategoryEntity(category, productId));
                    }
                    productCategories = CollectionsKt.toList(entities);
                } else {
                    productCategories = null;
                }
                if (productCategories != null) {
                    categoryEntities.addAll((Collection) productCategories);
                }
                index = nextIndex;
            }
            // The products have already been committed before this second transaction starts. The
            // empty check skips a transaction when no product has any categories.
            if (!categoryEntities.isEmpty()) {
                ProductTableHandle categoryTableHandle = database.productTable();
                ((RoomDatabase) categoryTableHandle.roomDatabase).assertNotSuspendingTransaction();
                ((RoomDatabase) categoryTableHandle.roomDatabase).beginTransaction();
                try {
                    ((EntityInsertionAdapter) categoryTableHandle.categoryAdapter).insert(categoryEntities);
                    ((RoomDatabase) categoryTableHandle.roomDatabase).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) categoryTableHandle.roomDatabase).endTransaction();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void saveEntries(Database database, List list) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(list, "data");
        // Saving does not remove existing rows first; it only runs the same insert.
        insertEntries(database, list);
    }

    @Override
    public final void rebuildFts(Database database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // The order matters: both spellfix tables are emptied before products_spellfix is refilled
        // from products_vocab, copying term into word and cnt into rank, so no word is added
        // twice.
        StringBuilder sb = new StringBuilder("DELETE FROM ");
        sb.append("products");
        sb.append("_spellfix");
        String deleteSpellfix = sb.toString();
        String deleteVocab = "DELETE FROM " + "products" + "_spellfix_vocab";
        String insertVocab = "INSERT INTO " + "products" + "_spellfix(word, rank) SELECT term, cnt FROM " + "products" + "_vocab";
        database.compileStatement(deleteSpellfix).execute();
        database.compileStatement(deleteVocab).execute();
        database.compileStatement(insertVocab).execute();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the original throwable passes through
        // unchanged. The method never returns, and the caller's throw exists only to satisfy the
        // compiler.
        throw (T) thrown;
    }
}
