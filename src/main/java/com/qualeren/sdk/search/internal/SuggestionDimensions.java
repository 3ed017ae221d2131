/*
 * Reads suggestion row and separator heights in pixels from dimension resources, through the
 * list's context. It uses them to cut a list of items down to those that fit the list's current
 * height. fitToHeight walks the items in order and takes each one's height from heightOf.
 */
package com.qualeren.sdk.search.internal;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/**
 * The height of suggestions vary depending on the type of suggestion and are defined via
 * dimension resources:
 * - Brand: [R.dimen.mocha_suggestion_brand_height]
 * - Product: [R.dimen.mocha_suggestion_product_height]
 * - All other: [R.dimen.mocha_search_widget_suggestion_height]
 */
public final class SuggestionDimensions {
  public final int brandHeight;
  public final int productHeight;
  public final int separatorBottomMargin;
  public final int separatorHeight;
  public final int separatorTopMargin;
  public final int suggestionHeight;
  public final RecyclerView recyclerView;

  /**
   * All six sizes are read once here and are not refreshed afterwards.
   */
  public SuggestionDimensions(CustomRecyclerView customRecyclerView) {
    this.recyclerView = customRecyclerView;
    this.brandHeight = getContext().getResources().getDimensionPixelSize(R.dimen.mocha_suggestion_brand_height);
    this.productHeight = getContext().getResources().getDimensionPixelSize(R.dimen.mocha_suggestion_product_height);
    this.suggestionHeight = getContext().getResources().getDimensionPixelSize(R.dimen.mocha_search_widget_suggestion_height);
    this.separatorHeight = getContext().getResources().getDimensionPixelSize(R.dimen.mocha_search_widget_separator_height);
    this.separatorTopMargin = getContext().getResources().getDimensionPixelSize(R.dimen.mocha_search_widget_separator_top_margin);
    this.separatorBottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.mocha_search_widget_separator_bottom_margin);
  }

  public final Context getContext() {
    return this.recyclerView.getContext();
  }

  /**
   * The first items that fit into the list's height, each at its row height; all of them while the
   * list is not laid out yet.
   */
  public final java.util.List<ListItem> fitToHeight(java.util.List items) {
    // The height is zero before the list is laid out. The available > 0 check then lets every item
    // through.
    int available = this.recyclerView.getHeight();
    java.util.ArrayList<ListItem> fitted = new java.util.ArrayList<>();
    int used = 0;
    for (Object entry : items) {
      ListItem item = (ListItem) entry;
      int height = heightOf(item);
      // Stops at the first item that would overflow rather than skipping it. With 300 px available
      // and heights 120, 120 and 80, the third item brings the total to 320, so the loop ends with
      // two items even if a later, smaller item would fit.
      if (available > 0 && used + height > available) {
        break;
      }
      used += height;
      fitted.add(item);
    }
    return fitted;
  }

  private int heightOf(ListItem item) {
    if (!(item instanceof SearchResultSnapshot)) {
      // Any item that is not a search result snapshot counts as a separator, with its top and
      // bottom margins included in the height.
      return this.separatorTopMargin + this.separatorHeight + this.separatorBottomMargin;
    }
    Object result = ((SearchResultSnapshot) item).result;
    // Brand is checked before Product, so a result that is both gets the brand height.
    if (result instanceof com.qualeren.sdk.Brand) {
      return this.brandHeight;
    }
    if (result instanceof com.qualeren.sdk.Product) {
      return this.productHeight;
    }
    return this.suggestionHeight;
  }
}
