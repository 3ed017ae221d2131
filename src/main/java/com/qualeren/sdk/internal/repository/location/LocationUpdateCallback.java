package com.qualeren.sdk.internal.repository.location;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
/* LEFT OUT: needs SdkUtilsKt.preferenceManager (a leftover class-init read of a live-scores preference manager)
import com.qualeren.sdk.internal.SdkUtilsKt;
LEFT OUT end */
import com.qualeren.sdk.internal.framework.triggers.TriggerConditionChecker;

import timber.log.Timber;

/* LEFT OUT: needs SdkUtilsKt.preferenceManager (see above)
import text.LiveScorePreferenceManager;
LEFT OUT end */

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

/**
 * Receives fused location updates and passes the latest fix to the trigger conditions state.
 */
public final class LocationUpdateCallback extends LocationCallback {
  public final LocationTracker tracker;

  public LocationUpdateCallback(LocationTracker tracker) {
    this.tracker = tracker;
  }

  @Override
  public void onLocationResult(LocationResult locationResult) {
    Intrinsics.checkNotNullParameter(locationResult, "locationResult");
    // A result can carry no last location; in that case the update is dropped.
    Location lastLocation = locationResult.getLastLocation();
    if (lastLocation != null) {
      LocationTracker tracker = this.tracker;
      long time = lastLocation.getTime();
      /* LEFT OUT: needs SdkUtilsKt.preferenceManager (see above)
      LiveScorePreferenceManager preferenceManager = SdkUtilsKt.preferenceManager;
      LEFT OUT end */
      // Ignore fixes stamped more than five minutes in the future
      if (time <= System.currentTimeMillis() + 300000L) {
        lastLocation.toString();
        Timber.Forest.d(lastLocation.toString(), new Object[0]);
        TriggerConditionChecker triggerState = tracker.triggerState;
        // triggerState is assigned in StartLocationUpdates; a callback that arrives before that
        // assignment would throw here.
        if (triggerState == null) {
          Intrinsics.throwUninitializedPropertyAccessException("triggerConditionsState");
          throw null;
        }

        // Stores the location before invoking the callback so the callback reads the new fix.
        triggerState.lastLocation = lastLocation;
        Function0 callback = triggerState.listener;
        if (callback != null) {
          callback.invoke();
        }

      }
    }
  }
}
