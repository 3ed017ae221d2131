package topics;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A TensorFlow model's word vocabulary, read from its topics.json: one JSON object mapping each
 * word to its token index ({"nike": 2, "shoes": 3, ...}).
 */
public final class TopicsData {
    public final Map<String, Integer> vocabulary;

    public TopicsData(File topicsFile) {
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(topicsFile.toPath()), StandardCharsets.UTF_8));
            Map<String, Integer> words = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String word = keys.next();
                words.put(word, json.getInt(word));
            }
            this.vocabulary = words;
        } catch (IOException | JSONException e) {
            throw new IllegalArgumentException("Cannot read " + topicsFile, e);
        }
    }
}
