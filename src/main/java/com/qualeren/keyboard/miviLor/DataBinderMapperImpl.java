/*
 * Turns the five mocha_social_hub layouts into binding classes: content to AbcBarListBinding,
 * filter item to ImageItemBinding, info item to MiviLorInfoBinding, list item to NewsItemBinding
 * and playback to VideoItemBinding. layoutIds maps each resource id to a local code that
 * getDataBinder switches on, and the view tag must equal "layout/<name>_0". Each binding receives
 * the component cast to HubBindingComponent. getLayoutId maps the same tag strings back to
 * resource ids.
 */
package com.qualeren.keyboard.miviLor;

import app.homefeed.binding.AbcBarListBinding;
import app.homefeed.binding.ImageItemBinding;
import app.homefeed.binding.NewsItemBinding;
import app.homefeed.binding.MiviLorInfoBinding;
import app.homefeed.binding.VideoItemBinding;

import kotlin.jvm.internal.Intrinsics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.hub.HubBindingComponent;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * These codes must stay equal to the literals 1 to 5 in the static block below, or the switch
     * selects the wrong binding.
     */
    private static final int LAYOUT_MOCHASOCIALHUBCONTENT = 1;
    private static final int LAYOUT_MOCHASOCIALHUBFILTERITEM = 2;
    private static final int LAYOUT_MOCHASOCIALHUBINFOITEM = 3;
    private static final int LAYOUT_MOCHASOCIALHUBLISTITEM = 4;
    private static final int LAYOUT_MOCHASOCIALHUBPLAYBACK = 5;
    /**
     * A missing key reads as 0, which is why 0 is never used as a code.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(R.layout.mocha_social_hub_content, 1);
        layoutIds.put(R.layout.mocha_social_hub_filter_item, 2);
        layoutIds.put(R.layout.mocha_social_hub_info_item, 3);
        layoutIds.put(R.layout.mocha_social_hub_list_item, 4);
        layoutIds.put(R.layout.mocha_social_hub_playback, 5);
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
        // Example: R.layout.mocha_social_hub_playback yields 5. With the tag
        // "layout/mocha_social_hub_playback_0" that gives a VideoItemBinding, and any other tag
        // throws.
        int id = layoutIds.get(layoutId);
        if(id > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                // A registered layout requires a tag, while an unregistered one never reaches this
                // check.
                throw new RuntimeException("view must have a tag");
            }
            switch(id) {
                case  LAYOUT_MOCHASOCIALHUBCONTENT: {
                    if("layout/mocha_social_hub_content_0".equals(tag)) {
                        // A non-null component of any other type throws ClassCastException in this
                        // cast, while a null component passes the cast unchanged.
                        return new AbcBarListBinding((HubBindingComponent) component, view);
                    }
                    // stringPlus appends String.valueOf(tag), so the message shows whatever object
                    // was set as the tag.
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for mocha_social_hub_content is invalid. Received: ", tag));
                }
                case  LAYOUT_MOCHASOCIALHUBFILTERITEM: {
                    if("layout/mocha_social_hub_filter_item_0".equals(tag)) {
                        return new ImageItemBinding((HubBindingComponent) component, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for mocha_social_hub_filter_item is invalid. Received: ", tag));
                }
                case  LAYOUT_MOCHASOCIALHUBINFOITEM: {
                    if("layout/mocha_social_hub_info_item_0".equals(tag)) {
                        return new MiviLorInfoBinding((HubBindingComponent) component, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for mocha_social_hub_info_item is invalid. Received: ", tag));
                }
                case  LAYOUT_MOCHASOCIALHUBLISTITEM: {
                    if("layout/mocha_social_hub_list_item_0".equals(tag)) {
                        return new NewsItemBinding((HubBindingComponent) component, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for mocha_social_hub_list_item is invalid. Received: ", tag));
                }
                case  LAYOUT_MOCHASOCIALHUBPLAYBACK: {
                    if("layout/mocha_social_hub_playback_0".equals(tag)) {
                        return new VideoItemBinding((HubBindingComponent) component, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for mocha_social_hub_playback is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before the table is consulted.
        if(views.length == 0) {
            return null;
        }
        int id = layoutIds.get(layoutId);
        // Only the null-tag check runs for a registered layout, so every path that does not throw
        // ends in null.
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
        // A null tag answers 0, the same as a tag this module does not know.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Only the "_all" id has a name here, as in the app's other layout modules.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    /**
     * The map is built on the first getLayoutId call, when this nested class is first used.
     */
    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/mocha_social_hub_content_0", R.layout.mocha_social_hub_content);
            sKeys.put("layout/mocha_social_hub_filter_item_0", R.layout.mocha_social_hub_filter_item);
            sKeys.put("layout/mocha_social_hub_info_item_0", R.layout.mocha_social_hub_info_item);
            sKeys.put("layout/mocha_social_hub_list_item_0", R.layout.mocha_social_hub_list_item);
            sKeys.put("layout/mocha_social_hub_playback_0", R.layout.mocha_social_hub_playback);
        }
    }
}
