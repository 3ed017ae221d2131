/*
 * Coroutine body, launched by LocationTracker's constructor, that wires the tracker up and starts
 * location updates. It takes the context and the trigger-condition checker from
 * MochaApp.framework. Only when coarse or fine location permission is granted does it create a
 * fused location client and request updates delivered to the tracker's callback on the main
 * looper. The body has no suspending calls, so it runs straight through and returns Unit.
 */
package com.qualeren.sdk.internal.repository.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;
import com.qualeren.sdk.internal.framework.triggers.TriggerConditionChecker;

import kotlin.ResultKt;

import timber.log.Timber;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.MochaApp;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class StartLocationUpdates extends SuspendLambda implements Function1<Object, Object> {
  public final LocationTracker tracker;

  public StartLocationUpdates(LocationTracker tracker, Continuation resume) {
    super(1, resume);
    this.tracker = tracker;
  }

  @Override
  public final Continuation create(Continuation completion) {
    return new StartLocationUpdates(this.tracker, completion);
  }

  @Override
  public final Object invoke(Object completion) {
    // Makes a fresh copy bound to the given continuation and runs its body at once; the body's
    // result is dropped and Unit is returned.
    StartLocationUpdates updates = (StartLocationUpdates)this.create((Continuation)completion);
    Unit unit = Unit.INSTANCE;
    updates.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the coroutine was resumed with a failure, before any setup is done.
    ResultKt.throwOnFailure(result);
    DependencyContainer framework = MochaApp.framework;
    if (framework == null) {
      Intrinsics.throwUninitializedPropertyAccessException("framework");
      throw null;
    }
    Context context = framework.coreComponent.context;
    Intrinsics.checkNotNull(context);
    LocationTracker tracker = this.tracker;
    // These fields are set before the permission check because hasLocationPermission reads
    // tracker.context and throws if it is unset.
    tracker.context = context;
    tracker.triggerState = (TriggerConditionChecker) framework.triggerConditionsStateProvider.get();
    // Without either permission no client is created and nothing is requested, so the callback
    // never receives fixes.
    if (tracker.hasLocationPermission()) {
      Context trackerContext = tracker.context;
      if (trackerContext == null) {
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
      }

      tracker.fusedClient = LocationServices.getFusedLocationProviderClient(trackerContext);
      Timber.Forest.d("location updates", new Object[0]);
      // Balanced power accuracy, updated every 30 minutes
      LocationRequest request = LocationRequest.create();
      // 102 is the balanced-power priority; 1800000 ms is 30 × 60 × 1000.
      request.setPriority(102);
      request.setInterval(1800000L);
      // Permission is checked again right before the request is made.
      if (tracker.hasLocationPermission()) {
        FusedLocationProviderClient client = tracker.fusedClient;
        if (client != null) {
          client.requestLocationUpdates(request, tracker.callback, Looper.getMainLooper());
        }
      }
    }
    Timber.Forest.v("Trace", new Object[0]);
    return Unit.INSTANCE;
  }
}
