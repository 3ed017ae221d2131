/*
 * Data binding for a layout with a pager, a news list and a shop list, built from a twenty-slot
 * bindings array. It shows or hides those sections depending on whether a HomeScreenConfig is
 * bound. invalidateAll sets bit 2, which lies inside the mask 3 that executeBindings checks, so
 * the first rebind after construction or invalidation applies the visibility. With no config,
 * every section becomes GONE. hasPendingBindings reports true while any dirty bit remains.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import app.home.nav.HomeScreenConfig;

import com.rd.PageIndicatorView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

public final class ThemeStoreBinding extends HomeFragmentBinding  {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // Id lookups fill slots 9 to 19 of the bindings array; slots 0 to 8 come from the layout's
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.discoverLabel, 10);
        sViewsWithIds.put(R.id.themes, 11);
        sViewsWithIds.put(R.id.stickers, 12);
        sViewsWithIds.put(R.id.wallpapers, 13);
        sViewsWithIds.put(R.id.shopLoadingFailedMessage, 14);
        sViewsWithIds.put(R.id.noShopMessage, 15);
        sViewsWithIds.put(R.id.newsLoadingFailedMessage, 16);
        sViewsWithIds.put(R.id.noNewsMessage, 17);
        sViewsWithIds.put(R.id.versionLabel, 18);
        sViewsWithIds.put(R.id.userIdLabel, 19);
    }

    public ThemeStoreBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 20, null, sViewsWithIds));
    }

    private ThemeStoreBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The superclass takes the views in its own order, so the slots are passed out of
        // sequence; for example, slot 9 becomes the ScrollView and slot 0 the FrameLayout
        // container.
        super(component, root, (ViewPager2) bindings[1], (PageIndicatorView) bindings[2], (RecyclerView) bindings[8],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[16], (TextView) bindings[17],
                (TextView) bindings[15], (FrameLayout) bindings[0], (ScrollView) bindings[9],
                (RecyclerView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[14],
                (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[19], (TextView) bindings[18],
                (TextView) bindings[13]);
        // Each tag-mapped view has its binding tag cleared after mapping, while the id-mapped
        // views keep theirs.
        pager.setTag(null);
        pageIndicator.setTag(null);
        newsList.setTag(null);
        newsHeader.setTag(null);
        newsMore.setTag(null);
        container.setTag(null);
        shopList.setTag(null);
        shopHeader.setTag(null);
        shopMore.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reads and resets the dirty bits under the lock, so an invalidation made after this point
        // sets fresh bits and requests another rebind instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        HomeScreenConfig config = this.config;
        // Either bit 1 or bit 2 (mask 3) leads to recomputing and applying visibility; with
        // neither set, the method changes no view.
        long changed = flags & 3L;
        int visibility = 0;
        if (changed != 0L) {
            if (changed != 0L) {
                flags |= 64L;
            }

            if ((flags & 3L) != 0L) {
                flags |= 16L;
            }

            if ((flags & 3L) != 0L) {
                flags |= 4L;
            }

            // The sections show (0, VISIBLE) once a config is bound, else 8 (View.GONE).
            visibility = config != null ? 0 : 8;
        }

        // The shop section always gets the same visibility as the others, so all eight views
        // change together.
        int shopVisibility = visibility;
        if ((3L & flags) != 0L) {
            this.pager.setVisibility(visibility);
            this.pageIndicator.setVisibility(visibility);
            this.newsList.setVisibility(visibility);
            this.newsHeader.setVisibility(visibility);
            this.newsMore.setVisibility(visibility);
            this.shopList.setVisibility(shopVisibility);
            this.shopHeader.setVisibility(shopVisibility);
            this.shopMore.setVisibility(shopVisibility);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
