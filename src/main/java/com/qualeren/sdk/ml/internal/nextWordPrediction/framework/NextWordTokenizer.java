/*
 * Turns user text into the fixed five-token input the predictor expects. The constructor reads a
 * JSON object of word-to-index pairs, orders the words by index and keeps them as a list, so list
 * position p stands for token p+1. encode lowercases the text, expands contractions, turns every
 * character other than ASCII letters, digits and spaces into a space, keeps the last five words
 * and left-pads them with zeros. Words missing from the vocabulary encode as the index of
 * "unktoken", or 1 if that word is absent. If loading fails, the constructor reports the error
 * instead of throwing and leaves the vocabulary empty.
 */
package com.qualeren.sdk.ml.internal.nextWordPrediction.framework;

import kotlin.jvm.internal.Intrinsics;

import android.os.Looper;

import com.qualeren.sdk.ml.MochaMlSdkException;
import com.squareup.moshi.JsonReader;

import injector.DelayHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import okio.BufferedSource;
import okio.Okio;

import timber.log.Timber;

// Turns text into the last five word tokens: 1-based vocabulary indices, 0 for padding
// and the unknown-token index for words outside the vocabulary.
public final class NextWordTokenizer {
   /**
    * Applied in insertion order. Each replacement starts with a space, so "i'm" becomes "i am" and
    * "don't" becomes "do not".
    */
   public static final Map contractions = MapsKt.mapOf(new Pair("'s", "is"), new Pair("'m", "am"), new Pair("'d", "would"),
         new Pair("'ll", "will"), new Pair("n't", "not"), new Pair("'re", "are"));
   /**
    * Ordered by the JSON indices; empty if loading failed.
    */
   public List vocabulary;
   /**
    * Resolved on the first encode that meets an unknown word; with an empty vocabulary it is 1.
    */
   public final Lazy unknownTokenIndex;

   public NextWordTokenizer(File file) {
      Intrinsics.checkNotNullParameter(file, "file");
      vocabulary = CollectionsKt.emptyList();
      unknownTokenIndex = LazyKt.lazy(() -> {
         Integer tokenIndex = tokenIndex("unktoken");
         return Integer.valueOf(tokenIndex != null ? tokenIndex.intValue() : 1);
      });
      // Checked before the file is opened; this is why model loading must happen off the main
      // thread.
      if (Intrinsics.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread())) {
         throw new IllegalStateException("Don't initialize NextWordPredictionTokenizer in the main thread.");
      }

      Throwable error;
      // Each failure stores its cause in error and leaves the block for the reporting code below;
      // success returns from inside.
      readVocabulary: {
         LinkedHashMap vocabMap;
         JsonReader reader;
         try {
            vocabMap = new LinkedHashMap<>();
            BufferedSource source = Okio.buffer(Okio.source(file));
            reader = JsonReader.of(source);
         } catch (Throwable e) {
            error = e;
            break readVocabulary;
         }

         try {
            reader.beginObject();

            // The file must be a flat JSON object whose values are integers; nextInt throws on
            // anything else.
            while (reader.hasNext()) {
               String word = reader.nextName();
               Integer index = reader.nextInt();
               Intrinsics.checkNotNullExpressionValue(word, "word");
               // Keyed by index, so two words sharing an index keep only the last one.
               vocabMap.put(index, word);
            }
         } catch (Throwable e) {
            // Closes the reader with the read failure as the cause and rethrows; the rethrow is
            // caught as closeError, so error ends up holding the read failure.
            try {
               throw e;
            } catch (Throwable rethrown) {
               try {
                  CloseableKt.closeFinally(reader, e);
                  throw rethrown;
               } catch (Throwable closeError) {
                  error = closeError;
                  break readVocabulary;
               }
            }
         }

         try {
            CloseableKt.closeFinally(reader, null);
            // Sorting by index collapses gaps. For example, {"a":1,"b":2,"c":5} gives [a,b,c], so
            // "c" encodes as 3, not 5.
            TreeMap sortedVocab = new TreeMap<>(vocabMap);
            ArrayList words = new ArrayList<>(sortedVocab.size());

            for (Map.Entry entry : (Set<Map.Entry>) sortedVocab.entrySet()) {
               words.add((String) entry.getValue());
            }

            vocabulary = words;
            // Frees the temporary map now that the list holds the words.
            vocabMap.clear();
            words.size();
            Timber.i("Loaded %d vocabulary words", words.size());
            return;
         } catch (Throwable e) {
            error = e;
         }
      }

      // The constructor still completes, leaving an object with an empty vocabulary.
      String message = "Failed to process: " + file.getName();
      Intrinsics.checkNotNullParameter(message, "message");
      MochaMlSdkException errorToTrack = new MochaMlSdkException(message, error);
      Timber.e(errorToTrack);
      Function1 trackError = DelayHelper.adFailedListener;
      // If no listener has been assigned, this throws instead of reporting.
      if (trackError == null) {
         Intrinsics.throwUninitializedPropertyAccessException("trackError");
         throw null;
      }

      trackError.invoke(errorToTrack);
   }

   public final Integer tokenIndex(String word) {
      // A linear search that returns the first match, converted to a 1-based index (position 0
      // becomes 1); null when the word is absent.
      Number index = vocabulary.indexOf(word);
      boolean found = index.intValue() != -1;
      Integer missing = null;
      if (!found) {
         index = null;
      }

      return index != null ? Integer.valueOf(index.intValue() + 1) : missing;
   }

   public final int[] encode(String input) {
      int[] output = new int[5];
      // Lowercasing with Locale.ROOT keeps the letters within the ASCII set kept below.
      String cleaned = StringsKt.trim((CharSequence) input).toString().toLowerCase(Locale.ROOT);
      Intrinsics.checkNotNullExpressionValue(cleaned, "this as java.lang.String).toLowerCase(Locale.ROOT)");

      // A plain, case-sensitive text replace, not a regex.
      for (Map.Entry entry : (Set<Map.Entry>) contractions.entrySet()) {
         cleaned = StringsKt.replace(cleaned, (String) entry.getKey(), " " + (String) entry.getValue(), false);
      }

      ArrayList characters = new ArrayList<>(cleaned.length());

      for (int i = 0; i < cleaned.length(); i++) {
         Character character = cleaned.charAt(i);
         // The apostrophe is replaced too, so text like "o'clock" becomes the two words "o" and
         // "clock".
         if (!StringsKt.contains(" abcdefghijklmnopqrstuvwxyz0123456789", character.charValue(), false)) {
            character = null;
         }

         characters.add(Character.valueOf(character != null ? character.charValue() : ' '));
      }

      // Runs of spaces give empty strings, which the blank filter below removes.
      Iterable words = (Iterable) StringsKt.split(CollectionsKt.joinToString(characters, "", "", "", -1, "...", null), new String[]{" "}, false, 0);
      ArrayList trimmedWords = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(words, 10));

      for (String word : (Iterable<String>) words) {
         trimmedWords.add(StringsKt.trim((CharSequence) word).toString());
      }

      ArrayList filteredWords = new ArrayList<>();

      for (Object element : trimmedWords) {
         if (!StringsKt.isBlank((String) element)) {
            filteredWords.add(element);
         }
      }

      List lastWords = CollectionsKt.toMutableList((Collection) CollectionsKt.takeLast(filteredWords, 5));

      while (lastWords.size() < 5) {
         lastWords.add(0, "");
      }

      List paddedWords = Collections.unmodifiableList(new ArrayList<>(lastWords));
      Objects.toString(paddedWords);
      Timber.v("Words to encode: %s", paddedWords);
      Iterable wordsToEncode = (Iterable) paddedWords;
      ArrayList tokens = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(wordsToEncode, 10));

      for (String word : (Iterable<String>) wordsToEncode) {
         int token;
         // Empty strings exist only as padding and encode as 0.
         if (word.length() == 0) {
            token = 0;
         } else {
            Integer index = tokenIndex(word);
            token = index != null ? index.intValue() : ((Number) unknownTokenIndex.getValue()).intValue();
         }

         tokens.add(Integer.valueOf(token));
      }

      tokens.toString();
      Timber.v("Tokens: %s", tokens);
      // tokens always has five entries here, so the 0 fallback never applies.
      IntIterator indices = ArraysKt.getIndices(output).iterator();

      while (indices.hasNext()) {
         int position = indices.nextInt();
         Integer token = (Integer) CollectionsKt.getOrNull(tokens, position);
         output[position] = token != null ? token.intValue() : 0;
      }

      Arrays.toString(output);
      Timber.v("Encoded: %s", Arrays.toString(output));
      return output;
   }
}
