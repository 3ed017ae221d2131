/*
 * Turns this module's five data-binding layouts into their binding classes. The static layoutIds
 * table maps a resource layout id to a small local code, and getDataBinder switches on that code.
 * The view's tag must then equal "layout/<name>_0" before the matching binding is built.
 * getLayoutId goes the other way, from that tag string back to the resource id, through a map that
 * is filled on first use. collectDependencies lists two further mappers alongside this one.
 */
package com.qualeren.keyboard.livescore;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import java.util.ArrayList;
import java.util.List;

import sf.LivescoreBinding;
import sf.RowFilterBinding;
import sf.RowMatchBinding;
import sf.RowTitleBinding;
import sf.ShareCardLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The codes 1 to 5 must match the literals put into layoutIds below. If they drift apart, the
     * switch in getDataBinder picks the wrong binding or none.
     */
    private static final int LAYOUT_LIVESCORE = 1;
    private static final int LAYOUT_ROWFILTER = 2;
    private static final int LAYOUT_ROWMATCH = 3;
    private static final int LAYOUT_ROWTITLE = 4;
    private static final int LAYOUT_SHARECARDLAYOUT = 5;
    /**
     * SparseIntArray.get answers 0 for a missing key, so 0 means "not a layout of this module" and
     * the codes start at 1.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(R.layout.livescore, 1);
        layoutIds.put(R.layout.row_filter, 2);
        layoutIds.put(R.layout.row_match, 3);
        layoutIds.put(R.layout.row_title, 4);
        layoutIds.put(R.layout.share_card_layout, 5);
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
        // Example: R.layout.row_match yields 3, which selects LAYOUT_ROWMATCH. A layout id not
        // registered here yields 0, skips the block and ends at the final return null.
        int id = layoutIds.get(layoutId);
        if(id > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                // A registered layout whose view has no tag fails here rather than falling through
                // to null.
                throw new RuntimeException("view must have a tag");
            }
            switch(id) {
                case  LAYOUT_LIVESCORE: {
                    // A view handed in with this layout id but carrying another tag fails with
                    // IllegalArgumentException naming the received tag. The literal is on the left
                    // of equals, so a tag that is not a String simply fails the check.
                    if("layout/livescore_0".equals(tag)) {
                        return new LivescoreBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for livescore is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWFILTER: {
                    if("layout/row_filter_0".equals(tag)) {
                        return new RowFilterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWMATCH: {
                    if("layout/row_match_0".equals(tag)) {
                        return new RowMatchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_match is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWTITLE: {
                    if("layout/row_title_0".equals(tag)) {
                        return new RowTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_title is invalid. Received: " + tag);
                }
                case  LAYOUT_SHARECARDLAYOUT: {
                    if("layout/share_card_layout_0".equals(tag)) {
                        return new ShareCardLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for share_card_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before any lookup.
        if(views.length == 0) {
            return null;
        }
        int id = layoutIds.get(layoutId);
        // For a registered layout the first view's tag is still required. No case builds a
        // binding, so every path that does not throw returns null.
        if(id > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Maps a layout tag ("layout/name_0") back to its layout id; 0 for a tag not in this module.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag gets the same 0 as an unregistered tag, so callers cannot tell the two apart.
        if (tag == null) {
            return 0;
        }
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
     * Kept in a nested class so the map is filled only when getLayoutId first touches it, not when
     * the mapper is loaded.
     */
    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/livescore_0", R.layout.livescore);
            sKeys.put("layout/row_filter_0", R.layout.row_filter);
            sKeys.put("layout/row_match_0", R.layout.row_match);
            sKeys.put("layout/row_title_0", R.layout.row_title);
            sKeys.put("layout/share_card_layout_0", R.layout.share_card_layout);
        }
    }
}
