/*
 * Resolves the three home-screen layouts, the fragment, the news item and the shop item, to their
 * binding classes. getDataBinder converts an R.layout id to local id 1, 2 or 3, requires the root
 * view's tag to be that layout's "_0" string, and builds the binding. getLayoutId maps such a tag
 * back to its R.layout id. Both tables are static and are filled once, when the class or its
 * nested holder first loads, and the dependency list includes the core mapper.
 */
package com.calsara.keyboard.features.mainApp.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.NewsItemBinding;
import app.ui.binding.PlaceholderImageBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids begin at 1 because 0 is what SparseIntArray.get returns for a layout not in the
   * table.
   */
  private static final int LAYOUT_MAINAPPHOMEFRAGMENT = 1;

  private static final int LAYOUT_MAINAPPHOMENEWSITEM = 2;

  private static final int LAYOUT_MAINAPPHOMESHOPITEM = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_home_fragment, LAYOUT_MAINAPPHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_home_news_item, LAYOUT_MAINAPPHOMENEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_home_shop_item, LAYOUT_MAINAPPHOMESHOPITEM);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Three new mappers in a new list on every call, with the core mapper among them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.core.DataBinderMapperImpl());
    result.add(new com.qualeren.keyboard.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.main_app_home_news_item gives 2 and leads to the news item case, while
    // any id not put in the static block gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag decides which binding to build, so a null tag throws rather than falling through
      // to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINAPPHOMEFRAGMENT: {
          // The tag has to match exactly; a different string or a non-String tag throws
          // IllegalArgumentException instead of building the binding.
          if ("layout/main_app_home_fragment_0".equals(tag)) {
            return new app.ui.binding.ThemeStoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_app_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINAPPHOMENEWSITEM: {
          if ("layout/main_app_home_news_item_0".equals(tag)) {
            return new NewsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_app_home_news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINAPPHOMESHOPITEM: {
          if ("layout/main_app_home_shop_item_0".equals(tag)) {
            return new PlaceholderImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_app_home_shop_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Never returns a binding: an empty array or an unknown layout gives null, and a known layout
   * only has its first view's tag checked for null before null is returned.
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
    // Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    // "layout/main_app_home_shop_item_0" gives R.layout.main_app_home_shop_item, and a tag from
    // another mapper's layouts gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * No variable is set through a BR id here, so only the "_all" id has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  /**
   * The tag table lives in a nested class, so it is built on the first getLayoutId call with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/main_app_home_fragment_0", R.layout.main_app_home_fragment);
      sKeys.put("layout/main_app_home_news_item_0", R.layout.main_app_home_news_item);
      sKeys.put("layout/main_app_home_shop_item_0", R.layout.main_app_home_shop_item);
    }
  }
}
