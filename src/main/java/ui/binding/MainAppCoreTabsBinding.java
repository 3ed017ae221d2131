/*
 * Binds a layout holding a TabLayout and a ViewPager2 under a ConstraintLayout root. The public
 * constructor has ViewDataBinding.mapBindings walk the root once, filling a three-slot array in
 * which slot 0 is the root and sViewsWithIds puts the tabs and pager at slots 1 and 2. The private
 * constructor hands those views to TabPagerBindingBase. The layout carries no data, so the flag
 * methods only record whether a rebind was requested.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import androidx.databinding.DataBindingComponent;

public final class MainAppCoreTabsBinding extends TabPagerBindingBase {

    // views with ids
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps a view id to its slot in the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.pager, 2);
    }

    // dirty flag
    public long mDirtyFlags = -1;

    public MainAppCoreTabsBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size: the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Receives the views looked up once from the layout root.
    private MainAppCoreTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The pager goes before the tabs, matching the order TabPagerBindingBase takes them, which
        // is the reverse of their slot numbers.
        super(bindingComponent, root,
                (ViewPager2) bindings[2],
                (TabLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this instance lets later binding lookups on the same view return
        // it rather than creating another.
        root.setTag(R.id.dataBinding, this);
        // Sets flag 0x1 and asks for a rebind, so the first executeBindings() pass clears it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only clears the flags left by invalidateAll() or the initial -1.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings() pass, and again after each
            // invalidateAll().
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a change notice never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }
}
