/*
 * Data binding for a news item layout that exposes its container, placeholder image, title, date,
 * read-more and share views. It binds no variables, so a rebind only clears the dirty flag. The
 * flag starts with all bits set and invalidateAll sets it to 1, so hasPendingBindings reports true
 * until executeBindings runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.qualeren.keyboard.utils.PlaceholderImageView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

public final class NewsItemBinding extends NewsItemBaseBinding  {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // Maps view ids to slots in the bindings array: 1 placeholder image, 2 title, 3 date, 4
        // read more, 5 share; slot 0 is the tagged container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeholderImage, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.readMore, 4);
        sViewsWithIds.put(R.id.share, 5);
    }

    public NewsItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private NewsItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The superclass takes the views in its own order, so the slots are passed out of
        // sequence: 0, 3, 1, 4, 5, 2.
        super(component, root, (FrameLayout) bindings[0], (TextView) bindings[3],
                (PlaceholderImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[2]);
        // Clears the container's layout binding tag once mapBindings has used it.
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
