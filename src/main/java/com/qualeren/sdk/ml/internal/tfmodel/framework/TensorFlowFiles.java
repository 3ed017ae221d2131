/*
 * Holds the three cached files of one TensorFlow model as a value object with field-wise equality,
 * hashing and a readable toString. The load lambda builds one only after checking that all three
 * files exist.
 */
package com.qualeren.sdk.ml.internal.tfmodel.framework;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class TensorFlowFiles {
   public final File categoriesFile;
   public final File topicsFile;
   public final File tensorFlowFile;

   public TensorFlowFiles(File categoriesFile, File topicsFile, File tensorFlowFile) {
      this.categoriesFile = categoriesFile;
      this.topicsFile = topicsFile;
      this.tensorFlowFile = tensorFlowFile;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof TensorFlowFiles)) {
         return false;
      } else {
         TensorFlowFiles other = (TensorFlowFiles)o;
         // Intrinsics.areEqual compares null-safely and otherwise defers to File.equals.
         if (!Intrinsics.areEqual(this.categoriesFile, other.categoriesFile)) {
            return false;
         } else if (!Intrinsics.areEqual(this.topicsFile, other.topicsFile)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.tensorFlowFile, other.tensorFlowFile);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses the usual multiply-by-31 mix: with field hashes 1, 2 and 3 the result is
      // (1*31+2)*31+3 = 1026.
      return (this.categoriesFile.hashCode() * 31 + this.topicsFile.hashCode()) * 31 + this.tensorFlowFile.hashCode();
   }

   @Override
   public final String toString() {
      return "TensorFlowFiles(categoriesFile=" + this.categoriesFile + ", topicsFile=" + this.topicsFile + ", tensorFlowFile=" + this.tensorFlowFile + ")";
   }
}
