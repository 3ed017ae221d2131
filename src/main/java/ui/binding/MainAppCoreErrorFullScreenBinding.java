package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import ext.ContextExtKt;
import androidx.databinding.DataBindingComponent;

public final class MainAppCoreErrorFullScreenBinding extends IconTitleBinding {

    // views with ids
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only icon and title are keyed by id. The constructor still reads slots 0 to 3, so the
        // bindings array needs at least four entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    // dirty flag
    public long mDirtyFlags = -1;

    public MainAppCoreErrorFullScreenBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 here covers slots 0 to 3, all of which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views looked up once from the layout root.
    private MainAppCoreErrorFullScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: label comes from slot 1, icon from slot 2,
        // title from slot 3.
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are read and cleared under the lock, so a concurrent invalidateAll() is either handled in
        // this pass or left for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // 0x1 is the only bit invalidateAll() sets. The colour is applied on the first pass after each invalidateAll()
        // call and skipped otherwise.
        if ((dirtyFlags & 0x1L) != 0) {
            TextView label = this.label;
            ContextExtKt.applyTextColor(label, label.getContext().getColor(R.color.mocha_ma2), 70);
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs the flags. With a single flag in use, no pending bit is
            // lost.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, whatever the field id or object.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }
}
