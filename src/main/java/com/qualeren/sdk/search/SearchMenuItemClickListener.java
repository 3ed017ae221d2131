/*
 * Handles the search widget's popup menu. Clear-all launches a ClearSearchHistoryAction through
 * the view model, and search-off disables personalised search and collapses the search container
 * with the widget's collapse animator.
 */
package com.qualeren.sdk.search;

import android.animation.ValueAnimator;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.qualeren.sdk.search.internal.vm.ClearSearchHistoryAction;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import kotlin.jvm.internal.Intrinsics;

public final class SearchMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
   public final MochaSearchWidget widget;

   public SearchMenuItemClickListener(MochaSearchWidget widget) {
      this.widget = widget;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      MochaSearchWidget widget = this.widget;
      Intrinsics.checkNotNullParameter(widget, "this$0");
      int itemId = item.getItemId();
      boolean handled = false;
      if (itemId != R.id.action_search_off) {
         if (itemId != R.id.action_clear_all) {
            // Returning false for any other item leaves it to other handlers.
            return false;
         }

         SearchViewModel viewModel = widget.getViewModel$keyboard_sdk_release();
         // getClass() has no effect here except throwing a NullPointerException if the view model
         // is null.
         viewModel.getClass();
         viewModel.launchSearch(new ClearSearchHistoryAction(viewModel));
         handled = true;
      } else {
         widget.getViewModel$keyboard_sdk_release().setPersonalisedSearchEnabled(false);
         ValueAnimator animator = widget.searchWidgetCollapseAnimator;
         // Animates from the container's current height down to zero, for example from 240 to 0
         // pixels.
         animator.setIntValues(new int[]{widget.binding.searchContainer.getHeight(), 0});
         animator.start();
         handled = true;
      }

      return handled;
   }
}
