/*
 * Data binding for a layout whose only mapped view is a PlaceholderImageView. It binds no
 * variables, so executeBindings only clears the dirty flag that construction and invalidateAll
 * set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.qualeren.keyboard.utils.PlaceholderImageView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

public final class PlaceholderImageBinding extends MochaSdkPropertiesCompanion {
    public long dirtyFlags = -1L;

    public PlaceholderImageBinding(DataBindingComponent component, View root) {
        // With one slot and no id table, slot 0 is the tagged image view that mapBindings finds.
        super(component, root, (PlaceholderImageView) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
        image.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the data binding library
        // find this instance from the view later.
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
