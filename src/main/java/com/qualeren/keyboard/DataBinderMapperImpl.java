/*
 * Resolves the data-binding classes for eleven keyboard layouts. layoutIds first turns a layout
 * resource id into a local index from 1 to 11. getDataBinder then checks the root view's tag
 * against the matching "layout/<name>_0" string and constructs that layout's binding; layouts
 * outside the table give null. getLayoutId runs the reverse path, from tag string to resource id,
 * through a separate map. The index numbers in layoutIds and the case labels in getDataBinder must
 * stay in step.
 */
package com.qualeren.keyboard;

import kotlin.jvm.internal.Intrinsics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import java.util.ArrayList;
import java.util.List;

import viewbinding.MochaActivationAddKeyboardFragmentBinding;
import viewbinding.MochaActivationBenefitsFragmentBinding;
import viewbinding.MochaActivationSplashBinding;
import viewbinding.MochaActivationSuccessFragmentBinding;
import viewbinding.MochaActivationSwitchKeyboardFragmentBinding;
import viewbinding.MochaToolbarButtonExpandBinding;
import viewbinding.MochaVibesBottomNavigationBinding;
import viewbinding.MochaVibesEmojiSectionBinding;
import viewbinding.MochaVibesEmojisBottomNavigationBinding;
import viewbinding.MochaVibesRecentSectionBinding;
import viewbinding.MochaVibesSectionBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

	/**
	 * Keyed by R.layout id. SparseIntArray.get returns 0 for a missing key, so index 0 is left
	 * unused and any value above 0 means the layout belongs to this mapper.
	 */
	public static final SparseIntArray layoutIds = new SparseIntArray(11);

	static {
		// Index 1 here selects case 1 in getDataBinder. Giving two layouts the same index, or
		// renumbering only one side, would build the wrong binding or none at all.
		layoutIds.put(R.layout.mocha_activation_add_keyboard_fragment, 1);
		layoutIds.put(R.layout.mocha_activation_benefits_fragment, 2);
		layoutIds.put(R.layout.mocha_activation_splash, 3);
		layoutIds.put(R.layout.mocha_activation_success_fragment, 4);
		layoutIds.put(R.layout.mocha_activation_switch_keyboard_fragment, 5);
		layoutIds.put(R.layout.mocha_toolbar_button_expand, 6);
		layoutIds.put(R.layout.mocha_vibes_bottom_navigation, 7);
		layoutIds.put(R.layout.mocha_vibes_emoji_section, 8);
		layoutIds.put(R.layout.mocha_vibes_emojis_bottom_navigation, 9);
		layoutIds.put(R.layout.mocha_vibes_recent_section, 10);
		layoutIds.put(R.layout.mocha_vibes_section, 11);
	}

	@Override
	public final List<DataBinderMapper> collectDependencies() {
		// Holds only the data-binding base adapters mapper, so bindings from that library can be
		// found alongside the ones resolved here.
		final ArrayList<DataBinderMapper> result = new ArrayList<>(1);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}

	@Override
	public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// Example: R.layout.mocha_vibes_section yields 11, so the view must carry the tag
		// "layout/mocha_vibes_section_0". An unknown layout id yields 0 and falls through to null.
		int localizedLayoutId = layoutIds.get(layoutId);
		if(localizedLayoutId > 0) {
			// A layout id known here with an untagged view is rejected with a RuntimeException
			// rather than answered with null.
			final Object tag = view.getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch(localizedLayoutId) {
				case  1: {
					// equals is called on the literal, so a tag of another type or with another
					// layout's name fails the match. It then reaches the IllegalArgumentException
					// below, which quotes the received tag.
					if("layout/mocha_activation_add_keyboard_fragment_0".equals(tag)) {
						return new MochaActivationAddKeyboardFragmentBinding(component, view);
					}
					throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for mocha_activation_add_keyboard_fragment is invalid. Received: ", tag));
				}
				case  2: {
					if("layout/mocha_activation_benefits_fragment_0".equals(tag)) {
						return new MochaActivationBenefitsFragmentBinding(component, view);
					}
					throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for mocha_activation_benefits_fragment is invalid. Received: ", tag));
				}
				case  3: {
					if("layout/mocha_activation_splash_0".equals(tag)) {
						return new MochaActivationSplashBinding(component, view);
					}
					throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for mocha_activation_splash is invalid. Received: ", tag));
				}
				case  4: {
					if("layout/mocha_activation_success_fragment_0".equals(tag)) {
						return new MochaActivationSuccessFragmentBinding(component, view);
					}
					throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for mocha_activation_success_fragment is invalid. Received: ", tag));
				}
				case  5: {
					if("layout/mocha_activation_switch_keyboard_fragment_0".equals(tag)) {
						return new MochaActivationSwitchKeyboardFragmentBinding(component, view);
					}
					throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for mocha_activation_switch_keyboard_fragment is invalid. Received: ", tag));
				}
				case  6: {
					if("layout/mocha_toolbar_button_expand_0".equals(tag)) {
						return new MochaToolbarButtonExpandBinding(component, view);
					}
					throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for mocha_toolbar_button_expand is invalid. Received: ", tag));
				}
				case  7: {
					if("layout/mocha_vibes_bottom_navigation_0".equals(tag)) {
						return new MochaVibesBottomNavigationBinding(component, view);
					}
					throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for mocha_vibes_bottom_navigation is invalid. Received: ", tag));
				}
				case  8: {
					if("layout/mocha_vibes_emoji_section_0".equals(tag)) {
						return new MochaVibesEmojiSectionBinding(component, view);
					}
					throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for mocha_vibes_emoji_section is invalid. Received: ", tag));
				}
				case  9: {
					if("layout/mocha_vibes_emojis_bottom_navigation_0".equals(tag)) {
						return new MochaVibesEmojisBottomNavigationBinding(component, view);
					}
					throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for mocha_vibes_emojis_bottom_navigation is invalid. Received: ", tag));
				}
				case  10: {
					if("layout/mocha_vibes_recent_section_0".equals(tag)) {
						return new MochaVibesRecentSectionBinding(component, view);
					}
					throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for mocha_vibes_recent_section is invalid. Received: ", tag));
				}
				case  11: {
					if("layout/mocha_vibes_section_0".equals(tag)) {
						return new MochaVibesSectionBinding(component, view);
					}
					throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for mocha_vibes_section is invalid. Received: ", tag));
				}
			}
		}
		// Null tells the caller this mapper has no binding for the layout.
		return null;
	}

	@Override
	public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		// Only the first view's tag is checked, and only for layouts this mapper knows. No binding
		// is built from several views, so the method returns null whenever it does not throw.
		if(views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
			throw new RuntimeException("view must have a tag");
		}
		return null;
	}

	/**
	 * Maps a layout tag ("layout/name_0") back to its layout id; 0 for a tag not in this module.
	 */
	@Override
	public int getLayoutId(String tag) {
		// Null is answered with 0 before the map lookup, the same answer as for any tag absent
		// from the map.
		if (tag == null) {
			return 0;
		}
		// Reading sKeys is what initialises InnerLayoutIdLookup, so the string map is built on the
		// first call here and not when the outer class loads.
		Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	/**
	 * This module's layouts bind no variables through BR ids, so only the "_all" id has a name.
	 */
	@Override
	public String convertBrIdToString(int localId) {
		return localId == 0 ? "_all" : null;
	}

	/**
	 * Holds the tag-to-resource-id map for the same eleven layouts as layoutIds, keyed by the tag
	 * strings that getDataBinder compares against.
	 */
	private static class InnerLayoutIdLookup {
		static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(11);

		static {
			sKeys.put("layout/mocha_activation_add_keyboard_fragment_0", R.layout.mocha_activation_add_keyboard_fragment);
			sKeys.put("layout/mocha_activation_benefits_fragment_0", R.layout.mocha_activation_benefits_fragment);
			sKeys.put("layout/mocha_activation_splash_0", R.layout.mocha_activation_splash);
			sKeys.put("layout/mocha_activation_success_fragment_0", R.layout.mocha_activation_success_fragment);
			sKeys.put("layout/mocha_activation_switch_keyboard_fragment_0", R.layout.mocha_activation_switch_keyboard_fragment);
			sKeys.put("layout/mocha_toolbar_button_expand_0", R.layout.mocha_toolbar_button_expand);
			sKeys.put("layout/mocha_vibes_bottom_navigation_0", R.layout.mocha_vibes_bottom_navigation);
			sKeys.put("layout/mocha_vibes_emoji_section_0", R.layout.mocha_vibes_emoji_section);
			sKeys.put("layout/mocha_vibes_emojis_bottom_navigation_0", R.layout.mocha_vibes_emojis_bottom_navigation);
			sKeys.put("layout/mocha_vibes_recent_section_0", R.layout.mocha_vibes_recent_section);
			sKeys.put("layout/mocha_vibes_section_0", R.layout.mocha_vibes_section);
		}
	}
}
