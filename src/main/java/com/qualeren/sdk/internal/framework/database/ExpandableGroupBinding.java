/*
 * Inflates the translation language list layout without attaching it, and keeps its root, icon and
 * language list for the caller.
 */
package com.qualeren.sdk.internal.framework.database;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** View binding of the AI text tooltip's translation language picker (mocha_jalbedor_text_tooltip_language_list_view). */
public final class ExpandableGroupBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final ExpandableListView listView;

    private ExpandableGroupBinding(LinearLayout root) {
        this.root = root;
        // findViewById is not checked, so a layout that lacks these ids leaves the field null
        // instead of failing here.
        icon = root.findViewById(R.id.icon);
        listView = root.findViewById(R.id.language_list);
    }

    public static ExpandableGroupBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout's root must be a LinearLayout for this cast.
        return new ExpandableGroupBinding((LinearLayout) inflater.inflate(R.layout.mocha_jalbedor_text_tooltip_language_list_view, parent, false));
    }
}
