/*
 * Parses a categories file once, at construction, into a map from model output index to Category.
 * Each Category holds a name and an optional pair of high and low thresholds. Read or parse
 * failures surface as IllegalArgumentException carrying the file and the cause.
 */
package shared;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * A TensorFlow model's output categories, read from its categories.json: a JSON array of
 * {"index": output index, "name": category name, "precision_threshold": {"high": h, "low": l}}
 * (the threshold object and either bound may be absent).
 */
public final class SearchDependencies {
    public final Map<Integer, Category> categoriesByIndex;

    public SearchDependencies(File categoriesFile) {
        try {
            // Reads the whole file into memory and decodes it as UTF-8; a top level that is not an
            // array throws JSONException.
            JSONArray json = new JSONArray(new String(Files.readAllBytes(categoriesFile.toPath()), StandardCharsets.UTF_8));
            Map<Integer, Category> categories = new HashMap<>();
            for (int i = 0; i < json.length(); i++) {
                JSONObject item = json.getJSONObject(i);
                // optJSONObject gives null when the key is absent or not an object, which leaves
                // precisionThreshold null.
                JSONObject threshold = item.optJSONObject("precision_threshold");
                // has() decides each bound separately, and the double is narrowed to float;
                // {"high": 0.9} gives high 0.9f and low null.
                PrecisionThreshold precisionThreshold = threshold == null ? null : new PrecisionThreshold(
                        threshold.has("high") ? Float.valueOf((float) threshold.getDouble("high")) : null,
                        threshold.has("low") ? Float.valueOf((float) threshold.getDouble("low")) : null);
                // A missing index or name throws JSONException, and a repeated index keeps the
                // later entry.
                categories.put(item.getInt("index"), new Category(item.getString("name"), precisionThreshold));
            }
            // Assigned only after the loop, so a failure part-way leaves no object; an empty array
            // gives an empty map.
            this.categoriesByIndex = categories;
        } catch (IOException | JSONException e) {
            throw new IllegalArgumentException("Cannot read " + categoriesFile, e);
        }
    }

    public static final class Category {
        public final String name;
        public final PrecisionThreshold precisionThreshold;

        public Category(String name, PrecisionThreshold precisionThreshold) {
            this.name = name;
            this.precisionThreshold = precisionThreshold;
        }
    }

    public static final class PrecisionThreshold {
        public final Float high;
        public final Float low;

        public PrecisionThreshold(Float high, Float low) {
            this.high = high;
            this.low = low;
        }
    }
}
