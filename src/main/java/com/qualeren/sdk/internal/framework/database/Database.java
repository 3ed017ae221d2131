package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;

/**
 * The SDK's content database, mocha.db (Room; {@link Database_Impl} implements it). Its schema is
 * created by {@link DatabaseOpenDelegate}. The full-text tables that the syncs rebuild are plain
 * SQLite FTS: the stemmer and spellfix extensions of the original build are not loaded here.
 */
public abstract class Database extends RoomDatabase {
  public abstract AdvertDao adverts();

  public abstract AnalyticsDao analyticsDao();

  public abstract BannersTableHandle banners();

  public abstract BrandDao brandDao();

  public abstract BrandBinding brandsKeywords();

  public abstract FilterWordDao filterWordDao();

  public abstract KeyboardThemeDao keyboardThemes();

  public abstract ProductTableHandle productTable();

  public abstract ProductKeywordsTableHandle productsKeywords();

  public abstract LocalDataStore quickLinksDao();

  public abstract SuggestionsTableHandle suggestions();

  public abstract MiviLorContentSource triggers();

  public abstract VibeDao vibeDao();
}
