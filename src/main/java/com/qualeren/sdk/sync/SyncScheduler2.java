package com.qualeren.sdk.sync;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import background.Background;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds two work queries and their observers. Refresh looks up unique name "Sync-Refresher" in
 * SUCCEEDED or FAILED. Diff looks up tag "MochaSdk-DiffSync" in SUCCEEDED only.
 */
public final class SyncScheduler2 {
    public final WorkQuery diffQuery;
    public final Context context;
    public final SyncStateObserver diffObserver;
    public final SyncStateObserver refreshObserver;
    public final WorkQuery refreshQuery;
    public final SyncLog syncLog;
    public final SyncScheduler syncWorkerLauncher;

    public SyncScheduler2(Context context, SyncLog syncLog, SyncScheduler syncScheduler) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(syncLog, "syncLog");
        Intrinsics.checkNotNullParameter(syncScheduler, "syncWorkerLauncher");
        this.context = context;
        this.syncLog = syncLog;
        this.syncWorkerLauncher = syncScheduler;
        List refreshNames = CollectionsKt.listOf("Sync-Refresher");
        // Names, tags and states go into WorkQuery builders; build() turns these lists into the
        // query.
        WorkQuery.Builder refreshBuilder = WorkQuery.Builder.fromUniqueWorkNames(refreshNames);
        /* LEFT OUT: the shrunk builder's list fields; fromUniqueWorkNames above adds the names
        ((List) refreshBuilder.productAdapter).addAll(refreshNames);
        LEFT OUT end */
        WorkInfo.State[] refreshStates = new WorkInfo.State[2];
        // SUCCEEDED is kept so the diff query can reuse it.
        WorkInfo.State succeeded = refreshStates[0] = WorkInfo.State.SUCCEEDED;
        refreshStates[1] = WorkInfo.State.FAILED;
        List refreshStateList = ArraysKt.asList(refreshStates);
        refreshBuilder.addStates(refreshStateList);
        this.refreshQuery = refreshBuilder.build();
        List diffTags = CollectionsKt.listOf("MochaSdk-DiffSync");
        WorkQuery.Builder diffBuilder = WorkQuery.Builder.fromTags(diffTags);
        /* LEFT OUT: the shrunk builder's list fields; fromTags above adds the tags
        ((List) diffBuilder.categoryAdapter).addAll(diffTags);
        LEFT OUT end */
        List diffStates = CollectionsKt.listOf(succeeded);
        diffBuilder.addStates(diffStates);
        this.diffQuery = diffBuilder.build();
        this.refreshObserver = new SyncStateObserver(this, 0);
        this.diffObserver = new SyncStateObserver(this, 1);
    }

    /**
     * Each non-empty list adds one clause, and all clauses are joined with AND. If every list is
     * empty, every workspec row is selected.
     */
    public final LiveData queryWorkInfo(WorkQuery productKeywordsTableHandle) {
        return WorkManager.getInstance(this.context).getWorkInfosLiveData(productKeywordsTableHandle);
        /* LEFT OUT: an inlined copy of WorkManager's getWorkInfosLiveData(WorkQuery), called above
        k2.b0_2 workManagerHolder = k2.b0_2.f0(this.context);
        s2.g_2 workSpecDao = workManagerHolder.A.w();
        uj.a_2.q(productKeywordsTableHandle, "<this>");
        ArrayList arrayList = new ArrayList();
        StringBuilder builder = new StringBuilder("SELECT * FROM workspec");
        List<d0_2> states = (List) productKeywordsTableHandle.states;
        uj.a_2.p(states, "states");
        // The first clause starts with WHERE, and each later one with AND.
        String str = " WHERE";
        if (!states.isEmpty()) {
            ArrayList stateIds = new ArrayList(kj.m_2.e1((Iterable) states, 10));
            Iterator<d0_2> it = states.iterator();
            while (it.hasNext()) {
                d0_2 state = it.next();
                uj.a_2.n(state);
                // States are matched by their integer codes, as stored in the table.
                stateIds.add(Integer.valueOf(s.a_2.W(state)));
            }
            builder.append(" WHERE state IN (");
            int size = stateIds.size();
            com.bumptech.glide.e_2.H(size, builder);
            builder.append(")");
            // Arguments are appended in the same order as their clauses, so placeholders and
            // values stay aligned. For example, two states and one name give three arguments: the
            // two state codes, then the name.
            arrayList.addAll(stateIds);
            str = " AND";
        }
        List<UUID> list2 = (List<UUID>) productKeywordsTableHandle.ids;
        uj.a_2.p(list2, "ids");
        if (!list2.isEmpty()) {
            ArrayList ids = new ArrayList(kj.m_2.e1((Iterable) list2, 10));
            Iterator<UUID> it2 = list2.iterator();
            while (it2.hasNext()) {
                ids.add(it2.next().toString());
            }
            builder.append(str + " id IN (");
            int size2 = list2.size();
            com.bumptech.glide.e_2.H(size2, builder);
            builder.append(")");
            arrayList.addAll(ids);
            str = " AND";
        }
        List<String> list3 = (List<String>) productKeywordsTableHandle.tags;
        uj.a_2.p(list3, "tags");
        if (!list3.isEmpty()) {
            // Tags and names live in their own tables, so they are matched through a subquery on
            // work_spec_id.
            builder.append(str + " id IN (SELECT work_spec_id FROM worktag WHERE tag IN (");
            int size3 = list3.size();
            com.bumptech.glide.e_2.H(size3, builder);
            builder.append("))");
            arrayList.addAll(list3);
            str = " AND";
        }
        List<String> list4 = (List<String>) productKeywordsTableHandle.uniqueWorkNames;
        uj.a_2.p(list4, "uniqueWorkNames");
        if (!list4.isEmpty()) {
            builder.append(str + " id IN (SELECT work_spec_id FROM workname WHERE name IN (");
            int size4 = list4.size();
            com.bumptech.glide.e_2.H(size4, builder);
            builder.append("))");
            arrayList.addAll(list4);
        }
        builder.append(";");
        String sql = builder.toString();
        uj.a_2.p(sql, "builder.toString()");
        Object[] arguments = arrayList.toArray(new Object[0]);
        y1.a_2 query = new y1.a_2(sql, arguments);
        t1.v_2 invalidationTracker = ((i0_2) workSpecDao.c).e;
        String[] tableNames = {"WorkTag", "WorkProgress", "WorkSpec"};
        s2.f_2 queryCallable = new s2.f_2(0, workSpecDao, query);
        invalidationTracker.getClass();
        String[] resolvedTableNames = invalidationTracker.d(tableNames);
        // Every observed table must be known to the tracker, or an IllegalArgumentException is
        // thrown. Lowercasing with Locale.US keeps the lookup independent of the device locale.
        for (String tableName : resolvedTableNames) {
            Map knownTables = invalidationTracker.d;
            Locale locale = Locale.US;
            uj.a_2.p(locale, "US");
            String lowerCaseName = tableName.toLowerCase(locale);
            uj.a_2.p(lowerCaseName, "this as java.lang.String).toLowerCase(locale)");
            if (!knownTables.containsKey(lowerCaseName)) {
                String message = "There is no table with name ".concat(tableName).toString();
                throw new IllegalArgumentException(message);
            }
        }
        s2.c_2 liveDataContainer = invalidationTracker.j;
        liveDataContainer.getClass();
        i0_2 roomDatabase = (i0_2) liveDataContainer.b;
        n0_2 trackingLiveData = new n0_2(roomDatabase, liveDataContainer, queryCallable, resolvedTableNames);
        s2.q_2 workInfoMapper = s2.t_2.u;
        v2.a_2 taskExecutor = workManagerHolder.B;
        Object lock = new Object();
        k0_2 mediator = new k0_2(0);
        t2.i_2 sourceObserver = new t2.i_2(taskExecutor, lock, workInfoMapper, mediator);
        j0_2 source = new j0_2(trackingLiveData, sourceObserver);
        // The same source may not be added again with a different observer.
        j0_2 existing = (j0_2) ((m.g_2) mediator.m).b(trackingLiveData, source);
        if (existing != null && existing.b != sourceObserver) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        if (existing == null && mediator.c > 0) {
            trackingLiveData.e(source);
        }
        return mediator;
        LEFT OUT end */
    }

    /** Checks for a key change (SyncResetter), set by the sync component. */
    public SyncResetter resetter;

    private boolean observing;

    /**
     * Starts the sync off the main thread: observes the refresh and diff work (their observers,
     * attached on the main thread, queue the diff syncs and chain their pages), runs the key-change
     * reset, then schedules the refresh (at once when forced).
     */
    public final void schedule(boolean force, Integer intervalMinutes) {
        Background.execute(() -> {
            if (!observing) {
                observing = true;
                LiveData refreshInfo = queryWorkInfo(this.refreshQuery);
                LiveData diffInfo = queryWorkInfo(this.diffQuery);
                ContextCompat.getMainExecutor(context).execute(() -> {
                    refreshInfo.observeForever(this.refreshObserver);
                    diffInfo.observeForever(this.diffObserver);
                });
            }
            if (resetter != null) {
                resetter.resetIfKeyChanged();
            }
            syncWorkerLauncher.scheduleRefresh(force, intervalMinutes);
            return kotlin.Unit.INSTANCE;
        });
    }
}
