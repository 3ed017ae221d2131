package com.qualeren.sdk.ml.internal.nextWordPrediction.framework;

import android.os.Looper;

import bk.f_2;

import com.qualeren.sdk.internal.framework.database.DispatchingProvider;
import com.qualeren.sdk.ml.MochaMlSdkException;

import g7.h0_2;

import j$.util.Objects;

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

import jh.w_2;

import jj.j_2;
import jj.n_2;

import kj.l_2;
import kj.m_2;
import kj.p_2;
import kj.r_2;
import kj.x_2;

import okhttp3.internal.Util;

import tracking.ErrorTracking;

import wj.k_2;

// Turns text into the last five word tokens: 1-based vocabulary indices, 0 for padding
// and the unknown-token index for words outside the vocabulary.
public final class NextWordTokenizer {
   /**
    * Applied in order before cleaning, turning "don't" into "do not" and "i'm" into "i am".
    */
   public static final Map contractions = x_2.m1(new j_2("'s", "is"), new j_2("'m", "am"), new j_2("'d", "would"),
         new j_2("'ll", "will"), new j_2("n't", "not"), new j_2("'re", "are"));
   public List vocabulary;
   public final n_2 unknownTokenIndex;

   public NextWordTokenizer(File file) {
      uj.a_2.q(file, "file");
      vocabulary = r_2.b;
      DispatchingProvider unknownTokenIndexProvider = new DispatchingProvider(this, 5);
      unknownTokenIndex = new n_2(unknownTokenIndexProvider);
      // Reading the vocabulary file is blocking I/O, so construction is refused on the main
      // thread.
      if (uj.a_2.d(Looper.getMainLooper().getThread(), Thread.currentThread())) {
         throw new IllegalStateException("Don't initialize NextWordPredictionTokenizer in the main thread.");
      }

      Throwable error;
      readVocabulary: {
         LinkedHashMap vocabMap;
         w_2 reader;
         try {
            vocabMap = new LinkedHashMap<>();
            un.w_2 source = da.b_2.b(da.b_2.B(file));
            reader = new w_2(source);
         } catch (Throwable e) {
            error = e;
            break readVocabulary;
         }

         try {
            reader.c();

            while (reader.j()) {
               String word = reader.n();
               Integer index = reader.m();
               uj.a_2.p(word, "word");
               // Keyed by index so the TreeMap below orders words by index; a repeated index keeps
               // only its last word.
               vocabMap.put(index, word);
            }
         } catch (Throwable e) {
            try {
               throw e;
            } catch (Throwable rethrown) {
               try {
                  // Closes the reader with the read error attached; whichever throwable ends up
                  // thrown is reported below.
                  k_2.s(reader, e);
                  throw rethrown;
               } catch (Throwable closeError) {
                  error = closeError;
                  break readVocabulary;
               }
            }
         }

         try {
            k_2.s(reader, null);
            TreeMap sortedVocab = new TreeMap<>(vocabMap);
            ArrayList words = new ArrayList<>(sortedVocab.size());

            for (Map.Entry entry : (Set<Map.Entry>) sortedVocab.entrySet()) {
               words.add((String) entry.getValue());
            }

            // Vocabulary position p holds the word with the (p+1)th smallest index, which
            // tokenIndex relies on by adding 1.
            vocabulary = words;
            vocabMap.clear();
            words.size();
            Object[] logArgs = new Object[0];
            ho.b_2.a.getClass();
            ho.a_2.e(logArgs);
            return;
         } catch (Throwable e) {
            error = e;
         }
      }

      // On any failure the vocabulary stays empty, so every word encodes as the unknown-token
      // index, and the error is tracked instead of thrown.
      String message = "Failed to process: " + file.getName();
      uj.a_2.q(message, "message");
      MochaMlSdkException errorToTrack = new MochaMlSdkException(message, error);
      ho.b_2.a.getClass();
      ho.a_2.b();
      vj.b_2 trackError = ErrorTracking.trackError;
      if (trackError == null) {
         // Error tracking must be set up before a tokenizer can fail.
         uj.a_2.k1("trackError");
         throw null;
      }

      trackError.invoke(errorToTrack);
   }

   public final Integer tokenIndex(String word) {
      Number index = vocabulary.indexOf(word);
      boolean found = index.intValue() != -1;
      Integer missing = null;
      if (!found) {
         index = null;
      }

      // Returns a 1-based index, for example 1 for the first word, or null when the word is
      // absent.
      return index != null ? Integer.valueOf(index.intValue() + 1) : missing;
   }

   public final int[] encode(String input) {
      int[] output = new int[5];
      // Trims and lower-cases so vocabulary lookups and contraction matching are case-insensitive.
      String cleaned = jm.n_2.t3(input).toString().toLowerCase(Locale.ROOT);
      uj.a_2.p(cleaned, "this as java.lang.String).toLowerCase(Locale.ROOT)");

      for (Map.Entry entry : (Set<Map.Entry>) contractions.entrySet()) {
         cleaned = jm.n_2.e3(cleaned, (String) entry.getKey(), " " + (String) entry.getValue());
      }

      ArrayList characters = new ArrayList<>(cleaned.length());

      for (int i = 0; i < cleaned.length(); i++) {
         Character character = cleaned.charAt(i);
         // Any character outside space, a-z and 0-9 becomes a space, so "hi, you!" splits into
         // "hi" and "you".
         if (!jm.n_2.I2(" abcdefghijklmnopqrstuvwxyz0123456789", character)) {
            character = null;
         }

         characters.add(Character.valueOf(character != null ? character.charValue() : ' '));
      }

      Iterable words = (Iterable) jm.n_2.i3(p_2.B1(characters, "", null, null, null, 62), new String[]{" "}, 0, 6);
      ArrayList trimmedWords = new ArrayList<>(m_2.e1(words, 10));

      for (String word : (Iterable<String>) words) {
         trimmedWords.add(jm.n_2.t3(word).toString());
      }

      ArrayList filteredWords = new ArrayList<>();

      for (Object element : trimmedWords) {
         if (!jm.n_2.T2((String) element)) {
            filteredWords.add(element);
         }
      }

      // Keeps only the last five words; shorter input is padded at the front, so "good morning"
      // becomes ["", "", "", "good", "morning"].
      ArrayList lastWords = p_2.W1((Collection) p_2.R1(5, filteredWords));

      while (lastWords.size() < 5) {
         lastWords.add(0, "");
      }

      List paddedWords = Util.toImmutableList(lastWords);
      Objects.toString(paddedWords);
      ho.b_2.a();
      Iterable wordsToEncode = (Iterable) paddedWords;
      ArrayList tokens = new ArrayList<>(m_2.e1(wordsToEncode, 10));

      for (String word : (Iterable<String>) wordsToEncode) {
         int token;
         // Padding encodes to 0, keeping it distinct from real words, which start at 1.
         if (word.length() == 0) {
            token = 0;
         } else {
            Integer index = tokenIndex(word);
            token = index != null ? index.intValue() : ((Number) unknownTokenIndex.getValue()).intValue();
         }

         tokens.add(Integer.valueOf(token));
      }

      tokens.toString();
      ho.b_2.a();
      Iterator indices = ((Iterable) h0_2.u0(l_2.P2(output), 0)).iterator();

      while (((f_2) indices).hasNext()) {
         int position = ((f_2) indices).b();
         Integer token = (Integer) p_2.y1(position, tokens);
         // tokens always has five entries here, so the 0 fallback is not reached.
         output[position] = token != null ? token.intValue() : 0;
      }

      l_2.b3(output).toString();
      ho.b_2.a();
      return output;
   }
}
