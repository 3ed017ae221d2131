/*
 * Wraps the emoji bottom navigation layout, a FrameLayout root plus a LinearLayout, a RecyclerView
 * and a backspace ImageView, all found by id and exposed as public fields. The id table assigns
 * the three inner views slots 1 to 3, and the private constructor casts each slot into its field.
 * Nothing is bound to any of these views, so a rebind only clears the dirty flag; callers use the
 * fields directly.
 */
package viewbinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** Binding of layout/mocha_vibes_emojis_bottom_navigation (written in the data binding compiler's output form). */
public class MochaVibesEmojisBottomNavigationBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With the root in slot 0, these three ids make four slots, matching the size passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.backspace_view, 3);
    }
    @NonNull
    public final android.widget.FrameLayout contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ImageView backspaceView;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * All bits start set, so a pending binding is reported until executeBindings first runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MochaVibesEmojisBottomNavigationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MochaVibesEmojisBottomNavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // Slot order differs from field order: rootLayout is slot 1, recyclerView slot 2 and
        // backspaceView slot 3.
        this.contentLayout = (android.widget.FrameLayout) bindings[0];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.backspaceView = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        // Only the root's tag is cleared before setRootTag stores this binding on it.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the single dirty bit and means a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are bound by id, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind has no values to push to the four views and only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MochaVibesEmojisBottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MochaVibesEmojisBottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MochaVibesEmojisBottomNavigationBinding>inflateInternal(inflater, R.layout.mocha_vibes_emojis_bottom_navigation, root, attachToRoot, component);
    }
}
