/*
 * Binds a layout whose root is a ConstraintLayout to six child views and hands them to the
 * ItemBinding constructor: a bar, a background image, an error group with its text and bottom
 * line, and a RecyclerView. No variables are bound, so the dirty flag only records that a rebind
 * is pending. The constructor calls invalidateAll, which sets the flag and schedules a rebind, and
 * executeBindings later clears it.
 */
package app.homefeed.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.hub.HubBindingComponent;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

public final class AbcBarListBinding extends ItemBinding {

  /**
   * Maps each child view id to its slot in the array that mapBindings fills; slot 0 is the root,
   * so the array needs 7 entries.
   */
  public static final SparseIntArray sViewIdsWithIndex;
  static {
    sViewIdsWithIndex = new android.util.SparseIntArray();
    sViewIdsWithIndex.put(R.id.background, 1);
    sViewIdsWithIndex.put(R.id.error_text, 2);
    sViewIdsWithIndex.put(R.id.error_bottom_line, 3);
    sViewIdsWithIndex.put(R.id.list, 4);
    sViewIdsWithIndex.put(R.id.error, 5);
    sViewIdsWithIndex.put(R.id.abcBar, 6);
  }

  public long mDirtyFlags = -1L;

  public AbcBarListBinding(HubBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIdsWithIndex));
  }

  private AbcBarListBinding(HubBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (com.qualeren.keyboard.framework.AbcBarView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.Group) bindings[5]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
