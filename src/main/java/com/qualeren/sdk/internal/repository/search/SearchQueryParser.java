/*
 * Turns raw search text into a SearchQuery. Blank text, text with no letter, and text containing
 * '@' all return early with empty word sets. Otherwise the text is split on
 * SdkUtilsKt.nonWordChars and lowercased, and each word is counted against the filter_words table.
 * Matching words mark the query as censored and are dropped. The remaining non-blank words form
 * allWords, and those not in the loaded stop-word set form terms. The shared StopWords object
 * caches the loaded language between words.
 */
package com.qualeren.sdk.internal.repository.search;

import android.database.Cursor;

import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.internal.framework.data.StopWords;
import com.qualeren.sdk.internal.framework.database.FilterWordDao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

public final class SearchQueryParser {
  public final SearchTermsAdapter searchTerms;

  public SearchQueryParser(SearchTermsAdapter searchTermsAdapter) {
    Intrinsics.checkNotNullParameter(searchTermsAdapter, "searchTermsAdapter");
    this.searchTerms = searchTermsAdapter;
  }

  /**
   * Runs one blocking database query per word, so it must not be called where blocking I/O is
   * forbidden.
   */
  public final SearchQuery parse(String text) {
    Intrinsics.checkNotNullParameter(text, "text");
    if (StringsKt.isBlank(text)) {
      return new SearchQuery(text, SetsKt.emptySet(), SetsKt.emptySet(), false);
    }
    char[] charArray = text.toCharArray();
    Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
    boolean hasLetter = false;
    for (char charAt : charArray) {
      if (Character.isAlphabetic(charAt)) {
        hasLetter = true;
      }
    }
    // Text made only of digits or symbols, such as "123", yields no words or terms.
    if (!hasLetter) {
      return new SearchQuery(text, SetsKt.emptySet(), SetsKt.emptySet(), false);
    }
    char[] charArray2 = text.toCharArray();
    Intrinsics.checkNotNullExpressionValue(charArray2, "this as java.lang.String).toCharArray()");
    boolean hasAt = false;
    for (char c : charArray2) {
      if (c == '@') {
        hasAt = true;
      }
    }
    // Any '@' anywhere in the text, such as in "a@b", skips word extraction entirely.
    if (hasAt) {
      return new SearchQuery(text, SetsKt.emptySet(), SetsKt.emptySet(), false);
    }

    // Split the search text into words; censored and blank words are dropped from all words,
    // stop words are additionally dropped from the terms
    ChoiceRepository extractTerms;
    if (text.length() == 0) {
      extractTerms = new ChoiceRepository(false, SetsKt.emptySet(), SetsKt.emptySet());
    } else {
      FilterWordDao filterWordDao = searchTerms.databaseProxy.getDatabase().filterWordDao();
      Regex separator = SdkUtilsKt.nonWordChars;
      StringsKt.requireNonNegativeLimit(0);
      // Each separator match ends one piece, and the text after the last match becomes the final
      // piece. Adjacent matches, or a match at the start or end, yield empty pieces, which the
      // blank check below drops.
      Matcher matcher = separator.toPattern().matcher(text);
      List parts;
      if (!matcher.find()) {
        parts = CollectionsKt.listOf(text.toString());
      } else {
        ArrayList<String> pieces = new ArrayList<>(10);
        int start = 0;
        do {
          pieces.add(text.subSequence(start, matcher.start()).toString());
          start = matcher.end();
        } while (matcher.find());
        pieces.add(text.subSequence(start, text.length()).toString());
        parts = pieces;
      }
      ArrayList<String> words = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
      for (String part : (Iterable<String>) parts) {
        words.add(SdkUtilsKt.toLowerCaseLocale(part));
      }
      ArrayList<String> wordList = new ArrayList<>();
      boolean foundCensoredWord = false;
      for (String word : words) {
        // COUNT() returns one row even when nothing matches, so a count above zero means the word
        // is in filter_words.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT() FROM filter_words WHERE name = ?", 1);
        if (word == null) {
          query.bindNull(1);
        } else {
          query.bindString(1, word);
        }
        ((RoomDatabase) filterWordDao.db).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) filterWordDao.db, query, false);
        int count;
        try {
          // The cursor is closed and the query is released even if reading the count throws.
          count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
          cursor.close();
          query.release();
        }
        boolean censored = count > 0;
        if (censored) {
          foundCensoredWord = true;
        }
        // A censored word still sets the flag above but is kept out of both word sets.
        if (!StringsKt.isBlank(word) && !censored) {
          wordList.add(word);
        }
      }
      ArrayList<String> termList = new ArrayList<>();
      for (String word : wordList) {
        StopWords stopWords = searchTerms.stopWords;
        Intrinsics.checkNotNullParameter(word, "word");
        // The default locale is read on every word. If it changes mid-parse, later words are
        // checked against the newly selected list.
        String language = SdkUtilsKt.defaultLocale().getLanguage();
        // Use the stop words of the current language when available, else fall back to English
        selectLanguage:
        {
          // The list is reloaded only when the language differs and its file is listed. An
          // unavailable language keeps whatever list is already loaded and falls back to English
          // only if none is.
          if (!Intrinsics.areEqual(language, stopWords.language)) {
            String[] availableFiles = stopWords.availableFiles;
            boolean available;
            if (availableFiles != null) {
              Intrinsics.checkNotNull(language);
              available = ArraysKt.contains(availableFiles, "stopwords-" + language + ".txt");
            } else {
              available = false;
            }
            if (available) {
              Intrinsics.checkNotNull(language);
              stopWords.language = language;
              stopWords.words = stopWords.load(language);
              break selectLanguage;
            }
          }
          if (stopWords.words == null) {
            stopWords.language = "en";
            stopWords.words = stopWords.load("en");
          }
        }
        Set stopWordSet = stopWords.words;
        // If no stop-word list could be loaded, every kept word also becomes a term.
        if (stopWordSet == null || !stopWordSet.contains(word)) {
          termList.add(word);
        }
      }
      // Converting to sets removes repeats, so "shoes shoes" yields a single entry.
      Set wordSet = CollectionsKt.toSet(wordList);
      Set termSet = CollectionsKt.toSet(termList);
      extractTerms = new ChoiceRepository(foundCensoredWord, wordSet, termSet);
    }
    Set<String> terms = extractTerms.terms;
    boolean hasCensoredWords = extractTerms.hasCensoredWords;

    // Extract all words
    Set<String> allWords = extractTerms.allWords;

    return new SearchQuery(text, allWords, terms, hasCensoredWords);
  }
}
