package com.qualeren.keyboard.miviLor.internal.data;

import mivilor.cache.ItemDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import onboarding.InputItemBinding;

import t1.InvalidationTracker;
import t1.SyncStore;
import t1.TopicModel;

import y1.Configuration;
import y1.ConfigurationBuilder;
import y1.OpenHelperFactory;

/**
 * Room database implementation with a single table, "items", and a lazily created DAO.
 */
public final class MiviLorDatabase_Impl extends MiviLorDatabase {
    /**
     * volatile is needed for the double-checked locking in getMiviLorDao. Without it, another
     * thread could see a partly built DAO.
     */
    public volatile ItemDao dao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Both maps are empty, so no table aliases or views are declared. Only "items" is tracked
        // for invalidation.
        return new InvalidationTracker(this, hashMap, hashMap2, "items");
    }

    @Override
    public final OpenHelperFactory createOpenHelper(SyncStore configuration) {
        // The two hash strings are checked against the stored schema when the database opens. They
        // must change whenever the schema changes.
        TopicModel callback = new TopicModel(configuration, new InputItemBinding(this, 1, 3), "44785032957b3c313b1af383d391af1c", "8771c10783a322dd9a9f9692a8f56b38");
        ConfigurationBuilder builder = Configuration.builder(configuration.context);
        builder.name = configuration.name;
        builder.callback = callback;
        return configuration.openHelperFactory.create(builder.build());
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO is registered with an empty list, so it needs no type converters.
        hashMap.put(ItemDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final ItemDao getMiviLorDao() {
        // This fast path skips the lock once the DAO exists. The null check is repeated inside the
        // lock so only one instance is created.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new ItemDao(this);
            }
            return this.dao;
        }
    }
}
