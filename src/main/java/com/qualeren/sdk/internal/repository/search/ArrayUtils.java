/*
 * Runs a weighted full-text search over the table a TableSpec names and turns the hits into result
 * objects. rankedRows builds an FTS prefix MATCH from the cleaned terms and can narrow it to rows
 * filed under the given categories. It reads each hit into a column-name map, scores it by the
 * spec's weights, then keeps, sorts and caps the rows that pass. rankedSearch then maps each kept
 * row by table name, and both go through the shared MochaApp.framework container, which must be
 * set up first.
 */
package com.qualeren.sdk.internal.repository.search;

import android.database.Cursor;

import app.MochaApp;

import com.qualeren.sdk.Suggestion;
import com.qualeren.sdk.internal.framework.database.Converters;
import com.qualeren.sdk.internal.framework.database.ProductEntity;
import com.qualeren.sdk.internal.framework.database.VibeEntity;
import com.qualeren.sdk.internal.framework.links.LinkFactory;

import fts.TableSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The ranked-search helper (SuggestionSearcher's, ProductSearcher's and VibeDatabaseSearch's): rows of the spec's table whose full-text index
 * holds every term as a word or word start, within the categories when some are given. A row
 * scores the weight of each weighted column for each term that starts one of its words; rows
 * under the threshold are dropped and the best come first. Plain FTS4 stands in for the stemmer
 * and spellfix extensions, which are not served.
 */
public class ArrayUtils {

    /** What was found, by the spec's table: vibes as Vibe, products as Product, suggestions as Suggestion(uid). */
    public List rankedSearch(TableSpec spec, java.util.Collection terms, Set categories, int limit, Double minThreshold) {
        ArrayList found = new ArrayList();
        for (Map<String, String> row : rankedRows(spec, terms, categories, limit, minThreshold)) {
            if ("vibes".equals(spec.table)) {
                String featured = row.get("featured");
                // A null featured column stays null, "0" becomes false and any other text true;
                // rowid, created_at and mocha_rank are parsed, so a null or non-numeric value
                // there throws NumberFormatException.
                found.add(new VibeEntity(Integer.parseInt(row.get("rowid")), row.get("uid"), row.get("type"),
                        Long.parseLong(row.get("created_at")), row.get("name"), row.get("thumbnail"),
                        Integer.parseInt(row.get("mocha_rank")), featured == null ? null : !"0".equals(featured),
                        row.get("creatives"), row.get("keywords")).toVibe(MochaApp.framework.moshi));
            } else if ("products".equals(spec.table)) {
                found.add(new ProductEntity(Integer.parseInt(row.get("rowid")), row.get("uid"), row.get("name"),
                        row.get("short_name"), row.get("sector"), row.get("price"), row.get("link"), row.get("offer_label"),
                        Integer.parseInt(row.get("mocha_rank")), row.get("root_domain"), row.get("site"), row.get("thumbnail"),
                        row.get("logo"), Converters.splitStrings(row.get("keywords")))
                        .toProduct(new LinkFactory(MochaApp.framework.preferences)));
            } else {
                // Any table other than vibes and products is read as suggestions, and only the uid
                // is kept.
                found.add(new Suggestion(row.get("uid")));
            }
        }
        return found;
    }

    /** The matching rows (weighted and further columns by name), best score first. */
    protected final List<Map<String, String>> rankedRows(TableSpec spec, java.util.Collection terms, Set categories, Integer limit, Double minThreshold) {
        StringBuilder match = new StringBuilder();
        ArrayList<String> words = new ArrayList<>();
        for (Object term : terms) {
            // Each term loses everything but letters and digits and is lowercased, so "Red-Shoes!"
            // becomes "redshoes"; a term made only of punctuation disappears.
            String word = ((String) term).replaceAll("[^\\p{L}\\p{N}]", "").toLowerCase(Locale.ROOT);
            if (!word.isEmpty()) {
                // Terms become space-separated prefix queries, e.g. red and shoes give "red*
                // shoes*", which FTS4 treats as an implicit AND.
                match.append(match.length() == 0 ? "" : " ").append(word).append('*');
                words.add(word);
            }
        }
        if (words.isEmpty()) {
            return Collections.emptyList();
        }
        ArrayList<Object> args = new ArrayList<>();
        args.add(match.toString());
        // The FTS table's docid is the content row's rowid; table names are spliced into the text,
        // while the match string and categories are bound in the order args is filled.
        StringBuilder sql = new StringBuilder("SELECT t.* FROM `" + spec.table + "` AS t WHERE t.rowid IN (SELECT docid FROM `"
                + spec.ftsTable + "` WHERE `" + spec.ftsTable + "` MATCH ?)");
        if (categories != null && !categories.isEmpty()) {
            sql.append(" AND t.rowid IN (SELECT rowid FROM `").append(spec.categoriesTable).append("` WHERE category IN (");
            int i = 0;
            for (Object category : categories) {
                sql.append(i++ == 0 ? "?" : ", ?");
                args.add(category);
            }
            sql.append("))");
        }
        double threshold = minThreshold != null ? minThreshold : spec.threshold != null ? spec.threshold : 0.0d;
        ArrayList<Map<String, String>> rows = new ArrayList<>();
        // Scores are keyed by identity: rows are HashMaps, so two rows with equal contents would
        // share one key in an equality-based map.
        IdentityHashMap<Map<String, String>, Double> scores = new IdentityHashMap<>();
        try (Cursor cursor = MochaApp.framework.databaseHolder.getDatabase().getOpenHelper().getReadableDatabase()
                .query(sql.toString(), args.toArray())) {
            while (cursor.moveToNext()) {
                HashMap<String, String> row = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.put(cursor.getColumnName(i), cursor.isNull(i) ? null : cursor.getString(i));
                }
                double score = 0.0d;
                for (Map.Entry<String, Double> weight : spec.weights.entrySet()) {
                    String value = row.get(weight.getKey());
                    if (value == null || weight.getValue() == null) {
                        continue;
                    }
                    // The value is lowercased, each run of non-letters becomes one space and a
                    // space is put in front, so a term counts only at a word start: "Red-Shoes
                    // Co." becomes " red shoes co " and contains " sho" but not " hoe".
                    String text = " " + value.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ");
                    for (String word : words) {
                        if (text.contains(" " + word)) {
                            // A term adds a column's weight once per column however often it
                            // occurs: with name weighted 2.0 and keywords 1.0, red and shoes both
                            // in the name plus red in the keywords score 5.0.
                            score += weight.getValue();
                        }
                    }
                }
                if (score >= threshold) {
                    rows.add(row);
                    scores.put(row, score);
                }
            }
        }
        // Highest score first; List.sort is stable, so rows with equal scores keep the cursor's
        // order.
        rows.sort((a, b) -> Double.compare(scores.get(b), scores.get(a)));
        int max = limit != null ? limit : rows.size();
        if (spec.limit != null) {
            max = Math.min(max, spec.limit);
        }
        // With limit 20, spec.limit 10 and 15 rows, the first 10 are kept; the sublist is copied
        // so the caller gets its own list, not a view.
        return rows.size() > max ? new ArrayList<>(rows.subList(0, max)) : rows;
    }
}
