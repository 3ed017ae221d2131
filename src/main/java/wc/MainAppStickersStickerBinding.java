/*
 * Maps the sticker cell's layout and keeps its PlaceholderImageView from index 1, with nothing to
 * bind. There are no dirty flags, so hasPendingBindings always answers false and executeBindings
 * is empty, though invalidateAll still schedules a rebind.
 */
package wc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** The main_app_stickers_sticker binding the data-binding mapper builds; the layout has no variables. */
public class MainAppStickersStickerBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final com.qualeren.keyboard.utils.PlaceholderImageView sticker;

    static {
        sViewsWithIds.put(R.id.sticker, 1);
    }

    public MainAppStickersStickerBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 holds the root at index 0 and the sticker view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private MainAppStickersStickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.sticker = (com.qualeren.keyboard.utils.PlaceholderImageView) bindings[1];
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
        // Any variable id gets false, because nothing in this binding can be set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {}
}
