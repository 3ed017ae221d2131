/*
 * Flow collector with two roles chosen by the variant number. Variant 0 takes AdMob load statuses
 * and records in the holder whether the latest one failed. Any other variant ignores the item's
 * content and pushes a fresh random online trigger. Both write into the holder's state flows and
 * return Unit.
 */
package com.qualeren.sdk.search.internal;

import java.util.Objects;

import logging.Logger;

import basics.Timestamp;
import kotlin.Unit;

import addata.AdmobStatus;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.random.XorWowRandom;

public final class SearchEventHandler implements FlowCollector {
  public final int variant;
  public final SearchStateHolder stateHolder;

  public SearchEventHandler(SearchStateHolder searchStateHolder, int variant) {
    this.variant = variant;
    this.stateHolder = searchStateHolder;
  }

  @Override
  public final Object emit(Object obj, Continuation continuation) {
    Unit unit = Unit.INSTANCE;
    SearchStateHolder searchStateHolder = this.stateHolder;
    switch (this.variant) {
      case 0:
        AdmobStatus admobStatus = (AdmobStatus) obj;
        Objects.toString(admobStatus);
        Logger.log();
        // Only FAILED sets the flag and every other status clears it, so a later non-failed status
        // undoes an earlier failure.
        switch (admobStatus) {
          case FAILED:
            searchStateHolder.admobFailedState.emit(Boolean.TRUE, continuation);
            break;
          default:
            searchStateHolder.admobFailedState.emit(Boolean.FALSE, continuation);
            break;
        }
        return unit;
      default:
        // A new random value makes the combined state emit again
        long currentTimeMillis = System.currentTimeMillis();
        // The seed is the current time split into its low and high 32 bits.
        long trigger = new XorWowRandom((int) currentTimeMillis, (int) (currentTimeMillis >> 32)).nextLong();
        searchStateHolder.onlineTriggerState.emit(new Timestamp(trigger), continuation);
        return unit;
    }
  }
}
