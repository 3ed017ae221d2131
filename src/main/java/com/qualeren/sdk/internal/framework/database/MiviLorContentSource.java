package com.qualeren.sdk.internal.framework.database;

/* Imports replaced by the mended names, or used only by left-out code:
import app.types.StringConcat;
*/
import app.hub.MiviLorRepoFactory;
/* Imports replaced by the mended names, or used only by left-out code:
import bo.DateTime;
*/
import com.qualeren.sdk.internal.framework.triggers.Condition;
/* Imports replaced by the mended names, or used only by left-out code:
import g7.ContextExtKt;
import h5.TrackingConsent;
import ii.Timer;
import jh.Moshi;
import qa.ExceptionInfo;
import qa.ReportThread;
import qa.SignalReport;
import qa.StackFrame;
import qa.UnwrappedType;
import s2.ChangeAdapter;
import s2.InsertAdapter;
*/
import app.ime.LifecycleOwner;
import app.ime.Navigator;
/* Imports replaced by the mended names, or used only by left-out code:
import t1.SqlDatabase;
import t1.SqlQuery;
import uj.Intrinsics;
*/

import android.content.Context;
import android.database.Cursor;

import hub.HubParts;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDateTime;

import com.qualeren.keyboard.framework.kbconfig.KeyboardConfigTheme;
import com.qualeren.sdk.KeyboardTheme;

/* Imports replaced by the mended names, or used only by left-out code:
import java.io.File;
*/
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * Fields hold different types depending on the constructor. Only the SqlDatabase constructor
 * stores what getActiveTriggers casts.
 */
public final class MiviLorContentSource {
    public Object database;
    public Object insertAdapter;
    public Object updateAdapter;
    public Object updateLastDisplayedStatement;
    public Object deleteAllStatement;

    public MiviLorContentSource(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        this.database = obj;
        this.insertAdapter = obj2;
        this.updateAdapter = obj3;
        this.updateLastDisplayedStatement = obj4;
        this.deleteAllStatement = obj5;
    }

    // The social hub button's parts, as its adapter (MiviLorButtonAdapter) builds this with the
    // Object constructor: the context, the keyboard's lifecycle, the hub's provider, the keyboard's
    // navigator and the hub's services.
    public final Context getContext() {
        return (Context) this.database;
    }

    public final LifecycleOwner getLifecycleOwner() {
        return (LifecycleOwner) this.insertAdapter;
    }

    @SuppressWarnings("unchecked")
    public final Provider<HubParts> getProvider() {
        return (Provider<HubParts>) this.updateAdapter;
    }

    public final Navigator getNavigator() {
        return (Navigator) this.updateLastDisplayedStatement;
    }

    public final MiviLorRepoFactory getServices() {
        return (MiviLorRepoFactory) this.deleteAllStatement;
    }

/* LEFT OUT: its classes are missing here (library internals, or parts of areas not built yet):
    /**
     * Only signal and binaries are required. The other three values may be null and are passed
     * through as is.
     * /
    public final SignalReport buildSignalReport() {
        String missing;
        if ((UnwrappedType) this.updateLastDisplayedStatement == null) {
            missing = " signal";
        } else {
            missing = "";
        }
        if (((List) this.deleteAllStatement) == null) {
            missing = missing.concat(" binaries");
        }
        if (missing.isEmpty()) {
            return new SignalReport((List) this.database, (ReportThread) this.insertAdapter, (ExceptionInfo) this.updateAdapter, (UnwrappedType) this.updateLastDisplayedStatement, (List) this.deleteAllStatement);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * pc, symbol, offset and importance are required. updateAdapter may be null; a null symbol and
     * null offset gives "Missing required properties: symbol offset".
     * /
    public final StackFrame buildStackFrame() {
        String missing;
        if (((Long) this.database) == null) {
            missing = " pc";
        } else {
            missing = "";
        }
        if (((String) this.insertAdapter) == null) {
            missing = missing.concat(" symbol");
        }
        if (((Long) this.updateLastDisplayedStatement) == null) {
            missing = StringConcat.concat(missing, " offset");
        }
        if (((Integer) this.deleteAllStatement) == null) {
            missing = StringConcat.concat(missing, " importance");
        }
        if (missing.isEmpty()) {
            return new StackFrame((Long) this.database, (String) this.insertAdapter, (String) this.updateAdapter, (Long) this.updateLastDisplayedStatement, (Integer) this.deleteAllStatement);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    public MiviLorContentSource(SqlDatabase sqlDatabase) {
*/
    public MiviLorContentSource(RoomDatabase sqlDatabase) {
        this.database = sqlDatabase;
        this.insertAdapter = new TriggerInsertAdapter(sqlDatabase);
        this.updateAdapter = this.insertAdapter;
        // Type 0 updates last_displayed, and type 1 deletes all triggers.
        this.updateLastDisplayedStatement = new TriggerStatement(sqlDatabase, 0);
        this.deleteAllStatement = new TriggerStatement(sqlDatabase, 1);
    }

/* LEFT OUT: its classes are missing here (library internals, or parts of areas not built yet):
    public MiviLorContentSource(Context context, LifecycleOwner lifecycleOwner, Timer timer, Navigator navigator, MiviLorRepoFactory miviLorRepoFactory) {
        Intrinsics.q(miviLorRepoFactory, "miviLorRepoFactory");
        this.database = context;
        this.insertAdapter = lifecycleOwner;
        this.updateAdapter = timer;
        this.updateLastDisplayedStatement = navigator;
        this.deleteAllStatement = miviLorRepoFactory;
    }

*/
    public MiviLorContentSource(KeyboardTheme keyboardTheme, KeyboardConfigTheme keyboardConfigTheme, byte[] bArr, byte[] bArr2, byte[] bArr3) {
        Intrinsics.checkNotNullParameter(keyboardTheme, "theme");
        this.database = keyboardTheme;
        this.insertAdapter = keyboardConfigTheme;
        this.updateAdapter = bArr;
        this.updateLastDisplayedStatement = bArr2;
        this.deleteAllStatement = bArr3;
    }

    /**
     * Returns triggers whose start and end both include time. The bounds are compared as text, so
     * time must use the DateFormats pattern.
     */
    public final ArrayList getActiveTriggers(String time) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM triggers WHERE ? >= start_time AND ? <= end_time", 2);
        // The same time fills both placeholders.
        query.bindString(1, time);
        query.bindString(2, time);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter.
            int rowidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int advertIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "advert_id");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
            int rateLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rate_limit_minutes");
            int lastDisplayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_displayed");
            int conditionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conditions");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int rowid = cursor.getInt(rowidIndex);
                String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                String advertId = cursor.isNull(advertIdIndex) ? null : cursor.getString(advertIdIndex);
                // A NULL date column gives a null DateTime; unparsable text throws out of this
                // method.
                LocalDateTime startTime = Converters.parseDate(cursor.isNull(startTimeIndex) ? null : cursor.getString(startTimeIndex));
                LocalDateTime endTime = Converters.parseDate(cursor.isNull(endTimeIndex) ? null : cursor.getString(endTimeIndex));
                int rateLimitMinutes = cursor.getInt(rateLimitIndex);
                LocalDateTime lastDisplayed = Converters.parseDate(cursor.isNull(lastDisplayedIndex) ? null : cursor.getString(lastDisplayedIndex));
                String conditionsJson = cursor.isNull(conditionsIndex) ? null : cursor.getString(conditionsIndex);
                Condition[] conditionArr;
                if (conditionsJson != null) {
                    Moshi moshi = Converters.moshi;
                    if (moshi == null) {
                        // Reached only when a row has non-null conditions and moshi was never
                        // assigned.
                        Intrinsics.throwUninitializedPropertyAccessException("moshi");
                        throw null;
                    }
                    try {
                        conditionArr = (Condition[]) moshi.adapter(Converters.conditionsArrayType).fromJson(conditionsJson);
                    } catch (java.io.IOException e) {
                        // Moshi's fromJson declares IOException; a String source never throws it.
                        throw new IllegalStateException(e);
                    }
                    // Both a NULL column and JSON that parses to null give an empty array, so an
                    // AdvertEntity never gets null conditions.
                    if (conditionArr == null) {
                        conditionArr = new Condition[0];
                    }
                } else {
                    conditionArr = new Condition[0];
                }
                arrayList.add(new AdvertEntity(rowid, uid, advertId, startTime, endTime, rateLimitMinutes, lastDisplayed, conditionArr));
            }
            return arrayList;
        } finally {
            // Runs on every exit, including a parse failure thrown partway through the rows.
            cursor.close();
            query.release();
        }
    }
/* LEFT OUT: its classes are missing here (library internals, or parts of areas not built yet):

    public MiviLorContentSource(Context context, File file, String envName, String serviceName, TrackingConsent trackingConsent) {
        Intrinsics.q(envName, "envName");
        Intrinsics.q(serviceName, "serviceName");
        Intrinsics.q(trackingConsent, "trackingConsent");
        this.database = context;
        this.insertAdapter = file;
        this.updateAdapter = envName;
        this.updateLastDisplayedStatement = serviceName;
        this.deleteAllStatement = trackingConsent;
    }
*/
}
