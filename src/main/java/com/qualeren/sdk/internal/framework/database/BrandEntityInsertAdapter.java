/*
 * Writes BrandEntity or BrandCategoryEntity objects through Room's insertion adapter, with kind
 * choosing both the SQL text and how bind reads the entity. Kind 0 targets the brands table; any
 * other value targets brands_categories. Room calls createQuery to prepare the statement and then
 * bind once per entity, so the placeholder positions in the query and the indexes used in bind
 * must stay in the same column order. Both statements use INSERT OR REPLACE, so a row that clashes
 * on a unique or primary key is replaced instead of raising a conflict.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
/* Imports replaced by the mended names, or used only by left-out code:
import json.JsonAdapterFactory;
*/
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BrandEntityInsertAdapter extends EntityInsertionAdapter {
    /**
     * Fixed for the adapter's life; the entity passed to bind must match it, since bind casts to
     * BrandEntity for 0 and to BrandCategoryEntity otherwise, and a mismatch throws
     * ClassCastException.
     */
    public final int kind;

    public BrandEntityInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // Eighteen columns with eighteen placeholders; nullif(?, 0) turns a bound 0 for
                // rowid into NULL, so an entity with id 0 does not write 0 as its key.
                return "INSERT OR REPLACE INTO `brands` (`rowid`,`uid`,`type`,`title`,`short_name`,`link`,`offer_label`,`description`,`mocha_rank`,`root_domain`,`site`,`thumbnail`,`icons`,`search_terms`,`hashtags`,`keywords`,`search_url`,`recommendable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Same nullif rule on id; since BrandCategoryEntity always has id 0, the id column
                // always receives NULL here.
                return "INSERT OR REPLACE INTO `brands_categories` (`id`,`category`,`rowid`) VALUES (nullif(?, 0),?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                {
                    BrandEntity brand = (BrandEntity) entity;
                    // Index 1 is the brand's id, bound into the rowid column listed first.
                    statement.bindLong(1, brand.id);
                    String uid = brand.uid;
                    // Each nullable string binds NULL when null and the string otherwise, keeping
                    // every column position fixed.
                    if (uid == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, uid);
                    }
                    String type = brand.type;
                    if (type == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, type);
                    }
                    String title = brand.title;
                    if (title == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, title);
                    }
                    String shortName = brand.shortName;
                    if (shortName == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, shortName);
                    }
                    String link = brand.link;
                    if (link == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, link);
                    }
                    String offerLabel = brand.offerLabel;
                    if (offerLabel == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, offerLabel);
                    }
                    String description = brand.description;
                    if (description == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, description);
                    }
                    // mochaRank is a primitive int and is always bound as a long.
                    statement.bindLong(9, brand.mochaRank);
                    String rootDomain = brand.rootDomain;
                    if (rootDomain == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, rootDomain);
                    }
                    String site = brand.site;
                    if (site == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, site);
                    }
                    String thumbnail = brand.thumbnail;
                    if (thumbnail == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, thumbnail);
                    }
                    // Arrays are turned into one string by Converters.joinStrings; a null result
                    // binds NULL in that column.
                    String icons = Converters.joinStrings(brand.icons);
                    if (icons == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, icons);
                    }
                    String searchTerms = Converters.joinStrings(brand.searchTerms);
                    if (searchTerms == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, searchTerms);
                    }
                    String hashtags = Converters.joinStrings(brand.hashtags);
                    if (hashtags == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, hashtags);
                    }
                    String keywords = Converters.joinStrings(brand.keywords);
                    if (keywords == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, keywords);
                    }
                    String searchUrl = brand.searchUrl;
                    if (searchUrl == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, searchUrl);
                    }
                    Boolean recommendable = brand.recommendable;
                    Integer integer;
                    if (recommendable == null) {
                        integer = null;
                    } else {
                        // recommendable is stored as an integer: true gives 1, false gives 0, and
                        // null gives SQL NULL at index 18.
                        integer = recommendable.booleanValue() ? 1 : 0;
                    }
                    if (integer == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindLong(18, integer.intValue());
                    }
                    // Returning here stops case 0 from falling through into the category binding
                    // below.
                    return;
                }
            default:
                {
                    BrandCategoryEntity category = (BrandCategoryEntity) entity;
                    statement.bindLong(1, category.id);
                    String value = category.category;
                    if (value == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, value);
                    }
                    // The entity's rowid goes to the third placeholder, the rowid column of
                    // brands_categories.
                    statement.bindLong(3, category.rowid);
                    return;
                }
        }
    }
}
