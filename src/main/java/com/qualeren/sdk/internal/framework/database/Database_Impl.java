package com.qualeren.sdk.internal.framework.database;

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
 * and d() wipes every table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  // Fields are volatile so the unsynchronized first read in each accessor sees a fully constructed
  // DAO published by another thread.
  public volatile AdvertDao _advertDao;

  public volatile AnalyticsDao _analyticsDao;

  public volatile BannersTableHandle _bannerDao;

  public volatile BrandDao _brandDao;

  public volatile BrandBinding _brandCategoryDao;

  public volatile PickerItemBinding _brandKeywordDao;

  public volatile KeyboardThemeDao _filterWordDao;

  public volatile ThemeDao _keyboardThemeDao;

  public volatile ProductKeywordsTableHandle _productDao;

  public volatile LocalDataStore _productCategoryDao;

  public volatile SuggestionsTableHandle _productKeywordDao;

  public volatile MiviLorContentSource _quicklinkDao;

  public volatile VibeDao _suggestionDao;

  public volatile JsonFieldOptions _triggerDao;

  @Override
  public final KeyboardThemeDao filterWordDao() {
    // Double-checked locking: the fast path skips the lock once set, and the recheck under the
    // lock keeps two racing threads from building two DAOs.
    if (_filterWordDao != null) {
      return _filterWordDao;
    } else {
      synchronized(this) {
        if(_filterWordDao == null) {
          _filterWordDao = new KeyboardThemeDao(this);
        }
        return _filterWordDao;
      }
    }
  }

  @Override
  public final ThemeDao keyboardThemeDao() {
    if (_keyboardThemeDao != null) {
      return _keyboardThemeDao;
    } else {
      synchronized(this) {
        if(_keyboardThemeDao == null) {
          _keyboardThemeDao = new ThemeDao(this);
        }
        return _keyboardThemeDao;
      }
    }
  }

  @Override
  public final ProductKeywordsTableHandle productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductKeywordsTableHandle(this);
        }
        return _productDao;
      }
    }
  }

  @Override
  public final LocalDataStore productCategoryDao() {
    if (_productCategoryDao != null) {
      return _productCategoryDao;
    } else {
      synchronized(this) {
        if(_productCategoryDao == null) {
          _productCategoryDao = new LocalDataStore(this);
        }
        return _productCategoryDao;
      }
    }
  }

  @Override
  public final SuggestionsTableHandle productKeywordDao() {
    if (_productKeywordDao != null) {
      return _productKeywordDao;
    } else {
      synchronized(this) {
        if(_productKeywordDao == null) {
          _productKeywordDao = new SuggestionsTableHandle(this);
        }
        return _productKeywordDao;
      }
    }
  }

  @Override
  public final MiviLorContentSource quicklinkDao() {
    if (_quicklinkDao != null) {
      return _quicklinkDao;
    } else {
      synchronized(this) {
        if(_quicklinkDao == null) {
          _quicklinkDao = new MiviLorContentSource(this);
        }
        return _quicklinkDao;
      }
    }
  }

  @Override
  public final VibeDao suggestionDao() {
    if (_suggestionDao != null) {
      return _suggestionDao;
    } else {
      synchronized(this) {
        if(_suggestionDao == null) {
          _suggestionDao = new VibeDao(this);
        }
        return _suggestionDao;
      }
    }
  }

  @Override
  public final JsonFieldOptions triggerDao() {
    if (_triggerDao != null) {
      return _triggerDao;
    } else {
      synchronized(this) {
        if(_triggerDao == null) {
          _triggerDao = new JsonFieldOptions(this);
        }
        return _triggerDao;
      }
    }
  }

  @Override
  public final void d() {
    // Runs before the writable handle is taken, so a misuse check fails before any table is
    // touched.
    super.a();
    final y1.b_2 _db = super.i().getWritableDatabase();
    try {
      super.c();
      // Deferring foreign keys lets the deletes run in any order; constraints are checked only at
      // commit, when every table is empty.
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
      // Marks the transaction successful; if a DELETE throws, this is skipped and m() rolls
      // everything back.
      super.s();
    } finally {
      // Ending the transaction must come first: the checkpoint and VACUUM below cannot run inside
      // an open transaction.
      super.m();
      // A full checkpoint copies the WAL into the main file so VACUUM sees the cleared pages; the
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when an outer transaction is still
      // open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final t1.v_2 f() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // The table list must match every table cleared in d() and every entity table, or change
    // tracking misses it; no shadow tables or views exist.
    return new t1.v_2(this, shadowTablesMap, viewTables, "adverts",
        "analytics", "banners", "brands", "brands_categories", "brands_keywords", "filter_words",
        "keyboard_themes", "products", "products_categories", "products_keywords", "quicklinks",
        "suggestions", "suggestions_categories", "triggers", "vibes", "vibes_categories",
        "vibes_recent");
  }

  //Creates the open helper for this database.
  @Override
  public final y1.g_2 g(t1.k_2 config) {
    // The two hash strings identify the schema; changing the schema without updating them makes
    // the open check reject the stored database.
    final t1.k0_2 _openCallback = new t1.k0_2(config, new k2.z_2(this, 16, 5), "534a481d0d15ceac343da69970e50de6", "7c96188b13ee94cc05ef655ac75395a9");
    final y1.d_2 _builder = y1.e_2.a(config.a);
    _builder.b = config.b;
    _builder.c = _openCallback;
    return config.c.create(_builder.a());
  }

  @Override
  public final List h(LinkedHashMap autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final Set j() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  //Maps each DAO class to the type converters it requires.
  @Override
  public final Map k() {
    // Every DAO class needs an entry even when it uses no converters, so the lookup never finds a
    // missing key.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AdvertDao.class, Collections.emptyList());
    _typeConvertersMap.put(AnalyticsDao.class, Collections.emptyList());
    _typeConvertersMap.put(BannersTableHandle.class, Collections.emptyList());
    _typeConvertersMap.put(BrandDao.class, Collections.emptyList());
    _typeConvertersMap.put(BrandBinding.class, Collections.emptyList());
    _typeConvertersMap.put(PickerItemBinding.class, Collections.emptyList());
    _typeConvertersMap.put(KeyboardThemeDao.class, Collections.emptyList());
    _typeConvertersMap.put(ThemeDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProductKeywordsTableHandle.class, Collections.emptyList());
    _typeConvertersMap.put(LocalDataStore.class, Collections.emptyList());
    _typeConvertersMap.put(SuggestionsTableHandle.class, Collections.emptyList());
    _typeConvertersMap.put(MiviLorContentSource.class, Collections.emptyList());
    _typeConvertersMap.put(VibeDao.class, Collections.emptyList());
    _typeConvertersMap.put(JsonFieldOptions.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final AdvertDao advertDao() {
    if (_advertDao != null) {
      return _advertDao;
    } else {
      synchronized(this) {
        if(_advertDao == null) {
          _advertDao = new AdvertDao(this);
        }
        return _advertDao;
      }
    }
  }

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
  public final BannersTableHandle bannerDao() {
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

  @Override
  public final BrandBinding brandCategoryDao() {
    if (_brandCategoryDao != null) {
      return _brandCategoryDao;
    } else {
      synchronized(this) {
        if(_brandCategoryDao == null) {
          _brandCategoryDao = new BrandBinding(this);
        }
        return _brandCategoryDao;
      }
    }
  }

  @Override
  public final PickerItemBinding brandKeywordDao() {
    if (_brandKeywordDao != null) {
      return _brandKeywordDao;
    } else {
      synchronized(this) {
        if(_brandKeywordDao == null) {
          _brandKeywordDao = new PickerItemBinding(this);
        }
        return _brandKeywordDao;
      }
    }
  }
}
