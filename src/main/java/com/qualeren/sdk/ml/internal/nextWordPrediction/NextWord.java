/*
 * Value type for one suggestion. Equality compares the word and then the score with
 * Double.compare, so NaN equals NaN and 0.0 differs from -0.0. hashCode follows the usual 31-times
 * pattern over the word and the score's bits.
 */
package com.qualeren.sdk.ml.internal.nextWordPrediction;

import kotlin.jvm.internal.Intrinsics;

// A single next-word suggestion with its score.
public final class NextWord {
   public final String word;
   public final double score;

   public NextWord(String word, double score) {
      this.word = word;
      this.score = score;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof NextWord)) {
         return false;
      }
      NextWord other = (NextWord) o;
      String otherWord = other.word;
      if (!Intrinsics.areEqual(word, otherWord)) {
         return false;
      }
      return Double.compare(score, other.score) == 0;
   }

   @Override
   public final int hashCode() {
      int result = word.hashCode() * 31;
      long scoreBits = Double.doubleToLongBits(score);
      return result + (int) (scoreBits ^ scoreBits >>> 32);
   }

   @Override
   public final String toString() {
      return "NextWord(word=" + word + ", score=" + score + ")";
   }
}
