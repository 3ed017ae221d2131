package com.qualeren.sdk.ml.internal.nextWordPrediction.framework;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NextWordStopWords {
   // Contraction fragments that are never offered as suggestions.
   public static final List contractionSuffixes = CollectionsKt.listOf(new String[]{"s", "m", "ll", "t", "d", "re"});
   // Words that are offered upper-cased.
   public static final List capitalizedWords = CollectionsKt.listOf("i");
}
