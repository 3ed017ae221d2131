package com.qualeren.sdk.events.internal.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.qualeren.sdk.events.UtcTimestamp;

import java.util.ArrayList;
import java.util.List;

/* LEFT OUT: library internals: imports of the merged Crashlytics/ExoPlayer DRM/kotlin-reflect/Fragment/ML-module cases, and of the merged presenter form (its navigation.NavigationState, loading.Coordinator, dispatch.DispatcherHolder are not written)
import adapters.InsertAdapter;
import adapters.ViewBinder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.q1_2;
import androidx.fragment.app.v0_2;

import arrays.ViewExtKt;

import builders.Builders;

import com.bumptech.glide.l_2;
import com.qualeren.sdk.internal.framework.database.LazyTypeResolver;
import com.qualeren.sdk.ml.internal.di.module.MlModule;
import com.qualeren.sdk.ml.internal.di.module.MlModuleFactory;

import core.CoreComponent;

import deferred.LazyValue;

import deps.DependenciesComponent;

import descriptors.ModuleInfo;

import dispatch.DispatcherHolder;

import drm.ContextExtKt;
import drm.MediaDrmFactory;
import drm.MediaDrmProvider;
import drm.SessionManager;
import drm.SessionManagerContract;

import holders.ContextHolder;

import inject.Memoizer;

import j$.util.Objects;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import loading.Coordinator;
import loading.RetryPolicy;

import media.DrmConfig;
import media.MediaConstants;
import media.MediaEntry;

import modules.ModuleFactory;

import navigation.NavigationState;
import navigation.Navigator;

import network.HttpSourceFactory;

import platform.PlatformUtil;

import providers.ComponentProvider;

import records.RecordDetails;
import records.RecordExtras;
import records.RecordInfo;

import reports.ExceptionCause;
import reports.ExceptionReport;

import resolve.ResolverComponents;
import resolve.TypeParamResolver;

import signals.CancelListener;

import storage.StorageHandler;

import support.Checks;

import text.Strings;

import tracking.Analytics;

*/

// Holds up to five values whose meaning depends on the constructor that was used.
public final class EventsDao /* LEFT OUT: library internals: Fragment animation cancel listener
implements CancelListener */ {
    public Object holder;
    public Object extra;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /* LEFT OUT: library internals: Crashlytics record and exception builders, ExoPlayer DRM session manager, kotlin-reflect module/storage holders, CoreComponent context holder
    /**
     * Only kind 3 creates a lock object in holder. getSessionManager synchronizes on holder, so it
     * needs an instance made this way.
     * /
    public EventsDao(int kind) {
        if (kind != 3) {
            return;
        }
        holder = new Object();
    }

    public final RecordInfo buildRecord() {
        return new RecordInfo((String) holder, (String) primary, (String) secondary, (RecordDetails) tertiary, (RecordExtras) extra);
    }

    public final ExceptionReport buildExceptionReport() {
        String missing;
        // Collects the name of every missing required field so that one exception can report all
        // of them. For example, if frames and overflowCount are missing, the message ends with "
        // frames overflowCount".
        if ((String) holder == null) {
            missing = " type";
        } else {
            missing = "";
        }
        if ((List) secondary == null) {
            missing = missing.concat(" frames");
        }
        if ((Integer) extra == null) {
            missing = Strings.concat(missing, " overflowCount");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new ExceptionReport((String) holder, (String) primary, (List) secondary, (ExceptionCause) tertiary, (Integer) extra);
    }

    public final SessionManager createSessionManager(DrmConfig config) {
        HttpSourceFactory sourceFactory = (HttpSourceFactory) tertiary;
        // A caller-supplied source factory in tertiary takes priority. Without one, a default
        // factory is built with extra as its user agent.
        if (sourceFactory == null) {
            sourceFactory = new HttpSourceFactory();
            sourceFactory.userAgent = (String) extra;
        }
        Uri licenseUri;
        l_2 callback = new l_2((licenseUri = config.licenseUri) == null ? null : licenseUri.toString(), config.forceDefaultLicenseUri, sourceFactory);
        for (Map.Entry entry : (Set<Map.Entry>) config.requestHeaders.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // These getClass calls throw NullPointerException on a null header key or value before
            // the value is put into the map.
            key.getClass();
            value.getClass();
            // Writes to the header map are synchronized on the map itself, so each put stays
            // atomic against other users of that map.
            synchronized ((Map) callback.e) {
                ((Map) callback.e).put(key, value);
            }
        }
        HashMap map = new HashMap<>();
        UUID defaultUuid = MediaConstants.DEFAULT_UUID;
        RetryPolicy retryPolicy = new RetryPolicy();
        UUID scheme = config.scheme;
        MediaDrmProvider drmProvider = MediaDrmFactory.DEFAULT_PROVIDER;
        scheme.getClass();
        boolean multiSession = config.multiSession;
        boolean playClearContent = config.playClearContentWithoutKey;
        int[] trackTypes = ViewExtKt.toIntArray((List) config.forcedSessionTrackTypes);
        for (int trackType : trackTypes) {
            boolean supported = true;
            // Only track types 1 and 2 are accepted. Any other value is passed as false to the
            // check.
            if (trackType != 2 && trackType != 1) {
                supported = false;
            }
            com.bumptech.glide.d_2.h(supported);
        }
        // The manager receives a clone, so later changes to trackTypes cannot reach it.
        int[] trackTypesCopy = (int[]) trackTypes.clone();
        // 300000L is 300000 ms, which is 5 minutes.
        SessionManager manager = new SessionManager(scheme, drmProvider, callback, map, multiSession, trackTypesCopy, playClearContent, retryPolicy, 300000L);
        byte[] keySetId = config.keySetId;
        // The key set id is copied defensively, and a null id stays null.
        byte[] keySetIdCopy = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
        // The mode and offline key may only be set while no sessions exist. The manager was just
        // created, so this check passes here.
        com.bumptech.glide.d_2.r(manager.sessions.isEmpty());
        manager.mode = 0;
        manager.offlineKeySetId = keySetIdCopy;
        return manager;
    }

    public final SessionManagerContract getSessionManager(MediaEntry mediaEntry) {
        mediaEntry.playback.getClass();
        DrmConfig drmConfig = mediaEntry.playback.drmConfig;
        // DRM sessions are used only when a config is present and the API level is at least 18.
        // Otherwise NONE is returned.
        if (drmConfig != null && PlatformUtil.SDK_INT >= 18) {
            synchronized (holder) {
                // Rebuild the session manager only when the DRM configuration changes
                if (!PlatformUtil.areEqual(drmConfig, (DrmConfig) this.primary)) {
                    this.primary = drmConfig;
                    secondary = createSessionManager(drmConfig);
                }
                SessionManagerContract manager = (SessionManagerContract) secondary;
                manager.getClass();
                return manager;
            }
        }
        return SessionManagerContract.NONE;
    }

    public final ModuleInfo getModule() {
        return ((ResolverComponents) holder).module;
    }

    public final StorageHandler getStorage() {
        return ((ResolverComponents) holder).storage;
    }

    public final ContextHolder createContextHolder() {
        Context context = ((DependenciesComponent) (CoreComponent) holder).context;
        ContextExtKt.checkNotNull(context);
        return new ContextHolder(context);
    }
    */

    /* LEFT OUT: library internals: Fragment animation cancel listener
    @Override
    public final void onCancel() {
        ((View) holder).clearAnimation();
        ((ViewGroup) primary).endViewTransition((View) holder);
        ((androidx.fragment.app.j_2) secondary).a();
        if (v0_2.H(2)) {
            Objects.toString((q1_2) tertiary);
        }
    }
    */

    /* LEFT OUT: a presenter merged into this class: navigation.NavigationState, loading.Coordinator and dispatch.DispatcherHolder are not written; nothing constructs this form
    /**
     * The dispatcher is always the default one and cannot be injected.
     * /
    public EventsDao(NavigationState state, Coordinator coordinator, Analytics analytics, Navigator navigator) {
        DispatcherHolder dispatcher = DispatcherHolder.DEFAULT;
        Checks.requireParameter(analytics, "analytics");
        Checks.requireParameter(navigator, "navigator");
        holder = state;
        this.primary = coordinator;
        secondary = analytics;
        tertiary = dispatcher;
        this.extra = navigator;
    }
    */

    /**
     * Builds the statement adapters in a fixed slot order: insert in primary, delete in secondary,
     * status update in tertiary.
     */
    public EventsDao(EventsDatabase database) {
        holder = database;
        primary = new EventsInsertAdapter(database);
        secondary = new EventsDeleteOrUpdateAdapter(database, 0);
        tertiary = new EventsDeleteOrUpdateAdapter(database, 1);
        /* LEFT OUT: needs adapters.ViewBinder (a merged binder, missing; nothing reads extra)
        extra = new ViewBinder(this, database, 3);
        */
    }

    /* LEFT OUT: library internals: ML module holder, CoreComponent holder, kotlin-reflect type resolver context, Fragment animation cancel state
    public EventsDao(MlModule module) {
        holder = this;
        primary = Memoizer.wrap(new MlModuleFactory(module, 0));
        secondary = Memoizer.wrap(new MlModuleFactory(module, 3));
        tertiary = Memoizer.wrap(new MlModuleFactory(module, 1));
        extra = Memoizer.wrap(new MlModuleFactory(module, 2));
    }

    public EventsDao(CoreComponent component) {
        primary = this;
        holder = component;
        secondary = Memoizer.wrap(Builders.DEFAULT_FACTORY);
        ComponentProvider componentProvider = new ComponentProvider(component, 4);
        tertiary = componentProvider;
        extra = Memoizer.wrap(new ModuleFactory(componentProvider, 11));
    }

    public EventsDao(ResolverComponents components, TypeParamResolver typeParameterResolver, LazyValue delegateForDefaultTypeQualifiers) {
        Checks.requireParameter(components, "components");
        Checks.requireParameter(typeParameterResolver, "typeParameterResolver");
        Checks.requireParameter(delegateForDefaultTypeQualifiers, "delegateForDefaultTypeQualifiers");
        holder = components;
        primary = typeParameterResolver;
        secondary = delegateForDefaultTypeQualifiers;
        // The same delegate fills both secondary and tertiary.
        tertiary = delegateForDefaultTypeQualifiers;
        extra = new LazyTypeResolver(this, typeParameterResolver);
    }

    public EventsDao(View view, ViewGroup group, androidx.fragment.app.j_2 animationInfo, androidx.fragment.app.m_2 controller, q1_2 operation) {
        extra = controller;
        holder = view;
        primary = group;
        secondary = animationInfo;
        tertiary = operation;
    }
    */

    public final long insert(EventEntity event) {
        EventsDatabase database = (EventsDatabase) holder;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long rowId = ((EventsInsertAdapter) primary).insertAndReturnId(event);
            database.setTransactionSuccessful();
            return rowId;
        } finally {
            database.endTransaction();
        }
    }

    /** The oldest events with that status, at most limit of them. */
    public final List<EventEntity> getEvents(EventStatus status, int limit) {
        EventsDatabase database = (EventsDatabase) holder;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `events` WHERE `status` = ? ORDER BY `rowid` LIMIT ?", 2);
        query.bindString(1, status.value);
        query.bindLong(2, limit);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int campaignIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "campaign_id");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int payloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payload");
            List<EventEntity> events = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                events.add(new EventEntity(cursor.getInt(rowIdIndex), cursor.getString(nameIndex),
                        new UtcTimestamp(cursor.getLong(timestampIndex)), cursor.getString(campaignIdIndex),
                        EventStatus.of(cursor.getString(statusIndex)), cursor.getString(userIdIndex),
                        cursor.getString(payloadIndex)));
            }
            return events;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final int updateStatus(List<StatusUpdate> updates) {
        EventsDatabase database = (EventsDatabase) holder;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int count = ((EventsDeleteOrUpdateAdapter) tertiary).handleMultiple(updates);
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }

    public final int delete(List<EventEntity> events) {
        EventsDatabase database = (EventsDatabase) holder;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int count = ((EventsDeleteOrUpdateAdapter) secondary).handleMultiple(events);
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }
}
