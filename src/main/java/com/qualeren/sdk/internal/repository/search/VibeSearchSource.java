/*
 * Answers the brand part of a search. The query's terms become an FTS4 prefix query against
 * brands_fts, and matching brands rows are read up to a limit taken from the client config. Each
 * row is built into a BrandEntity and turned into a brand with the link factory. The database
 * holder, config loader and link factory are taken once, when the source is constructed.
 */
package com.qualeren.sdk.internal.repository.search;

import android.database.Cursor;

import app.MochaApp;

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.database.BrandEntity;
import com.qualeren.sdk.internal.framework.database.Converters;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;
import com.qualeren.sdk.internal.framework.links.LinkFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The brand source of MultiSourceSearch: brands whose full-text columns (brands_fts, kept by the
 * table's triggers) hold every term as a word or word start, best mocha_rank first.
 */
public final class VibeSearchSource implements JsonElementReader {
    /** Brands returned when the client config's search config sets no maxBrandsToReturn. */
    public static final int DEFAULT_LIMIT = 10;

    public final DatabaseHolder databaseHolder;
    public final ClientConfigLoader configLoader;
    public final LinkFactory linkFactory;

    /**
     * Reads MochaApp.framework at construction, so the shared container must exist before this
     * source is created.
     */
    public VibeSearchSource() {
        DependencyContainer framework = MochaApp.framework;
        this.databaseHolder = framework.databaseHolder;
        this.configLoader = framework.configLoader();
        this.linkFactory = new LinkFactory(framework.preferences);
    }

    @Override
    public final List search(RawSearchQuery query) {
        // Null, not an empty list, means brands were not asked for or nothing is left to match.
        if (!query.searchBrands || query.terms.isEmpty()) {
            return null;
        }
        StringBuilder match = new StringBuilder();
        for (String term : query.terms) {
            // Unlike the ranked search, terms keep their case here; only non-letters and
            // non-digits go, so "Red-Fox" becomes "RedFox*".
            String word = term.replaceAll("[^\\p{L}\\p{N}]", "");
            if (!word.isEmpty()) {
                match.append(match.length() == 0 ? "" : " ").append(word).append('*');
            }
        }
        // Terms made only of punctuation leave nothing to match, and that is answered with null
        // just as when there are no terms.
        if (match.length() == 0) {
            return null;
        }
        ApiClientConfig.SearchConfig searchConfig = configLoader.getConfig().searchConfig;
        // A config without a search section, or with no maxBrandsToReturn, falls back to
        // DEFAULT_LIMIT.
        int limit = searchConfig != null && searchConfig.maxBrandsToReturn != null
                ? searchConfig.maxBrandsToReturn : DEFAULT_LIMIT;
        ArrayList brands = new ArrayList();
        // Hits come in ascending mocha_rank, so the lowest rank is returned first; the limit is
        // bound as an argument rather than spliced into the text.
        try (Cursor cursor = databaseHolder.getDatabase().getOpenHelper().getReadableDatabase().query(
                "SELECT b.* FROM brands AS b WHERE b.rowid IN (SELECT docid FROM brands_fts WHERE brands_fts MATCH ?)"
                        + " ORDER BY b.mocha_rank LIMIT ?",
                new Object[]{match.toString(), limit})) {
            while (cursor.moveToNext()) {
                // rowid, uid, type and mocha_rank are read directly; the rest go through string so
                // SQL NULL stays null before Converters splits the list columns.
                brands.add(new BrandEntity(
                        cursor.getInt(cursor.getColumnIndexOrThrow("rowid")),
                        cursor.getString(cursor.getColumnIndexOrThrow("uid")),
                        cursor.getString(cursor.getColumnIndexOrThrow("type")),
                        string(cursor, "title"),
                        string(cursor, "short_name"),
                        string(cursor, "link"),
                        string(cursor, "offer_label"),
                        string(cursor, "description"),
                        cursor.getInt(cursor.getColumnIndexOrThrow("mocha_rank")),
                        string(cursor, "root_domain"),
                        string(cursor, "site"),
                        string(cursor, "thumbnail"),
                        Converters.splitStrings(string(cursor, "icons")),
                        Converters.splitStrings(string(cursor, "search_terms")),
                        Converters.splitStrings(string(cursor, "hashtags")),
                        Converters.splitStrings(string(cursor, "keywords")),
                        string(cursor, "search_url"),
                        null).toBrand(linkFactory));
            }
        }
        // An empty list here means brands were searched for and none matched.
        return brands;
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the result lacks the column.
     */
    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
