package com.qualeren.sdk.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.MochaApp;

import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;

import logging.Logger2;
import logging.Logging;

import runtime.Intrinsics;

/**
 * Takes its preferences from MochaApp.framework at construction and throws if the framework has
 * not been set up.
 */
public final class SearchStateReceiver extends BroadcastReceiver {
   public final AppPreferences dataStore;

   public SearchStateReceiver() {
      DependencyContainer container = MochaApp.framework;
      if (container != null) {
         this.dataStore = container.appPreferences;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("framework");
         throw null;
      }
   }

   // STATE 16 turns the search state off, 32 turns it on; other values are ignored.
   @Override
   public final void onReceive(Context context, Intent intent) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(intent, "intent");
      Logger2 tree = Logging.tree;
      Object[] args = new Object[0];
      tree.getClass();
      Logger2.log(args);
      // A missing extra reads as 0 and is ignored, like any value other than 16 or 32.
      int state = intent.getIntExtra("STATE", 0);
      AppPreferences preferences = this.dataStore;
      Boolean enabled;
      if (state != 16) {
         if (state != 32) {
            return;
         }

         Logger2.trace();
         enabled = Boolean.TRUE;
      } else {
         Logger2.trace();
         enabled = Boolean.FALSE;
      }

      // Only 16 or 32 reach this line, giving false and true.
      preferences.searchState.set(enabled);
   }
}
