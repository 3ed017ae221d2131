/*
 * Holds the search widget's root and container views and its host editor. It also keeps the
 * current layout heights in a mutable field, starting at zero, plus two browser address bar
 * heights read once from dimension resources.
 */
package com.qualeren.sdk.search.internal;

import android.view.View;
import android.widget.FrameLayout;

import app.ime.Editor;

import kotlin.jvm.internal.Intrinsics;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

public final class SearchWidgetLayout {
  public final View container;
  public final View root;

  public final Editor host;
  public LayoutValues values;
  public final int defaultAddressBarHeight;
  public final int samsungAddressBarHeight;

  public SearchWidgetLayout(View root, Editor editor, FrameLayout container) {
    Intrinsics.checkNotNullParameter(root, "root");
    this.root = root;
    this.host = editor;
    this.container = container;
    // All heights stay zero until the field is replaced; it is the only non-final field here.
    this.values = new LayoutValues(0, 0, 0);
    this.samsungAddressBarHeight = root.getContext().getResources().getDimensionPixelSize(R.dimen.mocha_search_widget_browser_address_bar_height_samsung);
    this.defaultAddressBarHeight = root.getContext().getResources().getDimensionPixelSize(R.dimen.mocha_search_widget_browser_address_bar_height_default);
  }
}
