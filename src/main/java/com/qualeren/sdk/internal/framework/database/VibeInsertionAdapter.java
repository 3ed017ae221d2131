/*
 * Room calls createQuery() for the SQL and bind() once for each entity, which fills the numbered
 * placeholders from the entity's fields. Both statements use INSERT OR REPLACE, so a row whose key
 * conflicts with an existing one overwrites it instead of making the insert fail.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Kind 0 writes vibes rows and any other kind writes vibes_categories rows; the order of the binds
 * must match the column list in createQuery().
 */
public final class VibeInsertionAdapter extends EntityInsertionAdapter {
    public final int kind;

    public VibeInsertionAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // The rowid placeholder is wrapped in nullif(?, 0), so an entity whose id is 0 is
                // written with a NULL rowid, while any other value is written as given.
                return "INSERT OR REPLACE INTO `vibes` (`rowid`,`uid`,`type`,`created_at`,`name`,`thumbnail`,`mocha_rank`,`featured`,`creatives`,`keywords`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            default:
                // Here nullif wraps the id. VibeCategoryEntity always holds id 0, so every
                // category row is inserted with a NULL id. Its rowid is bound plainly, so a rowid
                // of 0 is stored as 0.
                return "INSERT OR REPLACE INTO `vibes_categories` (`id`,`category`,`rowid`) VALUES (nullif(?, 0),?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Used only by kind 0, to carry the featured flag from Boolean to the integer SQLite
        // stores.
        Integer featuredValue;
        switch (this.kind) {
            case 0:
                VibeEntity vibeEntity = (VibeEntity) entity;
                // Placeholder 1 is the rowid column, so vibeEntity.id fills it and nullif turns 0
                // into NULL.
                statement.bindLong(1, vibeEntity.id);
                String uid = vibeEntity.uid;
                if (uid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, uid);
                }
                String type = vibeEntity.type;
                if (type == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, type);
                }
                statement.bindLong(4, vibeEntity.createdAt);
                String name = vibeEntity.name;
                if (name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, name);
                }
                String thumbnail = vibeEntity.thumbnail;
                if (thumbnail == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, thumbnail);
                }
                statement.bindLong(7, vibeEntity.mochaRank);
                // A null Boolean stays NULL instead of becoming false; true is stored as 1 and
                // false as 0. VibeQueryTask reads any nonzero value back as true.
                Boolean featured = vibeEntity.featured;
                if (featured == null) {
                    featuredValue = null;
                } else {
                    featuredValue = Integer.valueOf(featured.booleanValue() ? 1 : 0);
                }
                if (featuredValue == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, featuredValue.intValue());
                }
                String creatives = vibeEntity.creatives;
                if (creatives == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, creatives);
                }
                String keywords = vibeEntity.keywords;
                if (keywords == null) {
                    statement.bindNull(10);
                    // Each branch returns here, so kind 0 never runs on into the category binds
                    // below.
                    return;
                } else {
                    statement.bindString(10, keywords);
                    return;
                }
            default:
                VibeCategoryEntity vibeCategoryEntity = (VibeCategoryEntity) entity;
                // Bind order matches the vibes_categories column list: id, category, rowid.
                statement.bindLong(1, vibeCategoryEntity.id);
                String category = vibeCategoryEntity.category;
                if (category == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, category);
                }
                statement.bindLong(3, vibeCategoryEntity.rowid);
                return;
        }
    }
}
