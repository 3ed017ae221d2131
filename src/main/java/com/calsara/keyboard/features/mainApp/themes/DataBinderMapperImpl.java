/*
 * Maps the six themes layouts, covering the themes screen, the theme item, the picker, the
 * wallpaper screens and the wallpaper dialog, to their binding classes. getDataBinder finds a
 * layout's local id from 1 to 6 in INTERNAL_LAYOUT_ID_LOOKUP, requires the root view's tag to
 * equal that layout's "_0" string, and only then constructs the binding. getLayoutId turns a tag
 * back into an R.layout id through InnerLayoutIdLookup. Both tables are filled in static blocks
 * and only read afterwards, and collectDependencies lists the base adapters, core and one further
 * mapper.
 */
package com.calsara.keyboard.features.mainApp.themes;

import kotlin.jvm.internal.Intrinsics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import hd.MainAppThemesItemThemeBinding;
import hd.MainAppThemesPickerBinding;
import bindings.MainAppThemesWallpaperFragmentBinding;
import hd.MainAppThemesWallpaperSetDialogBinding;
import app.databinding.WallpapersFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 so the 0 that SparseIntArray.get returns for a missing key marks a
   * layout this mapper does not handle.
   */
  private static final int LAYOUT_MAINAPPTHEMES = 1;

  private static final int LAYOUT_MAINAPPTHEMESITEMTHEME = 2;

  private static final int LAYOUT_MAINAPPTHEMESPICKER = 3;

  private static final int LAYOUT_MAINAPPTHEMESWALLPAPERFRAGMENT = 4;

  private static final int LAYOUT_MAINAPPTHEMESWALLPAPERSETDIALOG = 5;

  private static final int LAYOUT_MAINAPPTHEMESWALLPAPERSFRAGMENT = 6;

  /**
   * Holds one entry per layout constant above, six in total, keyed by R.layout id.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_themes, LAYOUT_MAINAPPTHEMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_themes_item_theme, LAYOUT_MAINAPPTHEMESITEMTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_themes_picker, LAYOUT_MAINAPPTHEMESPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_themes_wallpaper_fragment, LAYOUT_MAINAPPTHEMESWALLPAPERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_themes_wallpaper_set_dialog, LAYOUT_MAINAPPTHEMESWALLPAPERSETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_themes_wallpapers_fragment, LAYOUT_MAINAPPTHEMESWALLPAPERSFRAGMENT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Exactly three mappers are added, matching the capacity; the list is rebuilt on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.core.DataBinderMapperImpl());
    result.add(new com.qualeren.keyboard.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.main_app_themes_picker gives 3 and leads to the picker case; a layout
    // from the core mapper gives 0 and the method returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only a layout this mapper knows has its tag read, and then a null tag throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINAPPTHEMES: {
          // Only this exact string builds the binding; any other tag, including a non-String
          // object, reaches the throw below.
          if ("layout/main_app_themes_0".equals(tag)) {
            return new hd.MainAppThemesBinding(component, view);
          }
          // Intrinsics.stringPlus appends String.valueOf(tag), so the message ends with the tag's
          // text, as with the + form in the other mappers.
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for main_app_themes is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINAPPTHEMESITEMTHEME: {
          if ("layout/main_app_themes_item_theme_0".equals(tag)) {
            return new MainAppThemesItemThemeBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for main_app_themes_item_theme is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINAPPTHEMESPICKER: {
          if ("layout/main_app_themes_picker_0".equals(tag)) {
            return new MainAppThemesPickerBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for main_app_themes_picker is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINAPPTHEMESWALLPAPERFRAGMENT: {
          if ("layout/main_app_themes_wallpaper_fragment_0".equals(tag)) {
            return new MainAppThemesWallpaperFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for main_app_themes_wallpaper_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINAPPTHEMESWALLPAPERSETDIALOG: {
          if ("layout/main_app_themes_wallpaper_set_dialog_0".equals(tag)) {
            return new MainAppThemesWallpaperSetDialogBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for main_app_themes_wallpaper_set_dialog is invalid. Received: ", tag));
        }
        // Both wallpaper screens have their own local ids, 4 and 6, and their tags differ only in
        // "wallpaper" against "wallpapers", so a tag from one layout on the other's view throws.
        case  LAYOUT_MAINAPPTHEMESWALLPAPERSFRAGMENT: {
          if ("layout/main_app_themes_wallpapers_fragment_0".equals(tag)) {
            return new WallpapersFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for main_app_themes_wallpapers_fragment is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  /**
   * Builds no binding in any case: empty input or an unknown layout gives null, and for a known
   * layout it throws if views[0] has no tag and otherwise returns null.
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
    // A null tag gives 0, the same value as a tag not in the table.
    if (tag == null) {
      return 0;
    }
    // "layout/main_app_themes_item_theme_0" gives R.layout.main_app_themes_item_theme, and a name
    // missing its _0 suffix is absent and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * No variable is set through a BR id here, so only the "_all" id has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0, including a negative one, gives null.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Built lazily on first use, with its six keys matching the tag strings that getDataBinder
   * checks.
   */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/main_app_themes_0", R.layout.main_app_themes);
      sKeys.put("layout/main_app_themes_item_theme_0", R.layout.main_app_themes_item_theme);
      sKeys.put("layout/main_app_themes_picker_0", R.layout.main_app_themes_picker);
      sKeys.put("layout/main_app_themes_wallpaper_fragment_0", R.layout.main_app_themes_wallpaper_fragment);
      sKeys.put("layout/main_app_themes_wallpaper_set_dialog_0", R.layout.main_app_themes_wallpaper_set_dialog);
      sKeys.put("layout/main_app_themes_wallpapers_fragment_0", R.layout.main_app_themes_wallpapers_fragment);
    }
  }
}
