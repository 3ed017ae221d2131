/*
 * Implements Database as a Room database over 18 tables. Each accessor hands out one shared DAO
 * object, constructed with this database instance. The remaining overrides give Room what it needs
 * to open, track and empty the database. createOpenHelper wraps a RoomOpenHelper in the
 * open-helper factory taken from the configuration. createInvalidationTracker lists the tables
 * whose writes notify observers. clearAllTables deletes every row in one transaction and then
 * compacts the file. No auto-migrations or type converters are declared.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room-style database implementation; each DAO accessor lazily creates one instance per database,
 * and clearAllTables() wipes every table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  // Fields are volatile so the unsynchronized first read in each accessor sees a fully constructed
  // DAO published by another thread.
  // One DAO per table group, named as the SDK code calls them.
  public volatile AdvertDao _advertDao;

  public volatile AnalyticsDao _analyticsDao;

  public volatile BannersTableHandle _bannerDao;

  public volatile BrandDao _brandDao;

  public volatile BrandBinding _brandKeywordDao;

  public volatile FilterWordDao _filterWordDao;

  public volatile KeyboardThemeDao _keyboardThemeDao;

  public volatile ProductTableHandle _productDao;

  public volatile ProductKeywordsTableHandle _productKeywordDao;

  public volatile LocalDataStore _quicklinkDao;

  public volatile SuggestionsTableHandle _suggestionDao;

  public volatile MiviLorContentSource _triggerDao;

  public volatile VibeDao _vibeDao;

  // The first read without the lock serves the usual case once the DAO exists. Only when it is
  // null does the method lock this and check again, so racing threads create at most one AdvertDao
  // and all of them return that same instance.
  @Override
  public final AdvertDao adverts() {
    if (_advertDao != null) {
      return _advertDao;
    } else {
      synchronized(this) {
        if(_advertDao == null) {
          // AdvertDao(RoomDatabase) stores this as its host and builds its insert adapter and
          // shared statement on it, so findAdvertsByUids queries this database.
          _advertDao = new AdvertDao(this);
        }
        return _advertDao;
      }
    }
  }

  // Uses the same double-checked pattern as adverts(), as does every accessor below. A new DAO
  // needs its own volatile field and an accessor in this shape.
  @Override
  public final AnalyticsDao analyticsDao() {
    if (_analyticsDao != null) {
      return _analyticsDao;
    } else {
      synchronized(this) {
        if(_analyticsDao == null) {
          _analyticsDao = new AnalyticsDao(this);
        }
        return _analyticsDao;
      }
    }
  }

  @Override
  public final BannersTableHandle banners() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          _bannerDao = new BannersTableHandle(this);
        }
        return _bannerDao;
      }
    }
  }

  @Override
  public final BrandDao brandDao() {
    if (_brandDao != null) {
      return _brandDao;
    } else {
      synchronized(this) {
        if(_brandDao == null) {
          _brandDao = new BrandDao(this);
        }
        return _brandDao;
      }
    }
  }

  // The accessor name differs from the type: brandsKeywords() returns a BrandBinding, held in
  // _brandKeywordDao.
  @Override
  public final BrandBinding brandsKeywords() {
    if (_brandKeywordDao != null) {
      return _brandKeywordDao;
    } else {
      synchronized(this) {
        if(_brandKeywordDao == null) {
          _brandKeywordDao = new BrandBinding(this);
        }
        return _brandKeywordDao;
      }
    }
  }

  @Override
  public final FilterWordDao filterWordDao() {
    if (_filterWordDao != null) {
      return _filterWordDao;
    } else {
      synchronized(this) {
        if(_filterWordDao == null) {
          _filterWordDao = new FilterWordDao(this);
        }
        return _filterWordDao;
      }
    }
  }

  @Override
  public final KeyboardThemeDao keyboardThemes() {
    if (_keyboardThemeDao != null) {
      return _keyboardThemeDao;
    } else {
      synchronized(this) {
        if(_keyboardThemeDao == null) {
          _keyboardThemeDao = new KeyboardThemeDao(this);
        }
        return _keyboardThemeDao;
      }
    }
  }

  @Override
  public final ProductTableHandle productTable() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductTableHandle(this);
        }
        return _productDao;
      }
    }
  }

  @Override
  public final ProductKeywordsTableHandle productsKeywords() {
    if (_productKeywordDao != null) {
      return _productKeywordDao;
    } else {
      synchronized(this) {
        if(_productKeywordDao == null) {
          _productKeywordDao = new ProductKeywordsTableHandle(this);
        }
        return _productKeywordDao;
      }
    }
  }

  // quickLinksDao() returns a LocalDataStore, held in _quicklinkDao.
  @Override
  public final LocalDataStore quickLinksDao() {
    if (_quicklinkDao != null) {
      return _quicklinkDao;
    } else {
      synchronized(this) {
        if(_quicklinkDao == null) {
          _quicklinkDao = new LocalDataStore(this);
        }
        return _quicklinkDao;
      }
    }
  }

  @Override
  public final SuggestionsTableHandle suggestions() {
    if (_suggestionDao != null) {
      return _suggestionDao;
    } else {
      synchronized(this) {
        if(_suggestionDao == null) {
          _suggestionDao = new SuggestionsTableHandle(this);
        }
        return _suggestionDao;
      }
    }
  }

  // triggers() returns a MiviLorContentSource, held in _triggerDao.
  @Override
  public final MiviLorContentSource triggers() {
    if (_triggerDao != null) {
      return _triggerDao;
    } else {
      synchronized(this) {
        if(_triggerDao == null) {
          _triggerDao = new MiviLorContentSource(this);
        }
        return _triggerDao;
      }
    }
  }

  @Override
  public final VibeDao vibeDao() {
    if (_vibeDao != null) {
      return _vibeDao;
    } else {
      synchronized(this) {
        if(_vibeDao == null) {
          _vibeDao = new VibeDao(this);
        }
        return _vibeDao;
      }
    }
  }

  @Override
  public final void clearAllTables() {
    // Room's assertNotMainThread rejects a call on the main thread unless the builder allowed
    // main-thread queries, since the deletes and VACUUM below can take long.
    super.assertNotMainThread();
    // The writable handle is fetched before the transaction so the finally block can checkpoint
    // and vacuum on the same connection.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deferring foreign-key checks until commit lets the DELETEs run in any order. By commit
      // time every table is empty, so no constraint fails part-way through.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `adverts`");
      _db.execSQL("DELETE FROM `analytics`");
      _db.execSQL("DELETE FROM `banners`");
      _db.execSQL("DELETE FROM `brands`");
      _db.execSQL("DELETE FROM `brands_categories`");
      _db.execSQL("DELETE FROM `brands_keywords`");
      _db.execSQL("DELETE FROM `filter_words`");
      _db.execSQL("DELETE FROM `keyboard_themes`");
      _db.execSQL("DELETE FROM `products`");
      _db.execSQL("DELETE FROM `products_categories`");
      _db.execSQL("DELETE FROM `products_keywords`");
      _db.execSQL("DELETE FROM `quicklinks`");
      _db.execSQL("DELETE FROM `suggestions`");
      _db.execSQL("DELETE FROM `suggestions_categories`");
      _db.execSQL("DELETE FROM `triggers`");
      _db.execSQL("DELETE FROM `vibes`");
      _db.execSQL("DELETE FROM `vibes_categories`");
      _db.execSQL("DELETE FROM `vibes_recent`");
      // Marks the transaction successful; if a DELETE throws, this is skipped and endTransaction() rolls
      // everything back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits when the transaction was marked successful and rolls back
      // otherwise. It runs even when a DELETE throws.
      super.endTransaction();
      // A full WAL checkpoint copies the committed deletions from the write-ahead log into the
      // main file. The returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection. This happens, for example, when clearAllTables was called
      // from within another transaction. Otherwise it rebuilds the file to release the freed
      // pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // The table list must match every table cleared in clearAllTables() and every entity table, or change
    // tracking misses it; no shadow tables or views exist.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "adverts",
        "analytics", "banners", "brands", "brands_categories", "brands_keywords", "filter_words",
        "keyboard_themes", "products", "products_categories", "products_keywords", "quicklinks",
        "suggestions", "suggestions_categories", "triggers", "vibes", "vibes_categories",
        "vibes_recent");
  }

  //Creates the open helper for this database.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper gets the open delegate built on this database with 16, plus two schema hash
    // strings. Room compares the identity hash with the one stored in the opened file to detect a
    // schema mismatch.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseOpenDelegate(this, 16), "534a481d0d15ceac343da69970e50de6", "7c96188b13ee94cc05ef655ac75395a9");
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _builder.name(config.name);
    _builder.callback(_openCallback);
    // Whichever SupportSQLiteOpenHelper.Factory the builder was given decides how the file named
    // config.name is opened. The RoomOpenHelper serves as its callback for create, upgrade and
    // open events.
    return config.sqliteOpenHelperFactory.create(_builder.build());
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    // Room receives no auto-migrations here, so any version change has to be handled by the
    // builder's own migrations or fallback settings.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // Stays empty, in line with getAutoMigrations: with no auto-migrations, no spec classes are
    // required.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  //Maps each DAO class to the type converters it requires.
  @Override
  public final Map getRequiredTypeConverters() {
    // Every DAO maps to an empty list, so Room requires no type-converter class for them.
    // AdvertDao and ProductInsertAdapter call the static Converters helpers directly instead.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AdvertDao.class, Collections.emptyList());
    _typeConvertersMap.put(AnalyticsDao.class, Collections.emptyList());
    _typeConvertersMap.put(BannersTableHandle.class, Collections.emptyList());
    _typeConvertersMap.put(BrandDao.class, Collections.emptyList());
    _typeConvertersMap.put(BrandBinding.class, Collections.emptyList());
    _typeConvertersMap.put(FilterWordDao.class, Collections.emptyList());
    _typeConvertersMap.put(KeyboardThemeDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProductTableHandle.class, Collections.emptyList());
    _typeConvertersMap.put(ProductKeywordsTableHandle.class, Collections.emptyList());
    _typeConvertersMap.put(LocalDataStore.class, Collections.emptyList());
    _typeConvertersMap.put(SuggestionsTableHandle.class, Collections.emptyList());
    _typeConvertersMap.put(MiviLorContentSource.class, Collections.emptyList());
    _typeConvertersMap.put(VibeDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

}
