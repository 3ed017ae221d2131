/*
 * Finds the AI tooltip toolbar's three icon-label pairs, its close button and its no-connection
 * views once, after the layout has been inflated into a parent, so that callers use these fields
 * instead of calling findViewById. The binding's root is that parent, because inflate attaches the
 * layout's views to it instead of returning a separate root.
 */
package com.jalbedor.garmeria.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** View binding of the AI text tooltip toolbar's controls (mocha_jalbedor_text_tooltip_toolbar_content, merged into the toolbar view). */
public final class GarmeRiaTooltipToolbarBinding {
    /**
     * This is the parent passed to inflate, which holds the merged controls.
     */
    public final ViewGroup root;
    public final ImageView firstIcon;
    public final TextView firstLabel;
    public final ImageView secondIcon;
    public final TextView secondLabel;
    public final ImageView thirdIcon;
    public final TextView thirdLabel;
    public final ImageView closeButton;
    public final ImageView noConnectionIcon;
    public final TextView noConnectionMessage;

    /**
     * findViewById searches all of root, so each of these ids must appear only once among the
     * parent's views.
     */
    private GarmeRiaTooltipToolbarBinding(ViewGroup root) {
        this.root = root;
        firstIcon = root.findViewById(R.id.first_icon);
        firstLabel = root.findViewById(R.id.first_label);
        secondIcon = root.findViewById(R.id.second_icon);
        secondLabel = root.findViewById(R.id.second_label);
        thirdIcon = root.findViewById(R.id.third_icon);
        thirdLabel = root.findViewById(R.id.third_label);
        closeButton = root.findViewById(R.id.close_button);
        noConnectionIcon = root.findViewById(R.id.no_connection_icon);
        noConnectionMessage = root.findViewById(R.id.no_connection_message);
    }

    /** The controls go straight into [parent]. */
    public static GarmeRiaTooltipToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent attaches the inflated views to it, so the lookups below search parent
        // itself.
        inflater.inflate(R.layout.mocha_jalbedor_text_tooltip_toolbar_content, parent);
        return new GarmeRiaTooltipToolbarBinding(parent);
    }
}
