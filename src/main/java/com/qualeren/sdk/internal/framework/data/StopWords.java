package com.qualeren.sdk.internal.framework.data;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The stop words of one language, read from the asset "stopwords-<language>.txt" (one word a
 * line). SearchQueryParser picks the language and stores the loaded set in {@link #words}.
 */
public final class StopWords {
    public final Context context;
    /** The asset file names, to tell which languages have a list. */
    public final String[] availableFiles;
    public String language;
    public Set words;

    public StopWords(Context context) {
        this.context = context;
        String[] files;
        try {
            files = context.getAssets().list("");
        } catch (IOException e) {
            files = null;
        }
        this.availableFiles = files;
    }

    /** Reads the language's list; a missing or unreadable file gives an empty set. */
    public final Set load(String language) {
        Set<String> result = new HashSet<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("stopwords-" + language + ".txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String word = line.trim().toLowerCase(Locale.ROOT);
                if (!word.isEmpty()) {
                    result.add(word);
                }
            }
        } catch (IOException e) {
            return result;
        }
        return result;
    }
}
