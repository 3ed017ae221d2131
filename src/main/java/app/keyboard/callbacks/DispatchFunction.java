package app.keyboard.callbacks;

import android.database.Cursor;

import com.qualeren.sdk.SearchResult;
import com.qualeren.sdk.Vibe;
import com.qualeren.sdk.internal.framework.database.AdvertDao;
import com.qualeren.sdk.internal.framework.database.BannersTableHandle;
import com.qualeren.sdk.internal.framework.database.BrandBinding;
/* LEFT OUT: BrandTable and ProductsTableHandle (SDK table readers) are not written; only countRows, fenced below, uses them
import com.qualeren.sdk.internal.framework.database.BrandTable;
LEFT OUT end */
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.KeyboardThemeDao;
import com.qualeren.sdk.internal.framework.database.LocalDataStore;
import com.qualeren.sdk.internal.framework.database.PickerItemBinding;
import com.qualeren.sdk.internal.framework.database.ProductKeywordsTableHandle;
/* LEFT OUT: see BrandTable above
import com.qualeren.sdk.internal.framework.database.ProductsTableHandle;
LEFT OUT end */
import com.qualeren.sdk.internal.framework.database.MiviLorContentSource;
import com.qualeren.sdk.internal.framework.database.SuggestionsTableHandle;
import com.qualeren.sdk.internal.framework.database.VibeDao;
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.LambdaAdapter;

import app.keyboard2.CallbackWrapper;
import app.chat.ChatEntry;
import app.chat.MessageEntry;
import app.chatui.ChatEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* LEFT OUT: g7.h0_2, jh.v_2, t1.i0_2/t1.l0_2 and wh.ChatMessage are shortened names of types not in the build; only the cases fenced below use them
import g7.h0_2;

import jh.v_2;

import t1.i0_2;
import t1.l0_2;

import wh.ChatMessage;
LEFT OUT end */

import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * One class stands in for many single-argument functions; the index passed to the constructor
 * picks which branch of invoke runs, so each public constant is a fixed behaviour and the indices
 * must stay in step with the switch cases.
 */
public final class DispatchFunction extends Lambda implements Function1 {
    /* LEFT OUT: indices 0-2 read RxJava's notification and stream types under shortened names (ji.m_2, ji.n_2, cj.j_2), 7 first-commit lines to mend; no in-build code uses NOT_COMPLETED, EVENT_TO_RESULT or SWITCH_TO_LATEST
    public static final DispatchFunction NOT_COMPLETED = new DispatchFunction(0);
    public static final DispatchFunction EVENT_TO_RESULT = new DispatchFunction(1);
    public static final DispatchFunction SWITCH_TO_LATEST = new DispatchFunction(2);
LEFT OUT end */
    public static final DispatchFunction SEARCH_RESULT_STRING = new DispatchFunction(3);
    /* LEFT OUT: the error sinks 4, 5, 8 and 10 need the SDK's tracker accessor g7.h0_2 (not written), the stripped logger ho.a_2/ho.b_2 and Unit as jj.q_2; no in-build code uses LOG_ERROR_EMPTY or IGNORE_ERROR
    public static final DispatchFunction LOG_ERROR_EMPTY = new DispatchFunction(4);
    public static final DispatchFunction IGNORE_ERROR = new DispatchFunction(5);
LEFT OUT end */
    public static final DispatchFunction QUOTE = new DispatchFunction(6);
    /* LEFT OUT: indices 7-23 need types not in the build (see their fenced cases in invoke: jj.j_2/lk.h_2, jh.v_2 Moshi reader, g7.h0_2, t1 Room helpers, BrandTable, ProductsTableHandle); no in-build code uses FORMAT_PAIR, TRACK_ERROR, READ_MAP, COUNT_ZERO_TWO or any COUNT_* constant
    public static final DispatchFunction FORMAT_PAIR = new DispatchFunction(7);
    public static final DispatchFunction TRACK_ERROR = new DispatchFunction(8);
    public static final DispatchFunction READ_MAP = new DispatchFunction(9);
    public static final DispatchFunction COUNT_ZERO_TWO = new DispatchFunction(10);
    public static final DispatchFunction COUNT_QUICKLINKS = new DispatchFunction(11);
    public static final DispatchFunction COUNT_SUGGESTIONS = new DispatchFunction(12);
    public static final DispatchFunction COUNT_TRIGGERS = new DispatchFunction(13);
    public static final DispatchFunction COUNT_VIBES = new DispatchFunction(14);
    public static final DispatchFunction COUNT_ADVERTS = new DispatchFunction(15);
    public static final DispatchFunction COUNT_BANNERS = new DispatchFunction(16);
    public static final DispatchFunction COUNT_BRANDS = new DispatchFunction(17);
    public static final DispatchFunction COUNT_BRAND_KEYWORDS = new DispatchFunction(18);
    public static final DispatchFunction COUNT_ZERO = new DispatchFunction(19);
    public static final DispatchFunction COUNT_FILTER_WORDS = new DispatchFunction(20);
    public static final DispatchFunction COUNT_KEYBOARD_THEMES = new DispatchFunction(21);
    public static final DispatchFunction COUNT_PRODUCTS = new DispatchFunction(22);
    public static final DispatchFunction COUNT_PRODUCT_KEYWORDS = new DispatchFunction(23);
LEFT OUT end */
    public static final DispatchFunction SORT_KEY_RANK = new DispatchFunction(24);
    public static final DispatchFunction SORT_KEY_NAME = new DispatchFunction(25);
    /* LEFT OUT: indices 26-28 need wh.ChatMessage (not written) or dropTrailingHidden's shortened CollectionsKt/EmptyList names (fenced below); no in-build code uses TRIM_TRAILING_HIDDEN, FLOW_FIELD or IS_INSTANCE_AD
    public static final DispatchFunction TRIM_TRAILING_HIDDEN = new DispatchFunction(26);
    public static final DispatchFunction FLOW_FIELD = new DispatchFunction(27);
    public static final DispatchFunction IS_INSTANCE_AD = new DispatchFunction(28);
LEFT OUT end */
    public static final DispatchFunction REMOVE_TRAILING_HIDDEN_ALT = new DispatchFunction(29);
    /**
     * Never changes after construction; every dispatch in this class switches on it, so a
     * constant's index fixes its behaviour for good.
     */
    public final int index;

    public DispatchFunction(int i) {
        super(1);
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Returned by the branches whose work is a side effect only, so callers always get a
        // non-null result.
        /* LEFT OUT: only the fenced error sinks (4, 5, 8, 10) return it
        jj.q_2 unit = jj.q_2.a;
LEFT OUT end */
        switch (this.index) {
            /* LEFT OUT: see NOT_COMPLETED above (RxJava types under shortened names; unused)
            case 0:
                ji.m_2 event = (ji.m_2) obj;
                uj.a_2.q(event, "event");
                // Passes an event along while it is not completed; used as the takeUntil
                // predicate, so the stream ends at the first event for which d() returns true.
                return !event.d();
            case 1:
                ji.m_2 event2 = (ji.m_2) obj;
                uj.a_2.q(event2, "event");
                Object value = event2.a;
                // Order matters: an error payload is checked first and becomes an error stream,
                // then a completed event becomes a one-item stream, and anything else becomes an
                // empty stream.
                return (value instanceof cj.j_2) ? ji.n_2.error(event2.c()) : event2.d() ? ji.n_2.just(!(value instanceof cj.j_2) ? value : null) : ji.n_2.empty();
            case 2:
                ji.n_2 source = (ji.n_2) obj;
                uj.a_2.q(source, "it");
                // Stops at the first event that NOT_COMPLETED rejects, then turns each remaining
                // event into zero or one results through EVENT_TO_RESULT.
                return source.takeUntil(new CallbackWrapper(21, NOT_COMPLETED)).flatMap(new LambdaAdapter(7, EVENT_TO_RESULT));
LEFT OUT end */
            case 3:
                SearchResult result = (SearchResult) obj;
                Intrinsics.checkNotNullParameter(result, "it");
                return String.valueOf(result);
            /* LEFT OUT: see LOG_ERROR_EMPTY above (error sinks; unused)
            case 4:
                invoke((Throwable) obj);
                return unit;
            case 5:
                invoke((Throwable) obj);
                return unit;
LEFT OUT end */
            case 6:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                // Wraps the text in single quotes with no escaping, so "it's" becomes "'it's'".
                return "'".concat(str).concat("'");
            /* LEFT OUT: see FORMAT_PAIR above (types not in the build; unused)
            case 7:
                jj.j_2 pair = (jj.j_2) obj;
                uj.a_2.q(pair, "<name for destructuring parameter 0>");
                // Joins the pair's two strings as "first: second", for example ("id", "7") gives
                // "id: 7".
                return lk.h_2.p((String) pair.b, ": ", (String) pair.c);
            case 8:
                invoke((Throwable) obj);
                return unit;
            case 9:
                v_2 reader = (v_2) obj;
                uj.a_2.q(reader, "reader");
                // A LinkedHashMap keeps the keys in the order the reader returns them; a repeated
                // key keeps its first position but takes the last value read.
                Map map = new LinkedHashMap();
                // The object has to be opened before entries can be read; the loop runs until j()
                // reports no further entry.
                reader.c();
                while (reader.j()) {
                    String key = reader.n();
                    uj.a_2.p(key, "reader.nextName()");
                    map.put(key, reader.m());
                }
                return map;
            case 10:
                invoke((Throwable) obj);
                return unit;
            case 11:
                // Indices 11 to 23 each count the rows of one table; countRows picks the table by
                // the same index.
                return countRows((Database) obj);
            case 12:
                return countRows((Database) obj);
            case 13:
                return countRows((Database) obj);
            case 14:
                return countRows((Database) obj);
            case 15:
                return countRows((Database) obj);
            case 16:
                return countRows((Database) obj);
            case 17:
                return countRows((Database) obj);
            case 18:
                return countRows((Database) obj);
            case 19:
                return countRows((Database) obj);
            case 20:
                return countRows((Database) obj);
            case 21:
                return countRows((Database) obj);
            case 22:
                return countRows((Database) obj);
            case 23:
                return countRows((Database) obj);
LEFT OUT end */
            case 24:
                // Index 24 gives a rank key and index 25 gives a name key.
                return sortKey((Vibe) obj);
            case 25:
                return sortKey((Vibe) obj);
            /* LEFT OUT: see TRIM_TRAILING_HIDDEN above (unused)
            case 26:
                return dropTrailingHidden((List) obj);
            case 27:
                ChatMessage message = (ChatMessage) obj;
                uj.a_2.q(message, "it");
                return message.value;
            case 28:
                return dropTrailingHidden((List) obj);
LEFT OUT end */
            default:
                // Index 29 is a type test and does not trim lists, whatever its constant's name
                // says.
                return obj instanceof ChatEvent;
        }
    }

    /* LEFT OUT: only the fenced indices 26 and 28 call it; uj.a_2, kj.p_2.Q1 and kj.r_2 (Intrinsics, CollectionsKt.take, EmptyList) would cost 3 first-commit lines
    // Returns the list up to its last entry that is not a loading message, or an empty list if there is none.
    public final List dropTrailingHidden(List list) {
        uj.a_2.q(list, "old");
        List<ChatEntry> value = list;
        if (!value.isEmpty()) {
            ListIterator<ChatEntry> listIterator = value.listIterator(value.size());
            while (listIterator.hasPrevious()) {
                ChatEntry previous = listIterator.previous();
                if (!(((previous instanceof MessageEntry) && ((MessageEntry) previous).isLoading()) ? true : false)) {
                    // nextIndex() is the index of the entry just read, so one past it keeps that
                    // entry; with [a, b, loading] the result is [a, b].
                    return kj.p_2.Q1(value, listIterator.nextIndex() + 1);
                }
            }
        }
        // Returned when the list is empty or every entry is a loading message.
        return kj.r_2.b;
    }
LEFT OUT end */

    /**
     * Error sinks: index 4 logs with no arguments, 5 drops the error, 8 reports it for tracking,
     * and 10 falls to the default logger call.
     */
    /* LEFT OUT: only the fenced error sinks call it (g7.h0_2 not written; stripped logger ho.a_2/ho.b_2)
    public final void invoke(Throwable th) {
        switch (this.index) {
            case 4:
                ho.a_2 logger = ho.b_2.a;
                Object[] args = new Object[0];
                logger.getClass();
                ho.a_2.d(args);
                return;
            case 5:
                return;
            case 8:
                uj.a_2.q(th, "t");
                h0_2.y0().trackError$keyboard_sdk_release(th);
                return;
            default:
                ho.b_2.a.getClass();
                ho.a_2.b();
                return;
        }
    }
LEFT OUT end */

    public final Comparable sortKey(Vibe vibe) {
        switch (this.index) {
            case 24:
                Intrinsics.checkNotNullParameter(vibe, "it");
                return vibe.getRank();
            default:
                Intrinsics.checkNotNullParameter(vibe, "it");
                return vibe.getName();
        }
    }

    /**
     * Each branch counts one table and always returns a number; when the cursor has no first row
     * the count is 0.
     */
    /* LEFT OUT: only the fenced COUNT_* indices call it; it reads through t1.l0_2/t1.i0_2/g7.h0_2 (the database's query, handle and cursor helpers, not in the build) and BrandTable/ProductsTableHandle (not written)
    public final Integer countRows(Database db) {
        switch (this.index) {
            case 11:
                uj.a_2.q(db, "it");
                LocalDataStore quickLinksDao = db.quickLinksDao();
                quickLinksDao.getClass();
                l0_2 e1 = l0_2.e(0, "SELECT COUNT() FROM quicklinks");
                i0_2 sqlDatabase1 = (i0_2) quickLinksDao.database;
                // Called on the database handle before the query runs.
                sqlDatabase1.b();
                Cursor cursor1 = h0_2.T1(sqlDatabase1, e1, false);
                // The finally block closes the cursor and releases the statement even when reading
                // throws, so neither is leaked.
                try {
                    return cursor1.moveToFirst() ? Integer.valueOf(cursor1.getInt(0)) : 0;
                } finally {
                    cursor1.close();
                    e1.release();
                }
            case 12:
                uj.a_2.q(db, "it");
                SuggestionsTableHandle suggestionsTableHandle = db.suggestionsDao();
                suggestionsTableHandle.getClass();
                l0_2 e2 = l0_2.e(0, "SELECT COUNT(1) FROM suggestions");
                i0_2 sqlDatabase2 = (i0_2) suggestionsTableHandle.database;
                sqlDatabase2.b();
                Cursor cursor2 = h0_2.T1(sqlDatabase2, e2, false);
                try {
                    return cursor2.moveToFirst() ? Integer.valueOf(cursor2.getInt(0)) : 0;
                } finally {
                    cursor2.close();
                    e2.release();
                }
            case 13:
                uj.a_2.q(db, "it");
                MiviLorContentSource triggersHandler = db.triggersDao();
                triggersHandler.getClass();
                l0_2 e3 = l0_2.e(0, "SELECT COUNT() FROM triggers");
                i0_2 sqlDatabase3 = (i0_2) triggersHandler.database;
                sqlDatabase3.b();
                Cursor cursor3 = h0_2.T1(sqlDatabase3, e3, false);
                try {
                    return cursor3.moveToFirst() ? Integer.valueOf(cursor3.getInt(0)) : 0;
                } finally {
                    cursor3.close();
                    e3.release();
                }
            case 14:
                uj.a_2.q(db, "it");
                VibeDao vibesDao = db.vibesDao();
                vibesDao.getClass();
                l0_2 e4 = l0_2.e(0, "SELECT COUNT() FROM vibes");
                i0_2 sqlDatabase4 = vibesDao.database;
                sqlDatabase4.b();
                Cursor cursor4 = h0_2.T1(sqlDatabase4, e4, false);
                try {
                    return cursor4.moveToFirst() ? Integer.valueOf(cursor4.getInt(0)) : 0;
                } finally {
                    cursor4.close();
                    e4.release();
                }
            case 15:
                uj.a_2.q(db, "it");
                AdvertDao advertDao = db.advertsDao();
                advertDao.getClass();
                l0_2 e5 = l0_2.e(0, "SELECT COUNT() FROM adverts");
                i0_2 sqlDatabase5 = (i0_2) advertDao.database;
                sqlDatabase5.b();
                Cursor cursor5 = h0_2.T1(sqlDatabase5, e5, false);
                try {
                    return cursor5.moveToFirst() ? Integer.valueOf(cursor5.getInt(0)) : 0;
                } finally {
                    cursor5.close();
                    e5.release();
                }
            case 16:
                uj.a_2.q(db, "it");
                BannersTableHandle bannersTableHandle = db.bannersDao();
                bannersTableHandle.getClass();
                l0_2 e6 = l0_2.e(0, "SELECT COUNT() FROM banners");
                i0_2 sqlDatabase6 = (i0_2) bannersTableHandle.database;
                sqlDatabase6.b();
                Cursor cursor6 = h0_2.T1(sqlDatabase6, e6, false);
                try {
                    return cursor6.moveToFirst() ? Integer.valueOf(cursor6.getInt(0)) : 0;
                } finally {
                    cursor6.close();
                    e6.release();
                }
            case 17:
                uj.a_2.q(db, "it");
                BrandTable brandTable = db.brandsDao();
                brandTable.getClass();
                l0_2 e7 = l0_2.e(0, "SELECT COUNT() FROM brands");
                i0_2 sqlDatabase7 = (i0_2) brandTable.database;
                sqlDatabase7.b();
                Cursor cursor7 = h0_2.T1(sqlDatabase7, e7, false);
                try {
                    return cursor7.moveToFirst() ? Integer.valueOf(cursor7.getInt(0)) : 0;
                } finally {
                    cursor7.close();
                    e7.release();
                }
            case 18:
                uj.a_2.q(db, "it");
                BrandBinding brandKeywords = db.brandsKeywordsDao();
                brandKeywords.getClass();
                l0_2 e8 = l0_2.e(0, "SELECT COUNT() FROM brands_keywords");
                i0_2 sqlDatabase8 = (i0_2) brandKeywords.database;
                sqlDatabase8.b();
                Cursor cursor8 = h0_2.T1(sqlDatabase8, e8, false);
                try {
                    return cursor8.moveToFirst() ? Integer.valueOf(cursor8.getInt(0)) : 0;
                } finally {
                    cursor8.close();
                    e8.release();
                }
            case 19:
                uj.a_2.q(db, "it");
                // Index 19 never queries and always reports zero rows.
                return 0;
            case 20:
                uj.a_2.q(db, "it");
                PickerItemBinding filterWordsTable = db.filterWordsDao();
                filterWordsTable.getClass();
                l0_2 e10 = l0_2.e(0, "SELECT COUNT() FROM filter_words");
                i0_2 sqlDatabase10 = (i0_2) filterWordsTable.database;
                sqlDatabase10.b();
                Cursor cursor10 = h0_2.T1(sqlDatabase10, e10, false);
                try {
                    return cursor10.moveToFirst() ? Integer.valueOf(cursor10.getInt(0)) : 0;
                } finally {
                    cursor10.close();
                    e10.release();
                }
            case 21:
                uj.a_2.q(db, "it");
                KeyboardThemeDao keyboardThemesDao = db.keyboardThemesDao();
                keyboardThemesDao.getClass();
                l0_2 e11 = l0_2.e(0, "SELECT COUNT() FROM keyboard_themes");
                // This handle reaches its database through a field named holder instead of
                // database.
                i0_2 sqlDatabase11 = (i0_2) keyboardThemesDao.holder;
                sqlDatabase11.b();
                Cursor cursor11 = h0_2.T1(sqlDatabase11, e11, false);
                try {
                    return cursor11.moveToFirst() ? Integer.valueOf(cursor11.getInt(0)) : 0;
                } finally {
                    cursor11.close();
                    e11.release();
                }
            case 22:
                uj.a_2.q(db, "it");
                ProductsTableHandle productsTableHandle = db.productsDao();
                productsTableHandle.getClass();
                l0_2 e12 = l0_2.e(0, "SELECT COUNT() FROM products");
                i0_2 sqlDatabase12 = (i0_2) productsTableHandle.database;
                sqlDatabase12.b();
                Cursor cursor12 = h0_2.T1(sqlDatabase12, e12, false);
                try {
                    return cursor12.moveToFirst() ? Integer.valueOf(cursor12.getInt(0)) : 0;
                } finally {
                    cursor12.close();
                    e12.release();
                }
            default:
                uj.a_2.q(db, "it");
                ProductKeywordsTableHandle productKeywordsTableHandle = db.productsKeywordsDao();
                productKeywordsTableHandle.getClass();
                l0_2 e13 = l0_2.e(0, "SELECT COUNT() FROM products_keywords");
                i0_2 sqlDatabase13 = (i0_2) productKeywordsTableHandle.database;
                sqlDatabase13.b();
                Cursor cursor13 = h0_2.T1(sqlDatabase13, e13, false);
                try {
                    return cursor13.moveToFirst() ? Integer.valueOf(cursor13.getInt(0)) : 0;
                } finally {
                    cursor13.close();
                    e13.release();
                }
        }
    }
LEFT OUT end */
}
