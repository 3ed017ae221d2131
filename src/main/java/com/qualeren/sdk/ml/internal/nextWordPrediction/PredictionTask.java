package com.qualeren.sdk.ml.internal.nextWordPrediction;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.query.ProductQueryHolder;

import com.qualeren.sdk.internal.repository.search.SearchPanelState;
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordStopWords;
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordTokenizer;

import comparators.ScoreComparator;

import g7.h0_2;

import j$.util.Objects;

import jj.j_2;
import jj.q_2;

import kj.m_2;
import kj.p_2;
import kj.r_2;

import lm.x_2;

import pj.h_2;

// Runs next-word prediction on the device: encodes the input, scores the vocabulary and
// returns up to five suggestions above the score threshold.
public final class PredictionTask extends h_2 implements vj.c_2 {
   public final NextWordPredictionModel model;
   public final String input;

   public PredictionTask(NextWordPredictionModel model, String input, nj.d_2 completion) {
      this.model = model;
      this.input = input;
      super(2, completion);
   }

   @Override
   public final nj.d_2 create(Object value, nj.d_2 completion) {
      return new PredictionTask(model, input, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((PredictionTask) create((x_2) scope, (nj.d_2) completion)).invokeSuspend(q_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      oj.a_2 suspended = oj.a_2.COROUTINE_SUSPENDED;
      h0_2.n2(result);
      NextWordPredictionModel model = this.model;
      // An initialized model is released first, so each prediction reloads the tokenizer and
      // predictor from the files on disk.
      if (model.initialized) {
         model.deinitialize(SearchPanelState.deinitializeCallback);
      }

      // If initialization fails, ready is false and the empty list below is returned.
      boolean ready = !model.initialized ? model.initialize(SearchPanelState.initializeCallback) : true;
      // Default result: an empty list, returned when the model is not ready, a component is
      // missing, or there is too little context.
      Object words = r_2.b;
      if (ready) {
         Object contractionSuffixes = NextWordStopWords.contractionSuffixes;
         NextWordTokenizer tokenizer = model.tokenizer;
         ProductQueryHolder predictor = model.predictor;
         String input = this.input;
         uj.a_2.q(input, "input");
         // Either component may be null if the model files were missing at load time.
         if (tokenizer != null && predictor != null) {
            int[] encoded = tokenizer.encode(input);
            uj.a_2.p(Arrays.toString(encoded), "toString(this)");
            Object[] logArgs = new Object[0];
            ho.b_2.a.getClass();
            ho.a_2.h(logArgs);
            int nonDefault = 0;

            // Count tokens that are neither padding (0) nor the first vocabulary index (1).
            for (int position = 0; position < 5; position++) {
               // encode always returns five tokens, so indices 0 to 4 are in range.
               int token = encoded[position];
               if (token != 1 && token != 0) {
                  nonDefault++;
               }
            }

            // At least two known, non-padding words are needed before inference runs; for example
            // "hello" alone gives at most one.
            if (nonDefault >= 2) {
               double[] outputs = predictor.inferScores(encoded);
               ArrayList indexedScores = new ArrayList<>(outputs.length);
               int index = 0;

               for (double value : outputs) {
                  Integer wordIndex = index;
                  Double score = value;
                  // Pairs each output position with its score; position p maps to vocabulary entry
                  // p - 1 because token indices are 1-based.
                  indexedScores.add(new j_2(wordIndex, score));
                  index++;
               }

               Iterable sorted = (Iterable) p_2.P1(indexedScores, new ScoreComparator(19));
               ArrayList results = new ArrayList<>();

               for (Object element : sorted) {
                  // Only scores strictly above 0.01 are kept.
                  if (((Number) ((j_2) element).c).doubleValue() > 0.01) {
                     results.add(element);
                  }
               }

               // Keeps at most five of the filtered pairs; fewer remain if fewer pass the
               // threshold.
               Iterable topWords = (Iterable) p_2.Q1(results, 5);
               ArrayList candidates = new ArrayList<>();

               for (j_2 pair : (Iterable<j_2>) topWords) {
                  int wordIndex = ((Number) pair.b).intValue();
                  double prob = ((Number) pair.c).doubleValue();
                  // An index with no vocabulary entry, such as 0 giving -1, yields null and is
                  // dropped.
                  String word = (String) p_2.y1(wordIndex - 1, tokenizer.vocabulary);
                  NextWord nextWord;
                  if (word != null) {
                     // Rounds half-up to four places, for example 0.123456 becomes 0.1235.
                     double roundedProb = new BigDecimal(prob).setScale(4, RoundingMode.HALF_UP).doubleValue();
                     nextWord = new NextWord(word, roundedProb);
                  } else {
                     nextWord = null;
                  }

                  if (nextWord != null) {
                     candidates.add(nextWord);
                  }
               }

               ArrayList filtered = new ArrayList<>();

               for (Object element : candidates) {
                  String word = ((NextWord) element).word;
                  // Contraction fragments are removed after the top five are taken, so fewer than
                  // five words may be returned.
                  if (!NextWordStopWords.contractionSuffixes.contains(word)) {
                     filtered.add(element);
                  }
               }

               int capacity = m_2.e1(filtered, 10);
               ArrayList capitalized = new ArrayList<>(capacity);
               words = capitalized;

               for (NextWord nextWord : (ArrayList<NextWord>) filtered) {
                  String word = nextWord.word;
                  // Only exact matches are capitalized, for example "i" becomes "I"; the score is
                  // unchanged.
                  if (NextWordStopWords.capitalizedWords.contains(word)) {
                     Locale locale = Locale.ROOT;
                     String upperCased = nextWord.word.toUpperCase(locale);
                     uj.a_2.p(upperCased, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                     double score = nextWord.score;
                     nextWord = new NextWord(upperCased, score);
                  }

                  capitalized.add(nextWord);
               }
            }
         } else {
            Objects.toString(tokenizer);
            Objects.toString(predictor);
            Object[] logArgs = new Object[0];
            ho.b_2.a.getClass();
            ho.a_2.h(logArgs);
         }
      }

      return words;
   }
}
