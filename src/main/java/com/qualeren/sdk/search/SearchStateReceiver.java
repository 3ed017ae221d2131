/*
 * Receives UI mode broadcasts and stores the search dark-mode flag: the STATE int extra is mapped
 * to true or false and written to the app preferences' darkMode, and any other value is ignored.
 */
package com.qualeren.sdk.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.MochaApp;

import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class SearchStateReceiver extends BroadcastReceiver {
   public final AppPreferences dataStore;

   public SearchStateReceiver() {
      // MochaApp.framework must be set before this receiver is created; otherwise construction
      // throws UninitializedPropertyAccessException, and the throw null is never reached.
      DependencyContainer container = MochaApp.framework;
      if (container != null) {
         this.dataStore = container.preferences;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("framework");
         throw null;
      }
   }

   // STATE 16 (UI_MODE_NIGHT_NO) turns dark mode off, 32 (UI_MODE_NIGHT_YES) turns it on; other
   // values are ignored.
   @Override
   public final void onReceive(Context context, Intent intent) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(intent, "intent");
      Timber.d("Search UI mode broadcast: %s", intent);
      // A missing STATE extra reads as 0 and is ignored like any other unknown value.
      int state = intent.getIntExtra("STATE", 0);
      AppPreferences preferences = this.dataStore;
      Boolean enabled;
      if (state != 16) {
         if (state != 32) {
            return;
         }

         Timber.v("Search dark mode on");
         enabled = Boolean.TRUE;
      } else {
         Timber.v("Search dark mode off");
         enabled = Boolean.FALSE;
      }

      // Only 16 or 32 reach this line, giving false and true; SearchTheme reads darkMode.
      preferences.darkMode.set(enabled);
   }
}
