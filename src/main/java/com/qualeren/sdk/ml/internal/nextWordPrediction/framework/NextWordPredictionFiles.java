/*
 * Value type pairing the tokenizer JSON file with the TensorFlow Lite model file. ModelLoadAction
 * creates it only after checking that both files exist. equals compares both File fields with
 * Intrinsics.areEqual, and hashCode combines them as 31 times the tokenizer file's hash plus the
 * model file's hash.
 */
package com.qualeren.sdk.ml.internal.nextWordPrediction.framework;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

// The two files needed for next-word prediction: the tokenizer JSON and the TensorFlow Lite model.
public final class NextWordPredictionFiles {
   public final File tokenizerFile;
   public final File tensorFlowModelFile;

   public NextWordPredictionFiles(File tokenizerFile, File tensorFlowModelFile) {
      this.tokenizerFile = tokenizerFile;
      this.tensorFlowModelFile = tensorFlowModelFile;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof NextWordPredictionFiles)) {
         return false;
      }
      NextWordPredictionFiles other = (NextWordPredictionFiles) o;
      File otherTokenizerFile = other.tokenizerFile;
      if (!Intrinsics.areEqual(tokenizerFile, otherTokenizerFile)) {
         return false;
      }
      if (!Intrinsics.areEqual(tensorFlowModelFile, other.tensorFlowModelFile)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int result = tokenizerFile.hashCode() * 31;
      return tensorFlowModelFile.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "NextWordPredictionFiles(tokenizerFile=" + tokenizerFile + ", tensorFlowModelFile=" + tensorFlowModelFile + ")";
   }
}
