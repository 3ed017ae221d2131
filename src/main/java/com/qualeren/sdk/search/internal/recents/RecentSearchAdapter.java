/*
 * Shows recent search queries as plain Strings in a RecyclerView, with diffing supplied by
 * ItemDiffCallback. onCreateViewHolder inflates a row, checks that its three child views exist and
 * tints them from the SearchTheme. onBindViewHolder sets the label and attaches two
 * RecentClickListener instances, which call the onItemClick or onRemoveClick callbacks. As an
 * ItemProvider it also gives ImpressionTracker the item at each visible position, and those
 * Strings are counted as QUERY impressions.
 */
package com.qualeren.sdk.search.internal.recents;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
/* Imports replaced by the mended names, or used only by left-out code:
import androidx.recyclerview.widget.n0_2;
import androidx.recyclerview.widget.w1_2;
*/
import androidx.recyclerview.widget.ListAdapter;

import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.search.internal.ItemProvider;
import com.qualeren.sdk.search.internal.theme.SearchTheme;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import itemviews.DependencyRegistry;

/* Imports replaced by the mended names, or used only by left-out code:
import support.ViewBinder;

import graphics.BlendFilters;
*/
import android.graphics.BlendModeColorFilter;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

/* Imports replaced by the mended names, or used only by left-out code:
import functions.AdFailedListener;

import diff.ItemDiffCallback;
*/
import app.emoji3.ItemDiffCallback;
import kotlin.jvm.functions.Function1;

public final class RecentSearchAdapter extends ListAdapter<String, RecentViewHolder> implements ItemProvider {
    public final SearchTheme styles;
    /**
     * Assigned from outside after construction; while a callback is null, its clicks are ignored.
     */
    public Function1 onRemoveClick;
    public Function1 onItemClick;

    public RecentSearchAdapter(SearchTheme searchTheme) {
        super(new ItemDiffCallback(6));
        Intrinsics.checkNotNullParameter(searchTheme, "styles");
        styles = searchTheme;
    }

    @Override
    public final Object itemAt(int i) {
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        return item;
    }

    @Override
    public final void onBindViewHolder(RecentViewHolder viewHolder, int i) {
        RecentViewHolder recentViewHolder = (RecentViewHolder) viewHolder;
        String str = (String) getItem(i);
        DependencyRegistry dependencyRegistry = recentViewHolder.binding;
        ((TextView) dependencyRegistry.label).setText(str);
        ((LinearLayout) dependencyRegistry.root).setOnClickListener(new RecentClickListener(this, str, 0));
        ((ImageView) dependencyRegistry.remove).setOnClickListener(new RecentClickListener(this, str, 1));
    }

    @Override
    public final RecentViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        SearchTheme searchTheme = styles;
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout parameters resolve.
        View inflate = from.inflate(R.layout.mocha_recent_search_list_item, recyclerView, false);
        // i2 always holds the id being looked up, so if a child is missing the error names that
        // id: a missing label leaves i2 as R.id.label.
        int i2 = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i2);
        if (imageView != null) {
            i2 = R.id.label;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
            if (textView != null) {
                i2 = R.id.remove;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i2);
                if (imageView2 != null) {
                    DependencyRegistry dependencyRegistry = new DependencyRegistry((LinearLayout) inflate, imageView, textView, imageView2);
                    TextView textView2 = (TextView) dependencyRegistry.label;
                    // The label gets the full theme text color, while both icons below get one
                    // lighter color derived from it.
                    textView2.setTextColor(searchTheme.resolveTextColor());
                    ImageView imageView3 = (ImageView) dependencyRegistry.remove;
                    Intrinsics.checkNotNullExpressionValue(imageView3, "remove");
                    int withAlpha = SdkUtilsKt.withAlpha(searchTheme.resolveTextColor(), 60);
                    // BlendModeColorFilter needs API 29, so older devices use the PorterDuff
                    // overload; SRC_IN keeps the icon's shape and replaces its color in both
                    // cases.
                    if (Build.VERSION.SDK_INT >= 29) {
                        imageView3.setColorFilter(new BlendModeColorFilter(withAlpha, BlendMode.SRC_IN));
                    } else {
                        imageView3.setColorFilter(withAlpha, PorterDuff.Mode.SRC_IN);
                    }
                    ImageView imageView4 = (ImageView) dependencyRegistry.icon;
                    Intrinsics.checkNotNullExpressionValue(imageView4, "icon");
                    int withAlpha2 = SdkUtilsKt.withAlpha(searchTheme.resolveTextColor(), 60);
                    if (Build.VERSION.SDK_INT >= 29) {
                        imageView4.setColorFilter(new BlendModeColorFilter(withAlpha2, BlendMode.SRC_IN));
                    } else {
                        imageView4.setColorFilter(withAlpha2, PorterDuff.Mode.SRC_IN);
                    }
                    return new RecentViewHolder(dependencyRegistry);
                }
            }
        }
        // Reached when any of the three child views is missing; the row cannot be built, so a
        // NullPointerException carrying the resource name is thrown.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
