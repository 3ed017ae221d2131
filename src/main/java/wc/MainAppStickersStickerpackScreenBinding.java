/*
 * Maps the pack screen's layout and keeps the title TextView and the RecyclerView from indices 1
 * and 2, with nothing to bind. hasPendingBindings always answers false and executeBindings is
 * empty, while invalidateAll still schedules a rebind through the base class.
 */
package wc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** The main_app_stickers_stickerpack_screen binding the data-binding mapper builds; the layout has no variables. */
public class MainAppStickersStickerpackScreenBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final android.widget.TextView title;
    public final androidx.recyclerview.widget.RecyclerView list;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.list, 2);
    }

    public MainAppStickersStickerpackScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 holds the root at index 0, the title at 1 and the list at 2, matching the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MainAppStickersStickerpackScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (android.widget.TextView) bindings[1];
        this.list = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id returns false, because the binding holds no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {}
}
