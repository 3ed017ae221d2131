/*
 * Holds the state for receiving device location updates: an Android context, the trigger-condition
 * checker that fixes are written to, the fused location client and the callback that receives
 * fixes. Construction launches StartLocationUpdates, which fills these fields, so they stay unset
 * until that task runs.
 */
package com.qualeren.sdk.internal.repository.location;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.qualeren.sdk.internal.framework.triggers.TriggerConditionChecker;

import wn.ViewHelper;

import kotlin.jvm.internal.Intrinsics;

public final class LocationTracker {
  public Context context;
  public TriggerConditionChecker triggerState;
  public FusedLocationProviderClient fusedClient;
  /**
   * Built with this tracker so that each fix it receives reaches the tracker's triggerState.
   */
  public final LocationUpdateCallback callback = new LocationUpdateCallback(this);


  public LocationTracker() {
    ViewHelper.launch(new StartLocationUpdates(this, null));
  }

  // Either coarse or fine location permission is enough
  public final boolean hasLocationPermission() {
    Context context = this.context;
    if (context == null) {
      Intrinsics.throwUninitializedPropertyAccessException("context");
      throw null;
    } else if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
      return true;
    } else {
      Context currentContext = this.context;
      if (currentContext == null) {
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
      } else {
        return ContextCompat.checkSelfPermission(currentContext, "android.permission.ACCESS_FINE_LOCATION") == 0;
      }
    }
  }
}
