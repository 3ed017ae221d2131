/*
 * Header row shown above the quick links. It wraps the title binding's LinearLayout root and
 * colours its title text once, at construction, from the theme.
 */
package com.qualeren.sdk.search.internal.viewholder;

import kotlin.jvm.internal.Intrinsics;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.MochaQuickLinksTitleBinding;
import com.qualeren.sdk.search.internal.theme.SearchTheme;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

public final class QuickLinksTitleViewHolder extends RecyclerView.ViewHolder {
    public static final int TITLE_VIEW_TYPE = 0;
    public final MochaQuickLinksTitleBinding binding;
    public final ThumbnailHelper viewHolderHelper;
    public final int titleMarginRes;

    public QuickLinksTitleViewHolder(
            MochaQuickLinksTitleBinding dividerLine,
            SearchTheme styles,
            ThumbnailHelper viewHolderHelper
    ) {
        super((LinearLayout) dividerLine.root);
        Intrinsics.checkNotNullParameter(styles, "styles");
        Intrinsics.checkNotNullParameter(viewHolderHelper, "viewHolderHelper");
        this.binding = dividerLine;
        this.viewHolderHelper = viewHolderHelper;
        // This stores a resource id, not a pixel size, so readers must resolve it through
        // Resources.
        this.titleMarginRes = R.dimen.mocha_suggestions_quicklinks_list_title_margin;
        TextView keyboardView = (TextView) dividerLine.title;
        // The colour is read only here, so a later dark-mode or theme change shows only in holders
        // created afterwards.
        keyboardView.setTextColor(styles.resolveTextColor());
    }
}
