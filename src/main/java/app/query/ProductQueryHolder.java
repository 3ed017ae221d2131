package app.query;

import common.Strings;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;

import render.i_2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase;
import com.qualeren.sdk.internal.framework.database.KeywordsConverter;
import com.qualeren.sdk.internal.framework.database.ProductDatabaseProxy;
import com.qualeren.sdk.internal.framework.database.ProductKeywordsTableHandle;
import com.qualeren.sdk.internal.framework.database.Store;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;
import com.qualeren.sdk.internal.framework.links.LinkFactory;
import com.qualeren.sdk.ml.MochaMlSdkException;

import deps.DependenciesComponent;

import i3.g_2;
import i3.p_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import l3.f_2;
import l3.h_2;
import l3.k_2;

import lk.j_2;

import app.insets.f1_2;
import app.insets.i2_2;
import app.insets.r2_2;
import app.insets.z_2;

import ml.ErrorTracking;

import org.tensorflow.lite.c_2;
import org.tensorflow.lite.d_2;

import r3.a0_2;

import rk.q_2;

import s2.m_2;

import s8.m0_2;

import sdk.SdkGlobals;

import t1.i0_2;
import t1.l0_2;

import tl.o_2;

import ub.n_2;
import ub.w_2;

import wk.e_2;

import xk.v_2;

/**
 * Multi-purpose holder with two slots whose meaning depends on {@link #kind}.
 */
public final class ProductQueryHolder
        implements
        z_2,
        g_2,
        p_2,
        m0_2,
        SuccessContinuation,
        n_2,
        ni.b_2 {

    public int kind;

    public Object primary;

    public Object secondary;

    /**
     * Kind 19 with both slots null. The int-only constructor is not used here, so no sentinel or
     * map is created.
     */
    public ProductQueryHolder() {
        this(19, 0);
    }

    /**
     * The stream-key filter is applied only for a non-empty list. A null or empty list returns the
     * parsed manifest as is.
     */
    @Override
    public final Object a(Uri uri, s8.n_2 input) throws IOException {
        b8.a_2 manifest = (b8.a_2) ((m0_2) this.primary).a(uri, input);
        List streamKeys = (List) this.secondary;
        return streamKeys != null && !streamKeys.isEmpty() ? (b8.a_2) manifest.a((List) this.secondary) : manifest;
    }

    /**
     * The key comes from the secondary function and the value from the primary one. A duplicate
     * key overwrites the earlier entry.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        ((Map) obj).put(((ni.n_2) this.secondary).apply(obj2), ((ni.n_2) this.primary).apply(obj2));
    }

    public final void clearSlots() {
        this.primary = null;
        this.secondary = null;
    }

    /**
     * Moves the bucket for the key to the front and takes its last value, or returns null.
     */
    public final Object acquireNode(k_2 key) {
        f_2 node = (f_2) ((Map) this.secondary).get(key);
        if (node == null) {
            node = new f_2(key);
            ((Map) this.secondary).put(key, node);
        } else {
            key.a();
        }
        // Unlinking first and then inserting right after the head keeps the ring intact. Doing
        // only the insert would leave the old neighbours pointing at the node.
        f_2 previous = node.d;
        previous.c = node.c;
        node.c.d = previous;
        // Insert after the head: the node becomes the first in c order, the most recently used
        // end.
        node.d = (f_2) this.primary;
        node.c = node.d.c;
        node.c.d = node;
        node.d.c = node;
        // Values are taken from the end of the bucket's list, so the last one added comes out
        // first. An empty or unallocated list yields null, but the node stays in the ring.
        ArrayList values = node.b;
        int size;
        if (values != null) {
            size = values.size();
        } else {
            size = 0;
        }
        Object value;
        if (size > 0) {
            value = node.b.remove(size - 1);
        } else {
            value = null;
        }
        return value;
    }

    /**
     * Any listed interceptor makes this throw. A listener is added only for a wrapped ad that is
     * flagged active.
     */
    public final void registerAdListener(b3.b_2 adController) {
        Iterator interceptorIt = ((Iterable) (List) this.primary).iterator();
        if (interceptorIt.hasNext()) {
            Strings.checkCast(interceptorIt.next());
            throw null;
        }
        x2.b_2 ad = (x2.b_2) this.secondary;
        m_2 searchDependencies = c3.n_2.a;
        uj.a_2.q(ad, "ad");
        if (ad instanceof i_2) {
            i_2 trackedAd = (i_2) ad;
            if (trackedAd.e) {
                CopyOnWriteArraySet listeners = adController.d;
                Iterable config = (Iterable) trackedAd.a;
                ArrayList arrayList = new ArrayList<>(kj.m_2.e1(config, 10));
                Iterator configIt = config.iterator();
                if (configIt.hasNext()) {
                    Strings.checkCast(configIt.next());
                    throw null;
                }
                listeners.add(new c3.m_2(trackedAd.c, arrayList, adController));
            }
        }
    }

    @Override
    public final int e(i3.f_2 reader) throws IOException {
        a0_2 stream = null;
        try {
            stream = new a0_2(new FileInputStream(((com.bumptech.glide.load.data.n_2) this.primary).a().getFileDescriptor()), (h_2) this.secondary);
            return reader.c(stream, (h_2) this.secondary);
        } finally {
            if (stream != null) {
                stream.release();
            }
            ((com.bumptech.glide.load.data.n_2) this.primary).a();
        }
    }

    /**
     * Builds a batch of one row. The output width comes from the interpreter's output shape.
     */
    public final double[] inferScores(int[] inputVector) {
        int[][] inputArrays = new int[1][];
        int i = 0;
        inputArrays[0] = inputVector;
        d_2 interpreter = (c_2) this.secondary;
        // The interpreter is null when the constructor failed to load the model file, so every
        // call then throws here.
        if (interpreter == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        float[][] outputMatrix = {new float[interpreter.a().a()]};
        inference: {
            try {
                Object[] objArr = new Object[0];
                ho.b_2.a.getClass();
                ho.a_2.h(objArr);
                String input = Arrays.toString(inputArrays[0]);
                uj.a_2.p(input, "toString(this)");
                "MODEL INPUT: ".concat(input);
                ho.a_2.a();
                d_2 tf = (c_2) this.secondary;
                if (tf != null) {
                    tf.c(inputArrays, outputMatrix);
                }
            } catch (Throwable th) {
                ho.a_2 logger;
                try {
                    String message = ((File) this.primary).getName() + " didn't process: " + Arrays.toString(inputVector);
                    uj.a_2.q(message, "message");
                    MochaMlSdkException modelError = new MochaMlSdkException(message, th);
                    logger = ho.b_2.a;
                    logger.getClass();
                    ho.a_2.b();
                    vj.b_2 trackError = ErrorTracking.trackError;
                    if (trackError == null) {
                        uj.a_2.k1("trackError");
                        throw null;
                    }
                    trackError.invoke(modelError);
                } catch (Throwable th2) {
                    String output = Arrays.toString(outputMatrix[0]);
                    uj.a_2.p(output, "toString(this)");
                    "MODEL OUTPUT: ".concat(output);
                    Object[] objArr = new Object[0];
                    ho.b_2.a.getClass();
                    ho.a_2.a(objArr);
                    throw th2;
                }
                String output = Arrays.toString(outputMatrix[0]);
                uj.a_2.p(output, "toString(this)");
                "MODEL OUTPUT: ".concat(output);
                Object[] objArr = new Object[0];
                logger.getClass();
                ho.a_2.a(objArr);
                break inference;
            }
            String output = Arrays.toString(outputMatrix[0]);
            uj.a_2.p(output, "toString(this)");
            "MODEL OUTPUT: ".concat(output);
            ho.a_2.a();
        }
        // The floats are widened to doubles one by one, keeping their order.
        float[] outputs = outputMatrix[0];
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
     * Adds a value to the bucket for the key, creating the bucket at the back when missing.
     */
    public final void addToBucket(k_2 key, Object obj) {
        f_2 node = (f_2) ((Map) this.secondary).get(key);
        if (node == null) {
            node = new f_2(key);
            f_2 previous = node.d;
            previous.c = node.c;
            node.c.d = previous;
            f_2 head = (f_2) this.primary;
            // Insert before the head, that is at the back in c order, where pollOldest starts
            // looking.
            node.d = head.d;
            node.c = head;
            head.d = node;
            node.d.c = node;
            ((Map) this.secondary).put(key, node);
        } else {
            key.a();
        }
        // The value list is created on first add, so a node can exist with a null list.
        if (node.b == null) {
            node.b = new ArrayList<>();
        }
        node.b.add(obj);
    }

    /**
     * Takes a value from the last non-empty bucket, dropping empty buckets on the way.
     */
    public final Object pollOldest() {
        f_2 node = ((f_2) this.primary).d;
        while (true) {
            // Reaching the sentinel again means every bucket is empty, so the result is null.
            boolean equals = node.equals((f_2) this.primary);
            Object value = null;
            if (equals) {
                return null;
            }
            ArrayList values = node.b;
            int size;
            if (values != null) {
                size = values.size();
            } else {
                size = 0;
            }
            if (size > 0) {
                value = node.b.remove(size - 1);
            }
            if (value != null) {
                return value;
            }
            // An empty bucket is unlinked and dropped from the map before moving on. node.d still
            // points to its old predecessor, so the walk continues correctly.
            f_2 previous = node.d;
            previous.c = node.c;
            node.c.d = previous;
            Map sharedMap = (Map) this.secondary;
            Object key = node.a;
            sharedMap.remove(key);
            ((k_2) key).a();
            node = node.d;
        }
    }

    /**
     * A nested class is resolved through its outer class's member scope, recursively. A top-level
     * class is looked up in its package. Either path gives null when nothing matches.
     */
    public final lk.g_2 resolveClassDescriptor(al.g_2 jClass) {
        q_2 klass = (q_2) jClass;
        jl.c_2 fqName = klass.b();
        Class javaClass = klass.a;
        Class declaringClass = javaClass.getDeclaringClass();
        lk.g_2 descriptor = null;
        q_2 outerClass;
        if (declaringClass != null) {
            outerClass = new q_2(declaringClass);
        } else {
            outerClass = null;
        }
        if (outerClass != null) {
            lk.g_2 outerDescriptor = resolveClassDescriptor(outerClass);
            o_2 scope;
            if (outerDescriptor != null) {
                scope = outerDescriptor.s0();
            } else {
                scope = null;
            }
            j_2 classifier;
            if (scope != null) {
                classifier = scope.e(jl.f_2.g(javaClass.getSimpleName()), sk.c_2.FROM_JAVA_LOADER);
            } else {
                classifier = null;
            }
            return classifier instanceof lk.g_2 ? (lk.g_2) classifier : descriptor;
        }
        e_2 packageProvider = (e_2) this.primary;
        jl.c_2 parent = fqName.e();
        uj.a_2.p(parent, "fqName.parent()");
        xk.q_2 packageDescriptor = (xk.q_2) kj.p_2.x1(packageProvider.c(parent));
        if (packageDescriptor != null) {
            v_2 packageScope = packageDescriptor.k.d;
            packageScope.getClass();
            descriptor = packageScope.v(jl.f_2.g(javaClass.getSimpleName()), jClass);
        }
        return descriptor;
    }

    /**
     * A null categories set selects the query without the category join. Either way the results
     * are ordered by mocha_rank and capped at limit. An empty result gives null rather than an
     * empty list.
     */
    public final ArrayList queryProductsByKeyword(String keyword, Set categories, int limit, Set exclude) {
        uj.a_2.q(keyword, "keyword");
        uj.a_2.q(exclude, "exclude");
        if (categories == null) {
            ProductDatabaseProxy proxy = (ProductDatabaseProxy) this.primary;
            if (proxy == null) {
                uj.a_2.k1("proxy");
                throw null;
            }
            ProductKeywordsTableHandle table = proxy.getDatabase().productKeywordsTable();
            // The keyword is trimmed before binding, so surrounding whitespace does not change the
            // match.
            String trimmed = jm.n_2.u3(keyword).toString();
            table.getClass();
            StringBuilder builder = t.i_2.c("SELECT DISTINCT p.* FROM products AS p JOIN products_keywords AS k ON p.uid = k.product_uid WHERE k.keyword = ? AND p.uid NOT IN (");
            int excludeCount = exclude.size();
            SdkGlobals.appendPlaceholders(excludeCount, builder);
            String sql = builder.append(") ORDER BY p.mocha_rank LIMIT ?").toString();
            // Bind order: keyword at 1, excludes from 2, limit last. Example: 3 excluded uids give
            // 5 arguments, with the limit at 5.
            int argCount = excludeCount + 2;
            l0_2 statement = l0_2.e(argCount, sql);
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
            statement.bindLong(argCount, limit);
            i0_2 database = (i0_2) table.database;
            // The cursor and the statement are always released in finally, even if reading a row
            // throws.
            database.b();
            Cursor query = g7.h0_2.T1(database, statement, false);
            ArrayList result;
            try {
                int rowIdIndex = com.bumptech.glide.e_2.W(query, "rowid");
                int uidIndex = com.bumptech.glide.e_2.W(query, "uid");
                int nameIndex = com.bumptech.glide.e_2.W(query, "name");
                int shortNameIndex = com.bumptech.glide.e_2.W(query, "short_name");
                int sectorIndex = com.bumptech.glide.e_2.W(query, "sector");
                int priceIndex = com.bumptech.glide.e_2.W(query, "price");
                int linkIndex = com.bumptech.glide.e_2.W(query, "link");
                int offerLabelIndex = com.bumptech.glide.e_2.W(query, "offer_label");
                int mochaRankIndex = com.bumptech.glide.e_2.W(query, "mocha_rank");
                int rootDomainIndex = com.bumptech.glide.e_2.W(query, "root_domain");
                int siteIndex = com.bumptech.glide.e_2.W(query, "site");
                int thumbnailIndex = com.bumptech.glide.e_2.W(query, "thumbnail");
                int logoIndex = com.bumptech.glide.e_2.W(query, "logo");
                int keywordsIndex = com.bumptech.glide.e_2.W(query, "keywords");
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
                    String[] keywords = KeywordsConverter.toKeywords(query.isNull(keywordsIndex) ? null
                            : query.getString(keywordsIndex));
                    result.add(new Store(rowId, uid, name, shortName, sector, price, link, offerLabel, mochaRank, rootDomain, site, thumbnail, logo, keywords));
                }
            } finally {
                query.close();
                statement.release();
            }
            ArrayList arrayList = new ArrayList<>(kj.m_2.e1(result, 10));
            for (Store store : (ArrayList<Store>) result) {
                // The link factory must be present whenever a row came back. With no rows it is
                // never checked.
                LinkFactory linkFactory = (LinkFactory) this.secondary;
                if (linkFactory == null) {
                    uj.a_2.k1("linkFactory");
                    throw null;
                }
                arrayList.add(store.toProduct(linkFactory));
            }
            return arrayList.isEmpty() ? null : arrayList;
        }
        ProductDatabaseProxy proxy = (ProductDatabaseProxy) this.primary;
        if (proxy == null) {
            uj.a_2.k1("proxy");
            throw null;
        }
        ProductKeywordsTableHandle table = proxy.getDatabase().productKeywordsTable();
        String trimmed = jm.n_2.u3(keyword).toString();
        table.getClass();
        StringBuilder builder = t.i_2.c("SELECT DISTINCT p.* FROM products AS p JOIN products_keywords AS k ON p.uid = k.product_uid JOIN products_categories AS c ON p.rowid = c.rowid WHERE k.keyword = ? AND c.category IN (");
        int categoryCount = categories.size();
        SdkGlobals.appendPlaceholders(categoryCount, builder);
        builder.append(") AND p.uid NOT IN (");
        int excludeCount = exclude.size();
        SdkGlobals.appendPlaceholders(excludeCount, builder);
        String sql = builder.append(") ORDER BY p.mocha_rank LIMIT ?").toString();
        // Bind order: keyword at 1, categories from 2, excludes after them, limit last. Example: 3
        // categories and 2 excludes put categories at 2 to 4, excludes at 5 and 6, and the limit
        // at 7.
        int excludeIndex = categoryCount + 2;
        int argCount = excludeCount + excludeIndex;
        l0_2 statement = l0_2.e(argCount, sql);
        if (trimmed == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, trimmed);
        }
        int categoryIndex = 2;
        // Categories and excludes are bound in set iteration order, which matches the placeholders
        // because each count comes from the same set.
        for (String category : (Set<String>) categories) {
            if (category == null) {
                statement.bindNull(categoryIndex);
            } else {
                statement.bindString(categoryIndex, category);
            }
            categoryIndex++;
        }
        for (String other : (Set<String>) exclude) {
            if (other == null) {
                statement.bindNull(excludeIndex);
            } else {
                statement.bindString(excludeIndex, other);
            }
            excludeIndex++;
        }
        statement.bindLong(argCount, limit);
        i0_2 database = (i0_2) table.database;
        database.b();
        Cursor query = g7.h0_2.T1(database, statement, false);
        ArrayList result;
        try {
            int rowIdIndex = com.bumptech.glide.e_2.W(query, "rowid");
            int uidIndex = com.bumptech.glide.e_2.W(query, "uid");
            int nameIndex = com.bumptech.glide.e_2.W(query, "name");
            int shortNameIndex = com.bumptech.glide.e_2.W(query, "short_name");
            int sectorIndex = com.bumptech.glide.e_2.W(query, "sector");
            int priceIndex = com.bumptech.glide.e_2.W(query, "price");
            int linkIndex = com.bumptech.glide.e_2.W(query, "link");
            int offerLabelIndex = com.bumptech.glide.e_2.W(query, "offer_label");
            int mochaRankIndex = com.bumptech.glide.e_2.W(query, "mocha_rank");
            int rootDomainIndex = com.bumptech.glide.e_2.W(query, "root_domain");
            int siteIndex = com.bumptech.glide.e_2.W(query, "site");
            int thumbnailIndex = com.bumptech.glide.e_2.W(query, "thumbnail");
            int logoIndex = com.bumptech.glide.e_2.W(query, "logo");
            int keywordsIndex = com.bumptech.glide.e_2.W(query, "keywords");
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
                String[] keywords = KeywordsConverter.toKeywords(query.isNull(keywordsIndex) ? null
                        : query.getString(keywordsIndex));
                result.add(new Store(rowId, uid, name, shortName, sector, price, link, offerLabel, mochaRank, rootDomain, site, thumbnail, logo, keywords));
            }
        } finally {
            query.close();
            statement.release();
        }
        ArrayList arrayList = new ArrayList<>(kj.m_2.e1(result, 10));
        for (Store store : (ArrayList<Store>) result) {
            LinkFactory linkFactory = (LinkFactory) this.secondary;
            if (linkFactory == null) {
                uj.a_2.k1("linkFactory");
                throw null;
            }
            arrayList.add(store.toProduct(linkFactory));
        }
        return arrayList.isEmpty() ? null : arrayList;
    }

    /**
     * Only the first matching row is read. With no match the result is null. A null id is bound as
     * SQL NULL.
     */
    public final ThemeRecord findThemeById(String id) {
        l0_2 statement = l0_2.e(1, "SELECT * FROM themes WHERE id=?");
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        ((i0_2) this.primary).b();
        Cursor query = g7.h0_2.T1((i0_2) this.primary, statement, false);
        ThemeRecord theme;
        try {
            int idIndex = com.bumptech.glide.e_2.W(query, "id");
            int versionIndex = com.bumptech.glide.e_2.W(query, "version");
            int orderIndex = com.bumptech.glide.e_2.W(query, "order");
            int createdAtIndex = com.bumptech.glide.e_2.W(query, "created_at");
            int nameIndex = com.bumptech.glide.e_2.W(query, "name");
            int kb1Index = com.bumptech.glide.e_2.W(query, "kb1");
            int kb2Index = com.bumptech.glide.e_2.W(query, "kb2");
            int kb3Index = com.bumptech.glide.e_2.W(query, "kb3");
            int kb4Index = com.bumptech.glide.e_2.W(query, "kb4");
            int kb5Index = com.bumptech.glide.e_2.W(query, "kb5");
            int kb6Index = com.bumptech.glide.e_2.W(query, "kb6");
            int kb7Index = com.bumptech.glide.e_2.W(query, "kb7");
            int kb8Index = com.bumptech.glide.e_2.W(query, "kb8");
            int kb9Index = com.bumptech.glide.e_2.W(query, "kb9");
            int kb10Index = com.bumptech.glide.e_2.W(query, "kb10");
            int kb11Index = com.bumptech.glide.e_2.W(query, "kb11");
            int kb12Index = com.bumptech.glide.e_2.W(query, "kb12");
            int kb13Index = com.bumptech.glide.e_2.W(query, "kb13");
            int kb14Index = com.bumptech.glide.e_2.W(query, "kb14");
            int kb15Index = com.bumptech.glide.e_2.W(query, "kb15");
            int kb16Index = com.bumptech.glide.e_2.W(query, "kb16");
            int kb17Index = com.bumptech.glide.e_2.W(query, "kb17");
            int kb18Index = com.bumptech.glide.e_2.W(query, "kb18");
            int kb19Index = com.bumptech.glide.e_2.W(query, "kb19");
            int toolbarItemsLogoIndex = com.bumptech.glide.e_2.W(query, "toolbar_items_logo");
            int wallpaperPortraitIndex = com.bumptech.glide.e_2.W(query, "wallpaper_portrait");
            int wallpaperLandscapeIndex = com.bumptech.glide.e_2.W(query, "wallpaper_landscape");
            boolean moveToFirst = query.moveToFirst();
            theme = null;
            if (moveToFirst) {
                String themeId = query.isNull(idIndex) ? null : query.getString(idIndex);
                String version = query.isNull(versionIndex) ? null : query.getString(versionIndex);
                int order = query.getInt(orderIndex);
                long createdAt = query.getLong(createdAtIndex);
                String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                int kb1 = query.getInt(kb1Index);
                int kb2 = query.getInt(kb2Index);
                int kb3 = query.getInt(kb3Index);
                int kb4 = query.getInt(kb4Index);
                int kb5 = query.getInt(kb5Index);
                int kb6 = query.getInt(kb6Index);
                int kb7 = query.getInt(kb7Index);
                int kb8 = query.getInt(kb8Index);
                int kb9 = query.getInt(kb9Index);
                int kb10 = query.getInt(kb10Index);
                int kb11 = query.getInt(kb11Index);
                int kb12 = query.getInt(kb12Index);
                int kb13 = query.getInt(kb13Index);
                int kb14 = query.getInt(kb14Index);
                int kb15 = query.getInt(kb15Index);
                int kb16 = query.getInt(kb16Index);
                int kb17 = query.getInt(kb17Index);
                int kb18 = query.getInt(kb18Index);
                int kb19 = query.getInt(kb19Index);
                byte[] toolbarItemsLogo = query.isNull(toolbarItemsLogoIndex) ? null : query.getBlob(toolbarItemsLogoIndex);
                byte[] wallpaperPortrait = query.isNull(wallpaperPortraitIndex) ? null : query.getBlob(wallpaperPortraitIndex);
                byte[] wallpaperLandscape = query.isNull(wallpaperLandscapeIndex) ? null : query.getBlob(wallpaperLandscapeIndex);
                theme = new ThemeRecord(themeId, version, order, createdAt, name, kb1, kb2, kb3, kb4, kb5, kb6, kb7, kb8, kb9,
                        kb10, kb11, kb12, kb13, kb14, kb15, kb16, kb17, kb18, kb19, toolbarItemsLogo, wallpaperPortrait,
                        wallpaperLandscape);
            }
        } finally {
            query.close();
            statement.release();
        }
        return theme;
    }

    /**
     * The requested padding is stored first, then applied with the card's own d insets added on
     * each side. Example: left 4 with an inset of 2 becomes 6.
     */
    public final void setCardPadding(int left, int top, int right, int bottom) {
        ((CardView) this.secondary).e.set(left, top, right, bottom);
        Object card = this.secondary;
        CardView.a((CardView) card, left + ((CardView) card).d.left, top + ((CardView) card).d.top, right + ((CardView) card).d.right,
                bottom + ((CardView) card).d.bottom);
    }

    @Override
    public final boolean p(Object obj, File outputFile, i3.m_2 options) {
        k3.f0_2 resource = (k3.f0_2) obj;
        return ((p_2) this.secondary).p(new r3.d_2(((BitmapDrawable) resource.get()).getBitmap(), (l3.d_2) this.primary), outputFile, options);
    }

    @Override
    public final int r(i3.m_2 options) {
        return ((p_2) this.secondary).r(options);
    }

    /**
     * Any failure to instantiate is wrapped in a RuntimeException that names the class.
     */
    @Override
    public final Object s() {
        try {
            return w_2.a.b((Class) this.primary);
        } catch (Exception exception) {
            throw new RuntimeException("Unable to create instance of " + (Class) this.primary
                    + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                    exception);
        }
    }

    /**
     * The Boolean result is handed on to a new task rather than being returned directly.
     */
    @Override
    public final Task then(Object obj) {
        Boolean obj2 = (Boolean) obj;
        return ((oa.o_2) this.secondary).e.d(new s2.f_2(2, this, obj2));
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            // Kind 6 prints each bucket as {key:count} from front to back. The loop sets the flag
            // so the trailing ", " is cut only when at least one bucket was printed.
            case 6:
                {
                    StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                    f_2 node = ((f_2) this.primary).c;
                    int i = 0;
                    while (!node.equals((f_2) this.primary)) {
                        builder.append('{');
                        builder.append(node.a);
                        builder.append(':');
                        ArrayList list = node.b;
                        builder.append(list != null ? list.size() : 0);
                        builder.append("}, ");
                        node = node.c;
                        i = 1;
                    }
                    if (i != 0) {
                        builder.delete(builder.length() - 2, builder.length());
                    }
                    return builder.append(" )").toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Applies the insets and reports the smallest insets consumed by any child.
     */
    @Override
    public final r2_2 u(View v, r2_2 insets) {
        r2_2 applied = f1_2.j(v, insets);
        if (applied.a.m()) {
            return applied;
        }
        // The reused rect starts at the pager's own insets and each side only shrinks. Example:
        // pager left 24 and children reporting 16 and 8 give left 8.
        Rect rect = (Rect) this.primary;
        rect.left = applied.c();
        rect.top = applied.e();
        rect.right = applied.d();
        rect.bottom = applied.b();
        int childCount = ((f2.h_2) this.secondary).getChildCount();
        for (int i = 0; i < childCount; i++) {
            r2_2 childInsets = f1_2.b(((f2.h_2) this.secondary).getChildAt(i), applied);
            rect.left = Math.min(childInsets.c(), rect.left);
            rect.top = Math.min(childInsets.e(), rect.top);
            rect.right = Math.min(childInsets.d(), rect.right);
            rect.bottom = Math.min(childInsets.b(), rect.bottom);
        }
        int left = rect.left;
        int top = rect.top;
        int right = rect.right;
        int bottom = rect.bottom;
        // The result keeps everything from the applied insets except the system-window insets,
        // which become the per-side minimum.
        s2.g_2 builder = new s2.g_2(applied);
        e0.c_2 systemInsets = e0.c_2.b(left, top, right, bottom);
        ((i2_2) builder.c).g(systemInsets);
        return builder.v();
    }

    /**
     * Only the kind is set. The second argument is ignored and both slots stay null.
     */
    public ProductQueryHolder(int i, int i2) {
        this.kind = i;
    }

    public ProductQueryHolder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    public ProductQueryHolder(View view) {
        this.kind = 22;
        uj.a_2.q(view, "targetView");
        this.primary = view;
        this.secondary = new LinkedHashSet<>();
    }

    public ProductQueryHolder(DependenciesComponent dependenciesComponent) {
        this(dependenciesComponent, 0);
    }

    public ProductQueryHolder(File file) {
        this.kind = 21;
        uj.a_2.q(file, "tensorFlowFile");
        this.primary = file;
        try {
            this.secondary = new c_2(file);
        } catch (Throwable th) {
            String message = "Failed to process: " + ((File) this.primary).getName();
            uj.a_2.q(message, "message");
            MochaMlSdkException modelError = new MochaMlSdkException(message, th);
            ho.b_2.a.getClass();
            ho.a_2.b();
            vj.b_2 trackError = ErrorTracking.trackError;
            if (trackError == null) {
                uj.a_2.k1("trackError");
                throw null;
            }
            trackError.invoke(modelError);
        }
    }

    /**
     * The argument order is reversed from the three-argument constructor: the first object goes to
     * secondary.
     */
    public ProductQueryHolder(Object obj, Object obj2, int i) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    public ProductQueryHolder(e_2 packageProvider) {
        qk.f_2 lookupLocation = uk.i_2.C0;
        this.kind = 24;
        this.primary = packageProvider;
        this.secondary = lookupLocation;
    }

    public ProductQueryHolder(x2.b_2 ad, ArrayList interceptors) {
        this.kind = 4;
        uj.a_2.q(ad, "ad");
        uj.a_2.q(interceptors, "interceptors");
        Object originalAd = ad;
        this.primary = interceptors;
        Iterator it = interceptors.iterator();
        boolean hasNext = it.hasNext();
        x2.b_2 trackedAd = null;
        if (hasNext) {
            Strings.checkCast(it.next());
            throw null;
        }
        m_2 searchDependencies = c3.n_2.a;
        x2.a_2 renderConfig = x2.a_2.a;
        ArrayList tagInterceptors = x2.j_2.a;
        bc.b_2 measurement = da.b_2.a;
        boolean activated = measurement.b;
        int i = 1;
        int isActive;
        // Measurement setup runs once. The flag is set before any registration so a second holder
        // skips it, and the state tracker has its own flag for the same reason.
        if (!activated) {
            Context applicationContext = y2.h_2.a().getApplicationContext();
            g7.h0_2.f(applicationContext, "Application Context cannot be null");
            if (!measurement.b) {
                measurement.b = true;
                r9.m_2 session = r9.m_2.b();
                ((rb.a_2) session.c).getClass();
                ub.d_2 settings = new ub.d_2(5);
                ub.d_2 current = (ub.d_2) session.b;
                Handler handler = new Handler();
                current.getClass();
                session.d = new ec.a_2(handler, applicationContext, settings, session);
                fc.b_2 lifecycleListener = fc.b_2.e;
                boolean isApplication = applicationContext instanceof Application;
                if (isApplication) {
                    ((Application) applicationContext).registerActivityLifecycleCallbacks(lifecycleListener);
                }
                com.bumptech.glide.e_2.f = (UiModeManager) applicationContext.getSystemService("uimode");
                WindowManager windowManager = ic.b_2.a;
                ic.b_2.c = applicationContext.getResources().getDisplayMetrics().density;
                ic.b_2.a = (WindowManager) applicationContext.getSystemService("window");
                // The receiver registered here is never unregistered in this class.
                IntentFilter filter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                applicationContext.registerReceiver(new ic.c_2(0), filter);
                a7.m_2.b.a = applicationContext.getApplicationContext();
                fc.a_2 stateTracker = fc.a_2.f;
                if (!stateTracker.c) {
                    fc.e_2 stateListener = stateTracker.d;
                    stateListener.getClass();
                    if (isApplication) {
                        ((Application) applicationContext).registerActivityLifecycleCallbacks(stateListener);
                    }
                    stateListener.d = stateTracker;
                    stateListener.b = true;
                    stateListener.b(stateListener.c = stateListener.a());
                    stateTracker.e = stateListener.c;
                    stateTracker.c = true;
                }
            }
            if (!measurement.b) {
                isActive = 0;
            } else {
                isActive = 1;
            }
        } else {
            isActive = 1;
        }
        // Keep the ad as it is unless measurement is active and it is not wrapped yet.
        if ((isActive != 0 && !(ad instanceof i_2) ? 0 : i) != 0) {
            trackedAd = ad;
        }
        // A wrap is attempted only when measurement is active and the ad is not wrapped yet. If
        // wrapping throws, the original ad is kept.
        if (trackedAd == null) {
            Object wrapped;
            try {
                String value = (String) c3.n_2.b.getValue();
                ArrayList registered = x2.j_2.a;
                ArrayList list = new ArrayList<>();
                for (Object tagInterceptor : registered) {}
                wrapped = new i_2(ad, value, list);
            } catch (Throwable th) {
                wrapped = g7.h0_2.f0(th);
            }
            trackedAd = (x2.b_2) (!(wrapped instanceof jj.k_2) ? wrapped : originalAd);
        }
        this.secondary = trackedAd;
    }

    public ProductQueryHolder(int i) {
        this.kind = i;
        switch (i) {
            case 8:
            case 14:
                return;
            case 16:
                o3.h0_2 pool = (o3.h0_2) (this.primary = new o3.h0_2(25, 0));
                this.secondary = new r3.m_2(pool, 22);
                return;
            case 20:
                DependencyContainer dependencyContainer = SdkGlobals.framework;
                if (dependencyContainer == null) {
                    uj.a_2.k1("framework");
                    throw null;
                }
                this.primary = dependencyContainer.productDatabaseProxy;
                this.secondary = dependencyContainer.linkFactory();
                return;
            default:
                this.primary = new f_2(null);
                this.secondary = new HashMap<>();
                return;
        }
    }

    public ProductQueryHolder(ThemesDatabase themesDatabase) {
        this.kind = 0;
        this.primary = themesDatabase;
        this.secondary = new s2.b_2(this, themesDatabase, 7);
    }

    public ProductQueryHolder(f2.h_2 pager) {
        this.kind = 3;
        this.secondary = pager;
        this.primary = new Rect();
    }

    public ProductQueryHolder(CardView cardView) {
        this.kind = 1;
        this.secondary = cardView;
    }

    /**
     * Secondary points back at this holder, so the holder is its own second slot.
     */
    public ProductQueryHolder(DependenciesComponent dependenciesComponent, int i) {
        this.kind = 18;
        this.secondary = this;
        this.primary = dependenciesComponent;
    }
}
