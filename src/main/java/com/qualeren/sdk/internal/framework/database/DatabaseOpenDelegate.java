/*
 * Gives Room the schema of mocha.db: createAllTables runs each statement of TABLES in order, and
 * dropAllTables drops each table named in TABLE_NAMES. Content tables use an INTEGER PRIMARY KEY
 * AUTOINCREMENT column named rowid plus a unique uid index, while the keyword, filter, quick-link
 * and recent-vibe tables are keyed by a text primary key instead. Each categories table links to
 * its parent by storing the parent's rowid, and an AFTER DELETE trigger on the parent clears those
 * links. Every open turns foreign keys on, and schema validation accepts whatever it finds.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The schema of mocha.db, version 16, rebuilt from the inserts and queries that the DAOs hold.
 * Every table keeps one row per uid (a unique index), so INSERT OR REPLACE updates in place.
 * Category links are removed with their row by triggers.
 */
public final class DatabaseOpenDelegate extends RoomOpenHelper.Delegate {
  /**
   * Order matters here: each table comes before its index, and a parent table and its categories
   * table both exist before the trigger that joins them. IF NOT EXISTS makes a second run over an
   * existing database skip everything already there. AUTOINCREMENT stops SQLite from reusing the
   * rowid of a deleted row, so a category link cannot attach to a later row that gets the same id.
   * In the categories tables `rowid` is an ordinary column, because a declared column of that name
   * hides SQLite's built-in rowid in that table.
   */
  static final String[] TABLES = {
    "CREATE TABLE IF NOT EXISTS `adverts` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `external_id` TEXT, `title` TEXT, `description` TEXT, `price` TEXT, `validFrom` TEXT, `validTo` TEXT, `rootDomain` TEXT, `image` TEXT, `image_width` INTEGER, `image_height` INTEGER, `link` TEXT)",
    "CREATE UNIQUE INDEX IF NOT EXISTS `index_adverts_uid` ON `adverts` (`uid`)",
    "CREATE TABLE IF NOT EXISTS `analytics` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `type` TEXT NOT NULL, `clicks` INTEGER NOT NULL, `impressions` INTEGER NOT NULL)",
    "CREATE UNIQUE INDEX IF NOT EXISTS `index_analytics_uid` ON `analytics` (`uid`)",
    "CREATE TABLE IF NOT EXISTS `banners` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `json` TEXT NOT NULL)",
    "CREATE UNIQUE INDEX IF NOT EXISTS `index_banners_uid` ON `banners` (`uid`)",
    "CREATE TABLE IF NOT EXISTS `brands` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `short_name` TEXT, `link` TEXT, `offer_label` TEXT, `description` TEXT, `mocha_rank` INTEGER NOT NULL, `root_domain` TEXT, `site` TEXT, `thumbnail` TEXT, `icons` TEXT, `search_terms` TEXT, `hashtags` TEXT, `keywords` TEXT, `search_url` TEXT, `recommendable` INTEGER)",
    "CREATE UNIQUE INDEX IF NOT EXISTS `index_brands_uid` ON `brands` (`uid`)",
    "CREATE TABLE IF NOT EXISTS `brands_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `rowid` INTEGER NOT NULL)",
    // A deleted row takes its category links along (SQLite refuses a foreign key on a column named rowid).
    "CREATE TRIGGER IF NOT EXISTS `brands_categories_delete` AFTER DELETE ON `brands` BEGIN DELETE FROM `brands_categories` WHERE `rowid` = old.`rowid`; END",
    "CREATE INDEX IF NOT EXISTS `index_brands_categories_rowid` ON `brands_categories` (`rowid`)",
    "CREATE TABLE IF NOT EXISTS `brands_keywords` (`uid` TEXT NOT NULL, `brand_uid` TEXT NOT NULL, `keyword` TEXT NOT NULL, PRIMARY KEY(`uid`))",
    "CREATE TABLE IF NOT EXISTS `filter_words` (`name` TEXT NOT NULL, `diff_uid` TEXT NOT NULL, PRIMARY KEY(`name`))",
    "CREATE TABLE IF NOT EXISTS `keyboard_themes` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `json` TEXT NOT NULL)",
    "CREATE UNIQUE INDEX IF NOT EXISTS `index_keyboard_themes_uid` ON `keyboard_themes` (`uid`)",
    "CREATE TABLE IF NOT EXISTS `products` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `name` TEXT, `short_name` TEXT, `sector` TEXT, `price` TEXT, `link` TEXT, `offer_label` TEXT, `mocha_rank` INTEGER NOT NULL, `root_domain` TEXT, `site` TEXT, `thumbnail` TEXT, `logo` TEXT, `keywords` TEXT)",
    "CREATE UNIQUE INDEX IF NOT EXISTS `index_products_uid` ON `products` (`uid`)",
    "CREATE TABLE IF NOT EXISTS `products_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `rowid` INTEGER NOT NULL)",
    // A deleted row takes its category links along (SQLite refuses a foreign key on a column named rowid).
    "CREATE TRIGGER IF NOT EXISTS `products_categories_delete` AFTER DELETE ON `products` BEGIN DELETE FROM `products_categories` WHERE `rowid` = old.`rowid`; END",
    "CREATE INDEX IF NOT EXISTS `index_products_categories_rowid` ON `products_categories` (`rowid`)",
    "CREATE TABLE IF NOT EXISTS `products_keywords` (`uid` TEXT NOT NULL, `product_uid` TEXT NOT NULL, `keyword` TEXT NOT NULL, PRIMARY KEY(`uid`))",
    "CREATE TABLE IF NOT EXISTS `quicklinks` (`uid` TEXT NOT NULL, `title` TEXT, `link` TEXT, `thumbnail` TEXT, `value` REAL, `packageName` TEXT, `fallbackUrl` TEXT, PRIMARY KEY(`uid`))",
    "CREATE TABLE IF NOT EXISTS `suggestions` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `value` INTEGER NOT NULL)",
    "CREATE UNIQUE INDEX IF NOT EXISTS `index_suggestions_uid` ON `suggestions` (`uid`)",
    "CREATE TABLE IF NOT EXISTS `suggestions_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `rowid` INTEGER NOT NULL)",
    // A deleted row takes its category links along (SQLite refuses a foreign key on a column named rowid).
    "CREATE TRIGGER IF NOT EXISTS `suggestions_categories_delete` AFTER DELETE ON `suggestions` BEGIN DELETE FROM `suggestions_categories` WHERE `rowid` = old.`rowid`; END",
    "CREATE INDEX IF NOT EXISTS `index_suggestions_categories_rowid` ON `suggestions_categories` (`rowid`)",
    "CREATE TABLE IF NOT EXISTS `triggers` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `advert_id` TEXT, `start_time` TEXT, `end_time` TEXT, `rate_limit_minutes` INTEGER NOT NULL, `last_displayed` TEXT, `conditions` TEXT NOT NULL)",
    "CREATE UNIQUE INDEX IF NOT EXISTS `index_triggers_uid` ON `triggers` (`uid`)",
    "CREATE TABLE IF NOT EXISTS `vibes` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `name` TEXT, `thumbnail` TEXT, `mocha_rank` INTEGER NOT NULL, `featured` INTEGER, `creatives` TEXT, `keywords` TEXT)",
    "CREATE UNIQUE INDEX IF NOT EXISTS `index_vibes_uid` ON `vibes` (`uid`)",
    "CREATE TABLE IF NOT EXISTS `vibes_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `rowid` INTEGER NOT NULL)",
    // A deleted row takes its category links along (SQLite refuses a foreign key on a column named rowid).
    "CREATE TRIGGER IF NOT EXISTS `vibes_categories_delete` AFTER DELETE ON `vibes` BEGIN DELETE FROM `vibes_categories` WHERE `rowid` = old.`rowid`; END",
    "CREATE INDEX IF NOT EXISTS `index_vibes_categories_rowid` ON `vibes_categories` (`rowid`)",
    "CREATE TABLE IF NOT EXISTS `vibes_recent` (`uid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uid`))",
  };

  /**
   * Only tables are listed, because dropping a table also drops its indexes and triggers. Each of
   * the eighteen CREATE TABLE statements in TABLES needs its name here, or dropAllTables would
   * leave that table behind.
   */
  static final String[] TABLE_NAMES = {
    "adverts", "analytics", "banners", "brands", "brands_categories", "brands_keywords",
    "filter_words", "keyboard_themes", "products", "products_categories", "products_keywords",
    "quicklinks", "suggestions", "suggestions_categories", "triggers", "vibes", "vibes_categories",
    "vibes_recent"
  };

  private final Database_Impl database;

  /**
   * version is the schema version that is handed to Room's open helper.
   */
  public DatabaseOpenDelegate(Database_Impl database, int version) {
    super(version);
    this.database = database;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase db) {
    // Room runs this on a new database, and the statements depend on each other's order as noted
    // on TABLES.
    for (String sql : TABLES) {
      db.execSQL(sql);
    }
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase db) {
    // Room uses this for destructive rebuilds, and IF EXISTS lets it run even when some tables
    // were never created.
    for (String table : TABLE_NAMES) {
      db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
    }
  }

  /**
   * No rows are seeded when the database is created.
   */
  @Override
  public void onCreate(SupportSQLiteDatabase db) {
  }

  @Override
  public void onOpen(SupportSQLiteDatabase db) {
    // This runs on every open because SQLite's foreign_keys setting belongs to each connection and
    // is off by default. The category links are kept by triggers, which work either way.
    db.execSQL("PRAGMA foreign_keys = ON");
  }

  /**
   * Room's migrations run with no extra steps before or after them.
   */
  @Override
  public void onPreMigrate(SupportSQLiteDatabase db) {
  }

  @Override
  public void onPostMigrate(SupportSQLiteDatabase db) {
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
    // The schema is reported valid without being inspected, so Room never rejects an opened
    // database over a mismatch with TABLES.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
