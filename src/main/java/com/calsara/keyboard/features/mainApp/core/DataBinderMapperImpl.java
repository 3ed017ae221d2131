/*
 * Applies the same layout-to-binding mapping to the two core layouts, the full-screen error view
 * and the tabs. A layout id resolves through INTERNAL_LAYOUT_ID_LOOKUP to local id 1 or 2, the
 * root view's tag must then equal that layout's "_0" tag, and getLayoutId answers the reverse
 * question from InnerLayoutIdLookup. Its only dependencies are the base adapters mapper and one
 * other mapper, while the root, home and themes mappers each list this one.
 */
package com.calsara.keyboard.features.mainApp.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import java.util.ArrayList;
import java.util.List;

import ui.binding.MainAppCoreTabsBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starts at 1 so that the 0 SparseIntArray returns for a missing key can mean an unknown layout.
   */
  private static final int LAYOUT_MAINAPPCOREERRORFULLSCREEN = 1;

  private static final int LAYOUT_MAINAPPCORETABS = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_core_error_full_screen, LAYOUT_MAINAPPCOREERRORFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_core_tabs, LAYOUT_MAINAPPCORETABS);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A fresh two-element list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.qualeren.keyboard.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.main_app_core_tabs this gives 2 and leads to the tabs case; a layout owned by
    // another mapper gives 0 and ends in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINAPPCOREERRORFULLSCREEN: {
          // A tag that is non-null but different, such as a tabs tag on the error layout, throws
          // IllegalArgumentException.
          if ("layout/main_app_core_error_full_screen_0".equals(tag)) {
            return new ui.binding.MainAppCoreErrorFullScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_app_core_error_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINAPPCORETABS: {
          if ("layout/main_app_core_tabs_0".equals(tag)) {
            return new MainAppCoreTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_app_core_tabs is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null in every case that does not throw; for a known layout a missing tag on views[0]
   * still throws.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if (views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown or unsuffixed tag is absent from sKeys and comes back as 0, the same as a null
    // tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * These layouts bind no variables through BR ids, so only the "_all" id has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/main_app_core_error_full_screen_0", R.layout.main_app_core_error_full_screen);
      sKeys.put("layout/main_app_core_tabs_0", R.layout.main_app_core_tabs);
    }
  }
}
