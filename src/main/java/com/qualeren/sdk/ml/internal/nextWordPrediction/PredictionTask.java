/*
 * A coroutine body that returns next-word suggestions for one input string. It releases the model
 * if it is loaded, then loads it again, so every run reads the cached files from disk. It then
 * encodes the input into five tokens, asks the predictor for a score per output position, and
 * keeps the highest scores above 0.01. After that it maps each output position to a vocabulary
 * word, drops contraction fragments and upper-cases the words listed for capitalization. The
 * result is an empty list whenever the model or the input is not usable.
 */
package com.qualeren.sdk.ml.internal.nextWordPrediction;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.query.ProductQueryHolder;

import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordStopWords;
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordTokenizer;

import java.util.Objects;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

// Runs next-word prediction on the device: encodes the input, scores the vocabulary and
// returns up to five suggestions above the score threshold.
public final class PredictionTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final NextWordPredictionModel model;
   public final String input;

   public PredictionTask(NextWordPredictionModel model, String input, Continuation completion) {
      super(2, completion);
      this.model = model;
      this.input = input;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Builds a new instance for each run, carrying the same model and input.
      return new PredictionTask(model, input, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // There is no suspension point, so the whole prediction runs synchronously inside
      // invokeSuspend.
      return ((PredictionTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the coroutine was resumed with a failure.
      ResultKt.throwOnFailure(result);
      NextWordPredictionModel model = this.model;
      // Forces a reload, so files downloaded since the last run are picked up.
      if (model.initialized) {
         model.deinitialize(() -> Unit.INSTANCE);
      }

      // The initialize callback returns TRUE, which satisfies the Boolean cast in ModelLoadAction.
      boolean ready = !model.initialized ? model.initialize(() -> Boolean.TRUE) : true;
      Object words = CollectionsKt.emptyList();
      if (ready) {
         Object contractionSuffixes = NextWordStopWords.contractionSuffixes;
         NextWordTokenizer tokenizer = model.tokenizer;
         ProductQueryHolder predictor = model.predictor;
         String input = this.input;
         Intrinsics.checkNotNullParameter(input, "input");
         // The fields stay null when the files were missing at load time.
         if (tokenizer != null && predictor != null) {
            // Always returns exactly five tokens.
            int[] encoded = tokenizer.encode(input);
            Intrinsics.checkNotNullExpressionValue(Arrays.toString(encoded), "toString(this)");
            Timber.v("Encoded input: %s", Arrays.toString(encoded));
            int nonDefault = 0;

            // Count tokens that are neither padding (0) nor the first vocabulary index (1).
            for (int position = 0; position < 5; position++) {
               int token = encoded[position];
               if (token != 1 && token != 0) {
                  nonDefault++;
               }
            }

            // Requires at least two meaningful words. For example, [0,0,0,57,203] passes, while
            // [0,0,0,1,203] does not.
            if (nonDefault >= 2) {
               double[] outputs = predictor.inferScores(encoded);
               ArrayList indexedScores = new ArrayList<>(outputs.length);
               int index = 0;

               // Pairs each output position with its score, so the position survives sorting.
               for (double value : outputs) {
                  Integer wordIndex = index;
                  Double score = value;
                  indexedScores.add(new Pair(wordIndex, score));
                  index++;
               }

               // Sorts by descending score; sortedWith is stable, so equal scores keep their
               // position order.
               Iterable sorted = (Iterable) CollectionsKt.sortedWith(indexedScores, (a, b) -> Double.compare((Double) ((Pair) b).getSecond(), (Double) ((Pair) a).getSecond()));
               ArrayList results = new ArrayList<>();

               for (Object element : sorted) {
                  // The threshold is strict, so a score of exactly 0.01 is dropped.
                  if (((Number) ((Pair) element).getSecond()).doubleValue() > 0.01) {
                     results.add(element);
                  }
               }

               // The top five are taken before stop words are removed, so fewer than five
               // suggestions can remain.
               Iterable topWords = (Iterable) CollectionsKt.take(results, 5);
               ArrayList candidates = new ArrayList<>();

               for (Pair pair : (Iterable<Pair>) topWords) {
                  int wordIndex = ((Number) pair.getFirst()).intValue();
                  double prob = ((Number) pair.getSecond()).doubleValue();
                  // Tokens are 1-based, so output position p names vocabulary entry p-1. Position
                  // 0 and positions past the vocabulary's end give null and are skipped.
                  String word = (String) CollectionsKt.getOrNull(tokenizer.vocabulary, wordIndex - 1);
                  NextWord nextWord;
                  if (word != null) {
                     // Rounds the exact binary value half-up to four places, e.g. 0.123456 becomes
                     // 0.1235.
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

               // Removes fragments such as "s" or "t" that split contractions can leave.
               for (Object element : candidates) {
                  String word = ((NextWord) element).word;
                  if (!NextWordStopWords.contractionSuffixes.contains(word)) {
                     filtered.add(element);
                  }
               }

               int capacity = CollectionsKt.collectionSizeOrDefault(filtered, 10);
               ArrayList capitalized = new ArrayList<>(capacity);
               words = capitalized;

               for (NextWord nextWord : (ArrayList<NextWord>) filtered) {
                  String word = nextWord.word;
                  if (NextWordStopWords.capitalizedWords.contains(word)) {
                     // Locale.ROOT keeps the result independent of the device's locale, e.g. "i"
                     // becomes "I" even in Turkish.
                     Locale locale = Locale.ROOT;
                     String upperCased = nextWord.word.toUpperCase(locale);
                     Intrinsics.checkNotNullExpressionValue(upperCased, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                     double score = nextWord.score;
                     nextWord = new NextWord(upperCased, score);
                  }

                  capitalized.add(nextWord);
               }
            }
         } else {
            // Logs which part is missing and falls through to return the empty list.
            Objects.toString(tokenizer);
            Objects.toString(predictor);
            Timber.v("Model not loaded: tokenizer %s, predictor %s", tokenizer, predictor);
         }
      }

      // Empty unless both model parts were present and at least two meaningful tokens were found.
      return words;
   }
}
