/*
 * Turns the three mocha_themes_button layouts into binding classes: item to
 * ThemesButtonItemBinding, list to ThemesPanelBinding and picker to
 * MochaThemesButtonPickerBinding. A resource layout id is turned into a local code through
 * layoutIds, and the view tag must equal "layout/<name>_0" before the binding is built.
 * getLayoutId maps those tags back to resource ids through a map filled on first use.
 */
package com.qualeren.keyboard.themesButton;

import kotlin.jvm.internal.Intrinsics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import gg.ThemesButtonItemBinding;
import app.databinding.ThemesPanelBinding;
import databinding.MochaThemesButtonPickerBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * These codes must match the literals 1 to 3 in the static block, or the switch builds the
     * wrong binding.
     */
    private static final int LAYOUT_MOCHATHEMESBUTTONITEM = 1;
    private static final int LAYOUT_MOCHATHEMESBUTTONLIST = 2;
    private static final int LAYOUT_MOCHATHEMESBUTTONPICKER = 3;
    /**
     * A missing key reads as 0, so 0 marks a layout that belongs to another module.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.mocha_themes_button_item, 1);
        layoutIds.put(R.layout.mocha_themes_button_list, 2);
        layoutIds.put(R.layout.mocha_themes_button_picker, 3);
    }

    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.qualeren.keyboard.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.mocha_themes_button_picker yields 3. With the tag
        // "layout/mocha_themes_button_picker_0" that gives a MochaThemesButtonPickerBinding, and
        // an unknown layout id gives null.
        int id = layoutIds.get(layoutId);
        if(id > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(id) {
                case  LAYOUT_MOCHATHEMESBUTTONITEM: {
                    if("layout/mocha_themes_button_item_0".equals(tag)) {
                        return new ThemesButtonItemBinding(component, view);
                    }
                    // The message shows String.valueOf of the tag actually received.
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for mocha_themes_button_item is invalid. Received: ", tag));
                }
                case  LAYOUT_MOCHATHEMESBUTTONLIST: {
                    if("layout/mocha_themes_button_list_0".equals(tag)) {
                        return new ThemesPanelBinding(component, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for mocha_themes_button_list is invalid. Received: ", tag));
                }
                case  LAYOUT_MOCHATHEMESBUTTONPICKER: {
                    if("layout/mocha_themes_button_picker_0".equals(tag)) {
                        return new MochaThemesButtonPickerBinding(component, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for mocha_themes_button_picker is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array gives null at once.
        if(views.length == 0) {
            return null;
        }
        int id = layoutIds.get(layoutId);
        // A registered layout still needs a tagged first view, but no binding is built here, so
        // the result is always null unless this throws.
        if(id > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag answers 0, the same as an unknown one.
        if (tag == null) {
            return 0;
        }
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
     * The map is filled when getLayoutId first uses this class.
     */
    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/mocha_themes_button_item_0", R.layout.mocha_themes_button_item);
            sKeys.put("layout/mocha_themes_button_list_0", R.layout.mocha_themes_button_list);
            sKeys.put("layout/mocha_themes_button_picker_0", R.layout.mocha_themes_button_picker);
        }
    }
}
