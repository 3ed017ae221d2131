/*
 * Maps the main app's five data-binding layouts to their binding classes.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a local id from 1 to 5. getDataBinder
 * switches on that local id and checks that the root view's tag equals the expected
 * "layout/<name>_0" string before it constructs the binding. getLayoutId goes the other way, from
 * a tag to an R.layout id, through InnerLayoutIdLookup. Both tables are filled once in static
 * initialisers and are only read afterwards, and collectDependencies names the other mappers,
 * among them the core, home and themes ones.
 */
package com.calsara.keyboard.features.mainApp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import java.util.ArrayList;
import java.util.List;

import wc.MainAppStickersMainListBinding;
import wc.MainAppStickersPackItemBinding;
import wc.MainAppStickersStickerBinding;
import wc.MainAppStickersStickerpackScreenBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * reads 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_MAINAPPACTIVITY = 1;

  private static final int LAYOUT_MAINAPPSTICKERSMAINLIST = 2;

  private static final int LAYOUT_MAINAPPSTICKERSPACKITEM = 3;

  private static final int LAYOUT_MAINAPPSTICKERSSTICKER = 4;

  private static final int LAYOUT_MAINAPPSTICKERSSTICKERPACKSCREEN = 5;

  /**
   * Keyed by R.layout id with the local ids above as values; the capacity 5 matches the five puts
   * in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_activity, LAYOUT_MAINAPPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_stickers_main_list, LAYOUT_MAINAPPSTICKERSMAINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_stickers_pack_item, LAYOUT_MAINAPPSTICKERSPACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_stickers_sticker, LAYOUT_MAINAPPSTICKERSSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_stickers_stickerpack_screen, LAYOUT_MAINAPPSTICKERSSTICKERPACKSCREEN);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Every call builds a new list holding five new mapper instances; the capacity is only a
    // sizing hint.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.core.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.home.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.themes.DataBinderMapperImpl());
    result.add(new com.qualeren.keyboard.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table yields 0, so the method skips the switch and returns
    // null; a layout owned by the themes mapper is one example.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The binding class is chosen by the root view's tag, so a view with a null tag throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINAPPACTIVITY: {
          // Any other non-null tag throws IllegalArgumentException, and that includes a non-String
          // tag object, for which String.equals is false; only the _0 variant of each layout is
          // accepted.
          if ("layout/main_app_activity_0".equals(tag)) {
            return new wc.MainAppActivityBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for main_app_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINAPPSTICKERSMAINLIST: {
          if ("layout/main_app_stickers_main_list_0".equals(tag)) {
            return new MainAppStickersMainListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_app_stickers_main_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINAPPSTICKERSPACKITEM: {
          if ("layout/main_app_stickers_pack_item_0".equals(tag)) {
            return new MainAppStickersPackItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_app_stickers_pack_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINAPPSTICKERSSTICKER: {
          if ("layout/main_app_stickers_sticker_0".equals(tag)) {
            return new MainAppStickersStickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_app_stickers_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINAPPSTICKERSSTICKERPACKSCREEN: {
          if ("layout/main_app_stickers_stickerpack_screen_0".equals(tag)) {
            return new MainAppStickersStickerpackScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_app_stickers_stickerpack_screen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the five layouts in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * The multi-root form never builds a binding: it returns null for an empty array or an unknown
   * layout, and for a known layout it checks only that views[0] has a tag, throwing if it does
   * not, then still returns null.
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
    // A null tag gives 0, the same result as an unknown tag, so a caller cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/main_app_stickers_sticker_0" gives R.layout.main_app_stickers_sticker,
    // while the same name without the _0 suffix is absent and gives 0.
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

  /**
   * Keeping the tag table in a nested class means it is built only when getLayoutId first touches
   * it; its keys are the same strings getDataBinder compares tags against.
   */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/main_app_activity_0", R.layout.main_app_activity);
      sKeys.put("layout/main_app_stickers_main_list_0", R.layout.main_app_stickers_main_list);
      sKeys.put("layout/main_app_stickers_pack_item_0", R.layout.main_app_stickers_pack_item);
      sKeys.put("layout/main_app_stickers_sticker_0", R.layout.main_app_stickers_sticker);
      sKeys.put("layout/main_app_stickers_stickerpack_screen_0", R.layout.main_app_stickers_stickerpack_screen);
    }
  }
}
