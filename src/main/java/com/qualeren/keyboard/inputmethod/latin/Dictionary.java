package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A source of suggestions. The main dictionary is the plain English word list shipped with the
 * app (res/raw, one word a line, most frequent first); {@link #DICTIONARY_HARDCODED} marks words
 * that come from no list, such as emoji.
 */
public class Dictionary {
    public static final Dictionary DICTIONARY_HARDCODED = new Dictionary("hardcoded", Collections.<String>emptyList());

    public final String mDictType;
    private final List<String> mWords;

    public Dictionary(String dictType, List<String> words) {
        this.mDictType = dictType;
        this.mWords = words;
    }

    public static Dictionary loadWordList(Context context) {
        ArrayList<String> words = new ArrayList<>();
        try (InputStream in = context.getResources().openRawResource(R.raw.typing_english_words);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String word = line.trim();
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
        } catch (IOException e) {
            // Without the list the keyboard still types; it just offers no words.
        }
        return new Dictionary("main", words);
    }

    /**
     * Words that start with the prefix (ignoring case), in frequency order, the prefix itself left
     * out. A capitalised prefix gives capitalised words. An empty prefix gives the most frequent
     * words.
     */
    public List<String> getSuggestions(String prefix, int limit) {
        ArrayList<String> result = new ArrayList<>();
        String lower = prefix.toLowerCase(Locale.ROOT);
        boolean capitalized = !prefix.isEmpty() && Character.isUpperCase(prefix.codePointAt(0));
        for (String word : mWords) {
            if (result.size() >= limit) {
                break;
            }
            String wordLower = word.toLowerCase(Locale.ROOT);
            if (wordLower.startsWith(lower) && !wordLower.equals(lower)) {
                result.add(capitalized ? word.substring(0, 1).toUpperCase(Locale.ROOT) + word.substring(1) : word);
            }
        }
        return result;
    }
}
