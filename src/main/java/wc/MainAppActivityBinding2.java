/*
 * Finds the toolbar, the container and the bottom navigation through the id table and hands them
 * to the base class, keeping the root LinearLayout itself. invalidateAll sets the single dirty bit
 * at construction and executeBindings clears it without writing anything, so hasPendingBindings is
 * true only until the first rebind runs.
 */
package wc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/**
 * The main_app_activity binding the data-binding mapper builds; the layout has no variables, so
 * there is nothing to bind.
 */
public class MainAppActivityBinding2 extends MainAppActivityBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 3 are the slots the constructor casts back from the array; index 0 is the
        // root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.bottom_navigation, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1;

    public MainAppActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 holds the root and the three views with ids; null means there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MainAppActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 are passed in the base constructor's order (bottom navigation,
        // container, toolbar), which is the reverse of the id table.
        super(bindingComponent, root, 0, (BottomNavigationView) bindings[3], (FrameLayout) bindings[2], (Toolbar) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
