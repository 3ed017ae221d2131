package com.qualeren.sdk.internal.framework.database;

import app.types.StringConcat;
import app.hub.MiviLorRepoFactory;
import bo.DateTime;
import com.qualeren.sdk.internal.framework.triggers.Condition;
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
import app.ime.LifecycleOwner;
import app.ime.Navigator;
import t1.SqlDatabase;
import t1.SqlQuery;
import uj.Intrinsics;

import android.content.Context;
import android.database.Cursor;

import com.qualeren.keyboard.framework.kbconfig.KeyboardConfigTheme;
import com.qualeren.sdk.KeyboardTheme;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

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

    /**
     * Only signal and binaries are required. The other three values may be null and are passed
     * through as is.
     */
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
     */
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
        this.database = sqlDatabase;
        this.insertAdapter = new InsertAdapter(this, sqlDatabase, 19);
        this.updateAdapter = new ChangeAdapter(this, sqlDatabase, 6);
        // Type 0 updates last_displayed, and type 1 deletes all triggers.
        this.updateLastDisplayedStatement = new TriggerStatement(sqlDatabase, 0);
        this.deleteAllStatement = new TriggerStatement(sqlDatabase, 1);
    }

    public MiviLorContentSource(Context context, LifecycleOwner lifecycleOwner, Timer timer, Navigator navigator, MiviLorRepoFactory miviLorRepoFactory) {
        Intrinsics.q(miviLorRepoFactory, "miviLorRepoFactory");
        this.database = context;
        this.insertAdapter = lifecycleOwner;
        this.updateAdapter = timer;
        this.updateLastDisplayedStatement = navigator;
        this.deleteAllStatement = miviLorRepoFactory;
    }

    public MiviLorContentSource(KeyboardTheme keyboardTheme, KeyboardConfigTheme keyboardConfigTheme, byte[] bArr, byte[] bArr2, byte[] bArr3) {
        Intrinsics.q(keyboardTheme, "theme");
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
        SqlQuery query = SqlQuery.acquire(2, "SELECT * FROM triggers WHERE ? >= start_time AND ? <= end_time");
        // The same time fills both placeholders.
        query.bindString(1, time);
        query.bindString(2, time);
        ((SqlDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = ContextExtKt.query((SqlDatabase) this.database, query, false);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter.
            int rowidIndex = com.bumptech.glide.e_2.W(cursor, "rowid");
            int uidIndex = com.bumptech.glide.e_2.W(cursor, "uid");
            int advertIdIndex = com.bumptech.glide.e_2.W(cursor, "advert_id");
            int startTimeIndex = com.bumptech.glide.e_2.W(cursor, "start_time");
            int endTimeIndex = com.bumptech.glide.e_2.W(cursor, "end_time");
            int rateLimitIndex = com.bumptech.glide.e_2.W(cursor, "rate_limit_minutes");
            int lastDisplayedIndex = com.bumptech.glide.e_2.W(cursor, "last_displayed");
            int conditionsIndex = com.bumptech.glide.e_2.W(cursor, "conditions");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int rowid = cursor.getInt(rowidIndex);
                String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                String advertId = cursor.isNull(advertIdIndex) ? null : cursor.getString(advertIdIndex);
                // A NULL date column gives a null DateTime; unparsable text throws out of this
                // method.
                DateTime startTime = Converters.parseDate(cursor.isNull(startTimeIndex) ? null : cursor.getString(startTimeIndex));
                DateTime endTime = Converters.parseDate(cursor.isNull(endTimeIndex) ? null : cursor.getString(endTimeIndex));
                int rateLimitMinutes = cursor.getInt(rateLimitIndex);
                DateTime lastDisplayed = Converters.parseDate(cursor.isNull(lastDisplayedIndex) ? null : cursor.getString(lastDisplayedIndex));
                String conditionsJson = cursor.isNull(conditionsIndex) ? null : cursor.getString(conditionsIndex);
                Condition[] conditionArr;
                if (conditionsJson != null) {
                    Moshi moshi = Converters.moshi;
                    if (moshi == null) {
                        // Reached only when a row has non-null conditions and moshi was never
                        // assigned.
                        Intrinsics.k1("moshi");
                        throw null;
                    }
                    conditionArr = (Condition[]) moshi.adapter(Converters.conditionsArrayType).fromJson(conditionsJson);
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
}
