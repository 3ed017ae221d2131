/*
 * Holds an integer kind plus two untyped slots, and the meaning of the slots depends on which
 * constructor filled them. The file-taking constructor loads a TensorFlow Lite model into a
 * kind-21 holder, and inferScores runs one input vector through that model and returns its scores
 * as doubles. The int-only constructor with kind 20 takes a database holder and a new LinkFactory
 * from the app's dependency container, and queryProductsByKeyword uses them to look up products by
 * keyword. The methods never check kind; they cast the slots directly, so a holder must be built
 * by the matching constructor before either method is called.
 */
package app.query;

import android.database.Cursor;

import com.qualeren.sdk.internal.framework.database.Converters;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.ProductKeywordsTableHandle;
import com.qualeren.sdk.internal.framework.database.ProductEntity;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;
import com.qualeren.sdk.internal.framework.links.LinkFactory;
import com.qualeren.sdk.ml.MochaMlSdkException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.InterpreterApi;

import timber.log.Timber;

import injector.DelayHelper;

import app.MochaApp;


import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Multi-purpose holder with two slots whose meaning depends on {@link #kind}.
 */
public final class ProductQueryHolder {

    /**
     * Tag chosen at construction: 21 for the model holder, 20 for the product query holder, 19
     * from the no-argument constructor; no method reads it.
     */
    public int kind;

    /**
     * File of the model in kind 21, DatabaseHolder in kind 20; casting another type here makes the
     * methods throw ClassCastException.
     */
    public Object primary;

    /**
     * Interpreter in kind 21 (null if loading failed), LinkFactory in kind 20.
     */
    public Object secondary;

    public ProductQueryHolder() {
        // Kind 19 with both slots left null, because the two-int constructor stores only its first
        // argument.
        this(19, 0);
    }


    /**
     * Runs the model once on inputVector and returns one double per output value, so the result
     * length equals the second dimension of output tensor 0. If the run fails, the error is
     * reported and the zero-filled output is returned instead of throwing.
     */
    public final double[] inferScores(int[] inputVector) {
        // Wraps the vector as a batch of one row, the shape the interpreter expects for input.
        int[][] inputArrays = new int[1][];
        int i = 0;
        inputArrays[0] = inputVector;
        InterpreterApi interpreter = (Interpreter) this.secondary;
        // Happens when the file constructor could not create the interpreter.
        if (interpreter == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        // Sized from dimension 1 of output tensor 0, so that tensor must have at least two
        // dimensions; Java zero-fills the array, which is what is returned if the run fails.
        float[][] outputMatrix = {new float[interpreter.getOutputTensor(0).shape()[1]]};
        // Labelled block that makes the success path and the failure path each log the output
        // exactly once before the scores are converted.
        inference: {
            try {
                String input = Arrays.toString(inputArrays[0]);
                Intrinsics.checkNotNullExpressionValue(input, "toString(this)");
                Timber.v("MODEL INPUT: ".concat(input));
                InterpreterApi tf = (Interpreter) this.secondary;
                // The slot is read again here, so a null at this point skips the run and leaves
                // the output at zeros.
                if (tf != null) {
                    tf.run(inputArrays, outputMatrix);
                }
            } catch (Throwable th) {
                // Failure path: wraps the cause with the model file name and the input, logs it,
                // then hands it to the shared error listener.
                try {
                    String message = ((File) this.primary).getName() + " didn't process: " + Arrays.toString(inputVector);
                    Intrinsics.checkNotNullParameter(message, "message");
                    MochaMlSdkException modelError = new MochaMlSdkException(message, th);
                    Timber.e(modelError);
                    Function1 trackError = DelayHelper.adFailedListener;
                    // An unset listener throws UninitializedPropertyAccessException, and that
                    // exception escapes the method.
                    if (trackError == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("trackError");
                        throw null;
                    }
                    trackError.invoke(modelError);
                } catch (Throwable th2) {
                    String output = Arrays.toString(outputMatrix[0]);
                    Intrinsics.checkNotNullExpressionValue(output, "toString(this)");
                    Timber.d("MODEL OUTPUT: ".concat(output));
                    throw th2;
                }
                String output = Arrays.toString(outputMatrix[0]);
                Intrinsics.checkNotNullExpressionValue(output, "toString(this)");
                Timber.d("MODEL OUTPUT: ".concat(output));
                // Leaves the block so the success-path logging below is not repeated.
                break inference;
            }
            String output = Arrays.toString(outputMatrix[0]);
            Intrinsics.checkNotNullExpressionValue(output, "toString(this)");
            Timber.d("MODEL OUTPUT: ".concat(output));
        }
        // Row 0 is the only batch entry, so it holds every score.
        float[] outputs = outputMatrix[0];
        // Widens each float to a double; for example {0.25f, 0.75f} becomes {0.25, 0.75}.
        ArrayList arrayList = new ArrayList<>(outputs.length);
        for (float value : outputs) {
            arrayList.add(Double.valueOf(value));
        }
        double[] doubleArray = new double[arrayList.size()];
        Iterator arrayIt = arrayList.iterator();
        while (arrayIt.hasNext()) {
            doubleArray[i] = ((Number) arrayIt.next()).doubleValue();
            i++;
        }
        return doubleArray;
    }


    /**
     * Returns products linked to the trimmed keyword, ordered by ascending mocha_rank, at most
     * limit rows, and never including a uid found in exclude. A null categories set skips category
     * filtering, while a non-null set keeps only products in one of those categories. An empty
     * result gives null, not an empty list.
     */
    public final ArrayList queryProductsByKeyword(String keyword, Set categories, int limit, Set exclude) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(exclude, "exclude");
        // Keyword-only query; the branch below adds a join on products_categories and an IN list
        // for categories.
        if (categories == null) {
            DatabaseHolder proxy = (DatabaseHolder) this.primary;
            if (proxy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("proxy");
                throw null;
            }
            ProductKeywordsTableHandle table = proxy.getDatabase().productsKeywords();
            // Surrounding whitespace is removed so " shoes " matches the stored keyword "shoes".
            String trimmed = StringsKt.trim((CharSequence) keyword).toString();
            table.getClass();
            // One ? is added per excluded uid, so the SQL text changes with the size of exclude.
            StringBuilder builder = new StringBuilder("SELECT DISTINCT p.* FROM products AS p JOIN products_keywords AS k ON p.uid = k.product_uid WHERE k.keyword = ? AND p.uid NOT IN (");
            int excludeCount = exclude.size();
            StringUtil.appendPlaceholders(builder, excludeCount);
            String sql = builder.append(") ORDER BY p.mocha_rank LIMIT ?").toString();
            // Keyword, then excludes, then limit: with three excluded uids argCount is 5, the
            // keyword binds at 1, the uids at 2 to 4 and the limit at 5.
            int argCount = excludeCount + 2;
            // Statements come from Room's shared pool and are returned by release() in the finally
            // block.
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, argCount);
            if (trimmed == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, trimmed);
            }
            int index = 2;
            for (String other : (Set<String>) exclude) {
                if (other == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindString(index, other);
                }
                index++;
            }
            // The limit always takes the last parameter slot.
            statement.bindLong(argCount, limit);
            RoomDatabase database = (RoomDatabase) table.db;
            // Room rejects this blocking query when it is called inside a suspending transaction.
            database.assertNotSuspendingTransaction();
            Cursor query = DBUtil.query(database, statement, false);
            ArrayList result;
            try {
                // Columns are found by name once, before the loop, and a missing column throws
                // before any row is read.
                int rowIdIndex = CursorUtil.getColumnIndexOrThrow(query, "rowid");
                int uidIndex = CursorUtil.getColumnIndexOrThrow(query, "uid");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                int shortNameIndex = CursorUtil.getColumnIndexOrThrow(query, "short_name");
                int sectorIndex = CursorUtil.getColumnIndexOrThrow(query, "sector");
                int priceIndex = CursorUtil.getColumnIndexOrThrow(query, "price");
                int linkIndex = CursorUtil.getColumnIndexOrThrow(query, "link");
                int offerLabelIndex = CursorUtil.getColumnIndexOrThrow(query, "offer_label");
                int mochaRankIndex = CursorUtil.getColumnIndexOrThrow(query, "mocha_rank");
                int rootDomainIndex = CursorUtil.getColumnIndexOrThrow(query, "root_domain");
                int siteIndex = CursorUtil.getColumnIndexOrThrow(query, "site");
                int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(query, "thumbnail");
                int logoIndex = CursorUtil.getColumnIndexOrThrow(query, "logo");
                int keywordsIndex = CursorUtil.getColumnIndexOrThrow(query, "keywords");
                // Rows map one to one, in query order, onto ProductEntity objects.
                result = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    int rowId = query.getInt(rowIdIndex);
                    String uid = query.isNull(uidIndex) ? null : query.getString(uidIndex);
                    String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                    String shortName = query.isNull(shortNameIndex) ? null : query.getString(shortNameIndex);
                    String sector = query.isNull(sectorIndex) ? null : query.getString(sectorIndex);
                    String price = query.isNull(priceIndex) ? null : query.getString(priceIndex);
                    String link = query.isNull(linkIndex) ? null : query.getString(linkIndex);
                    String offerLabel = query.isNull(offerLabelIndex) ? null : query.getString(offerLabelIndex);
                    int mochaRank = query.getInt(mochaRankIndex);
                    String rootDomain = query.isNull(rootDomainIndex) ? null : query.getString(rootDomainIndex);
                    String site = query.isNull(siteIndex) ? null : query.getString(siteIndex);
                    String thumbnail = query.isNull(thumbnailIndex) ? null : query.getString(thumbnailIndex);
                    String logo = query.isNull(logoIndex) ? null : query.getString(logoIndex);
                    // The keywords column is stored as one string and split back into an array
                    // here.
                    String[] keywords = Converters.splitStrings(query.isNull(keywordsIndex) ? null
                            : query.getString(keywordsIndex));
                    result.add(new ProductEntity(rowId, uid, name, shortName, sector, price, link, offerLabel, mochaRank, rootDomain, site, thumbnail, logo, keywords));
                }
            } finally {
                // Runs even when reading a row throws, so the cursor is closed and the statement
                // returned to the pool.
                query.close();
                statement.release();
            }
            // Turns each entity into a product, using the LinkFactory from the secondary slot to
            // build its links.
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
            for (ProductEntity store : (ArrayList<ProductEntity>) result) {
                LinkFactory linkFactory = (LinkFactory) this.secondary;
                // Checked inside the loop, so an unset factory throws only when at least one row
                // was found.
                if (linkFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("linkFactory");
                    throw null;
                }
                arrayList.add(store.toProduct(linkFactory));
            }
            // Callers must treat null as "no matches".
            return arrayList.isEmpty() ? null : arrayList;
        }
        DatabaseHolder proxy = (DatabaseHolder) this.primary;
        if (proxy == null) {
            Intrinsics.throwUninitializedPropertyAccessException("proxy");
            throw null;
        }
        ProductKeywordsTableHandle table = proxy.getDatabase().productsKeywords();
        String trimmed = StringsKt.trim((CharSequence) keyword).toString();
        table.getClass();
        // Same query plus a category filter, with placeholders laid out as keyword, then
        // categories, then excludes, then limit.
        StringBuilder builder = new StringBuilder("SELECT DISTINCT p.* FROM products AS p JOIN products_keywords AS k ON p.uid = k.product_uid JOIN products_categories AS c ON p.rowid = c.rowid WHERE k.keyword = ? AND c.category IN (");
        int categoryCount = categories.size();
        StringUtil.appendPlaceholders(builder, categoryCount);
        builder.append(") AND p.uid NOT IN (");
        int excludeCount = exclude.size();
        StringUtil.appendPlaceholders(builder, excludeCount);
        String sql = builder.append(") ORDER BY p.mocha_rank LIMIT ?").toString();
        // First exclude slot: with two categories and one excluded uid, excludeIndex is 4 and
        // argCount 5, so the keyword binds at 1, the categories at 2 and 3, the uid at 4 and the
        // limit at 5.
        int excludeIndex = categoryCount + 2;
        int argCount = excludeCount + excludeIndex;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, argCount);
        if (trimmed == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, trimmed);
        }
        int categoryIndex = 2;
        for (String category : (Set<String>) categories) {
            if (category == null) {
                statement.bindNull(categoryIndex);
            } else {
                statement.bindString(categoryIndex, category);
            }
            categoryIndex++;
        }
        // excludeIndex counts up from the first exclude slot and ends at argCount, which the limit
        // then takes.
        for (String other : (Set<String>) exclude) {
            if (other == null) {
                statement.bindNull(excludeIndex);
            } else {
                statement.bindString(excludeIndex, other);
            }
            excludeIndex++;
        }
        statement.bindLong(argCount, limit);
        RoomDatabase database = (RoomDatabase) table.db;
        database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(database, statement, false);
        ArrayList result;
        try {
            int rowIdIndex = CursorUtil.getColumnIndexOrThrow(query, "rowid");
            int uidIndex = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int shortNameIndex = CursorUtil.getColumnIndexOrThrow(query, "short_name");
            int sectorIndex = CursorUtil.getColumnIndexOrThrow(query, "sector");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(query, "price");
            int linkIndex = CursorUtil.getColumnIndexOrThrow(query, "link");
            int offerLabelIndex = CursorUtil.getColumnIndexOrThrow(query, "offer_label");
            int mochaRankIndex = CursorUtil.getColumnIndexOrThrow(query, "mocha_rank");
            int rootDomainIndex = CursorUtil.getColumnIndexOrThrow(query, "root_domain");
            int siteIndex = CursorUtil.getColumnIndexOrThrow(query, "site");
            int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(query, "thumbnail");
            int logoIndex = CursorUtil.getColumnIndexOrThrow(query, "logo");
            int keywordsIndex = CursorUtil.getColumnIndexOrThrow(query, "keywords");
            result = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int rowId = query.getInt(rowIdIndex);
                String uid = query.isNull(uidIndex) ? null : query.getString(uidIndex);
                String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                String shortName = query.isNull(shortNameIndex) ? null : query.getString(shortNameIndex);
                String sector = query.isNull(sectorIndex) ? null : query.getString(sectorIndex);
                String price = query.isNull(priceIndex) ? null : query.getString(priceIndex);
                String link = query.isNull(linkIndex) ? null : query.getString(linkIndex);
                String offerLabel = query.isNull(offerLabelIndex) ? null : query.getString(offerLabelIndex);
                int mochaRank = query.getInt(mochaRankIndex);
                String rootDomain = query.isNull(rootDomainIndex) ? null : query.getString(rootDomainIndex);
                String site = query.isNull(siteIndex) ? null : query.getString(siteIndex);
                String thumbnail = query.isNull(thumbnailIndex) ? null : query.getString(thumbnailIndex);
                String logo = query.isNull(logoIndex) ? null : query.getString(logoIndex);
                String[] keywords = Converters.splitStrings(query.isNull(keywordsIndex) ? null
                        : query.getString(keywordsIndex));
                result.add(new ProductEntity(rowId, uid, name, shortName, sector, price, link, offerLabel, mochaRank, rootDomain, site, thumbnail, logo, keywords));
            }
        } finally {
            query.close();
            statement.release();
        }
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
        for (ProductEntity store : (ArrayList<ProductEntity>) result) {
            LinkFactory linkFactory = (LinkFactory) this.secondary;
            if (linkFactory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("linkFactory");
                throw null;
            }
            arrayList.add(store.toProduct(linkFactory));
        }
        // Same null-for-empty rule as the keyword-only branch.
        return arrayList.isEmpty() ? null : arrayList;
    }

    /**
     * Only the first argument is stored; both slots stay null.
     */
    public ProductQueryHolder(int i, int i2) {
        this.kind = i;
    }

    /** Kind 17, a settings header's binding: its root view (primary) and its text (secondary). */
    public final Object getRoot() {
        return primary;
    }

    public final Object getContent() {
        return secondary;
    }

    /**
     * Fills the slots in argument order: obj goes to primary, obj2 to secondary.
     */
    public ProductQueryHolder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }


    /**
     * Kind-21 model holder; the file is stored before the interpreter is built so the error
     * message can name it.
     */
    public ProductQueryHolder(File file) {
        this.kind = 21;
        Intrinsics.checkNotNullParameter(file, "tensorFlowFile");
        this.primary = file;
        try {
            this.secondary = new Interpreter(file);
        } catch (Throwable th) {
            String message = "Failed to process: " + ((File) this.primary).getName();
            Intrinsics.checkNotNullParameter(message, "message");
            MochaMlSdkException modelError = new MochaMlSdkException(message, th);
            Timber.e(modelError);
            Function1 trackError = DelayHelper.adFailedListener;
            if (trackError == null) {
                Intrinsics.throwUninitializedPropertyAccessException("trackError");
                throw null;
            }
            trackError.invoke(modelError);
        }
    }

    /**
     * Argument order is swapped compared with the (int, Object, Object) constructor: obj goes to
     * secondary and obj2 to primary.
     */
    public ProductQueryHolder(Object obj, Object obj2, int i) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }


    /**
     * Only kind 20 fills the slots; every other kind leaves both null.
     */
    public ProductQueryHolder(int i) {
        this.kind = i;
        switch (i) {
            case 8:
            case 14:
                return;
            case 20:
                // The app's dependency container must be set before this runs, or
                // UninitializedPropertyAccessException is thrown.
                DependencyContainer dependencyContainer = MochaApp.framework;
                if (dependencyContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("framework");
                    throw null;
                }
                this.primary = dependencyContainer.databaseHolder;
                // Each kind-20 holder gets its own LinkFactory built from the container's
                // preferences, which queryProductsByKeyword reads from secondary.
                this.secondary = new LinkFactory(dependencyContainer.preferences);
                return;
            default:
                return;
        }
    }


}
