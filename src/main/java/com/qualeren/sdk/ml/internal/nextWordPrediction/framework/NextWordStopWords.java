package com.qualeren.sdk.ml.internal.nextWordPrediction.framework;

import java.util.List;

import wj.k_2;

public final class NextWordStopWords {
   // Contraction fragments that are never offered as suggestions.
   public static final List contractionSuffixes = k_2.w0(new String[]{"s", "m", "ll", "t", "d", "re"});
   // Words that are offered upper-cased.
   public static final List capitalizedWords = k_2.v0("i");
}
