/*
 * Runs one of four tasks for MochaSearchWidget on demand, with the index fixed at construction
 * choosing which. Index 0 turns personalised search on, re-lays out the widget and returns Unit; 1
 * and 2 build the items and quick-links adapters from the widget's styles; any other index builds
 * a RecentSearchesView over the recentSearches binding.
 */
package com.qualeren.sdk.search;

import app.keyboard2.FunctionAdapter;

import bindings.RecentSearchesBinding;

import com.qualeren.sdk.search.internal.ItemsAdapter;
import com.qualeren.sdk.search.internal.QuickLinksAdapter;
import com.qualeren.sdk.search.internal.recents.RecentSearchesView;

import core.Unit;

import functions.Callback;

import lambdas.LambdaBase;

import kotlin.jvm.internal.Intrinsics;

public final class SearchWidgetSupplier extends LambdaBase implements Callback {
   public final int index;
   public final MochaSearchWidget widget;

   public SearchWidgetSupplier(MochaSearchWidget widget, int index) {
      super(0);
      this.index = index;
      this.widget = widget;
   }

   @Override
   public final Object invoke() {
      int index = this.index;
      MochaSearchWidget widget = this.widget;
      // Each call constructs a new object and nothing is cached, so repeated calls give distinct
      // adapters or views.
      Object result;
      switch(index) {
      case 0:
         widget.getViewModel$keyboard_sdk_release().setPersonalisedSearchEnabled(true);
         widget.adjustLayoutToPrivacySetting();
         result = Unit.INSTANCE;
         break;
      case 1:
         result = new ItemsAdapter(widget.getStyles$keyboard_sdk_release());
         break;
      case 2:
         // The quick-links adapter also gets the view holder helper and two adapters wrapping the
         // view model, with their numeric arguments passed as given.
         result = new QuickLinksAdapter(widget.getStyles$keyboard_sdk_release(), widget.getViewHolderHelper$keyboard_sdk_release(), new com.calsara.keyboard.features.mainApp.themes.themes.ThemesFunctionAdapter(widget.getViewModel$keyboard_sdk_release(), 8), new FunctionAdapter(widget.getViewModel$keyboard_sdk_release(), 23));
         break;
      default:
         RecentSearchesBinding recentSearches = widget.binding.recentSearches;
         Intrinsics.checkNotNullExpressionValue(recentSearches, "recentSearches");
         result = new RecentSearchesView(recentSearches, widget.getStyles$keyboard_sdk_release(), widget.getSearchImpressions$keyboard_sdk_release(), new FunctionAdapter(widget.getViewModel$keyboard_sdk_release(), 24), new FunctionAdapter(widget.getViewModel$keyboard_sdk_release(), 25));
      }

      return result;
   }
}
