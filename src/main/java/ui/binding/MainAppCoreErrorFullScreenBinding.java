package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import ext.ContextExtKt;
import hub.BindingComponent;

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

    public MainAppCoreErrorFullScreenBinding(BindingComponent bindingComponent, View root) {
        // The 4 here covers slots 0 to 3, all of which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views looked up once from the layout root.
    private MainAppCoreErrorFullScreenBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: label comes from slot 1, icon from slot 2,
        // title from slot 3.
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void b() {
        // The flags are read and cleared under the lock, so a concurrent h() is either handled in
        // this pass or left for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // 0x1 is the only bit h() sets. The colour is applied on the first pass after each h()
        // call and skipped otherwise.
        if ((dirtyFlags & 0x1L) != 0) {
            TextView label = this.label;
            ContextExtKt.applyTextColor(label, label.getContext().getColor(R.color.mocha_ma2), 70);
        }
    }


    @Override
    public final boolean f() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void h() {
        synchronized(this) {
            // Overwrites rather than ORs the flags. With a single flag in use, no pending bit is
            // lost.
            this.mDirtyFlags = 0x1L;
        }
        l();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        // Always false, whatever the field id or object.
        return false;
    }
}
