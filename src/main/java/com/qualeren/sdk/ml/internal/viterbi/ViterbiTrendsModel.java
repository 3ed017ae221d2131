/*
 * Configures the trends asset for VersionedAsset by passing the superclass a fixed model name,
 * base URL and version manifest file name, together with the Viterbi files library and the
 * preference store.
 */
package com.qualeren.sdk.ml.internal.viterbi;

import com.qualeren.sdk.ml.internal.framework.VersionedAsset;
import com.qualeren.sdk.ml.internal.framework.preferences.PreferenceStore;
import com.qualeren.sdk.ml.internal.viterbi.framework.ViterbiFilesLibrary;

import kotlin.jvm.internal.Intrinsics;

public final class ViterbiTrendsModel extends VersionedAsset {
   public ViterbiTrendsModel(ViterbiFilesLibrary viterbiFilesLibrary, ViterbiTriggerMechanism viterbiTriggerMechanism, PreferenceStore preferences) {
      super("trends", "https://assets.sdk.example/models/en/trends/", "versions-98.txt", viterbiFilesLibrary, preferences);
      // These null checks run after super, because the super call must come first.
      Intrinsics.checkNotNullParameter(viterbiFilesLibrary, "viterbiFilesLibrary");
      Intrinsics.checkNotNullParameter(viterbiTriggerMechanism, "viterbiTriggerMechanism");
      Intrinsics.checkNotNullParameter(preferences, "preferences");
   }
}
